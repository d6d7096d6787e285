/*
 * Gathers many unrelated roles in one class: each constructor stores a role code in kind and fills
 * the two untyped slots first and second, and each method reads those slots by casting them to
 * what its role needs. Of the methods, only toString, onSuccess and onFailure branch on kind; the
 * rest cast without checking, so calling a method on an instance built for another role can throw
 * ClassCastException or misread data. Roles include string building with a pooled StringBuilder,
 * native ad section callbacks, ad listener forwarding, a type-checking context backed by TypeOps,
 * protobuf extension writing, text boundary walks, install referrer handling and settings caching.
 */
package net.sydalor.android.ads4;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.models.NativoClickUrl;
import com.appnexus.opensdk.ANAdResponseInfo;
import com.appnexus.opensdk.AdListener;
import com.appnexus.opensdk.AdView;
import com.appnexus.opensdk.NativeAdResponse;
import com.appnexus.opensdk.ResultCode;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzdzs;
import com.welredor.android.metrics.ApiFunction;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

import mnn.Android.R;

import net.sydalor.android.animation.AnimConverter;
import net.sydalor.android.animation.AnimState;
import net.sydalor.android.animation.AnimStates;
import net.sydalor.android.animation.AnimVector;
import net.sydalor.android.article.ArticleAdItem;
import net.sydalor.android.attribution.AttributionManager;
import net.sydalor.android.builders.TextBuilders;
import net.sydalor.android.bytes.Buffer;
import net.sydalor.android.bytes.ByteSeq;
import net.sydalor.android.bytes.SegmentPool;
import net.sydalor.android.bytes.Selection;
import net.sydalor.android.callables.SettingsFetch;
import net.sydalor.android.calls.CapturedType;
import net.sydalor.android.capture.CapturedConstructor;
import net.sydalor.android.capture.CapturedIntersection;
import net.sydalor.android.checker.CapturedTypeInfo;
import net.sydalor.android.checker.EqualityAxioms;
import net.sydalor.android.checker.Intersector;
import net.sydalor.android.checker.TypeContext;
import net.sydalor.android.checker.TypeOps;
import net.sydalor.android.checker.TypeParameterInfo;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.checks.Reflections;
import net.sydalor.android.coding.Coder;
import net.sydalor.android.common.CommonUtils;
import net.sydalor.android.common.SettingsCache;
import net.sydalor.android.coroutine.Cancellable;
import net.sydalor.android.coroutine.Launcher;
import net.sydalor.android.coroutine.TaskJob;
import net.sydalor.android.coroutine.TaskScope;
import net.sydalor.android.databinding.ArticleAdBinding;
import net.sydalor.android.descriptors.TypeParameter;
import net.sydalor.android.dimens.Sizes;
import net.sydalor.android.emoji.SpanEditableFactory;
import net.sydalor.android.emoji.SpanTextWatcher;
import net.sydalor.android.errors.ErrorTypes;
import net.sydalor.android.events.EventHub;
import net.sydalor.android.extensions.ExtensionLoader;
import net.sydalor.android.extractor.ContainerExtractor;
import net.sydalor.android.formatting.Formatting;
import net.sydalor.android.functions.ReadObserver;
import net.sydalor.android.gestures.AnimateBlock;
import net.sydalor.android.impressions.ImpressionTask;
import net.sydalor.android.json.JsonEscapes;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.metrics.ApiTracker;
import net.sydalor.android.model.ArgumentList;
import net.sydalor.android.model.ArgumentListMarker;
import net.sydalor.android.model.CapturedMarker;
import net.sydalor.android.model.ConstructorMarker;
import net.sydalor.android.model.SimpleMarker;
import net.sydalor.android.model.TypeMarker;
import net.sydalor.android.parsing.SettingsParser;
import net.sydalor.android.pool.BuilderPool;
import net.sydalor.android.proto.ExtendableMessage;
import net.sydalor.android.proto.ExtensionDescriptor;
import net.sydalor.android.proto.FieldSet;
import net.sydalor.android.proto.ProtoMessage;
import net.sydalor.android.referrer.ReferrerClient;
import net.sydalor.android.settings.SettingsController;
import net.sydalor.android.settingsmodel.Settings;
import net.sydalor.android.settingsmodel.SettingsRequest;
import net.sydalor.android.snapshot.Snapshots;
import net.sydalor.android.snapshot.StateSnapshot;
import net.sydalor.android.solver.LinearRow;
import net.sydalor.android.solver.SolverVar;
import net.sydalor.android.store.ReferrerStore;
import net.sydalor.android.tasks.PendingTask;
import net.sydalor.android.tasks.TaskContinuation;
import net.sydalor.android.tasks.TaskResults;
import net.sydalor.android.tasks.TaskSource;
import net.sydalor.android.text.BoundaryIterator;
import net.sydalor.android.tracer.Trace;
import net.sydalor.android.tracing.TraceTree;
import net.sydalor.android.types.BasicType;
import net.sydalor.android.types.BoundedType;
import net.sydalor.android.types.NonNullType;
import net.sydalor.android.types.ResolvedType;
import net.sydalor.android.types.TypeArgument;
import net.sydalor.android.types.TypeFactory;
import net.sydalor.android.types.TypeHead;
import net.sydalor.android.types.TypeUtils;
import net.sydalor.android.types.UpperBoundType;
import androidx.compose.ui.unit.Density;
import net.sydalor.android.util.Guard;
import net.sydalor.android.variance.VarianceMapping;
import net.sydalor.android.versions.VersionStrings;
import net.sydalor.android.workers.Workers;

import net.sydalor.sdk.NativoSDK;
import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.NtvSectionAdapter;
import net.sydalor.sdk.injectable.NtvInjectable;
import net.sydalor.sdk.injectable.NtvInjectableType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every listener and helper interface its roles need, so one type can be handed to each
 * API; which interface methods make sense depends on the constructor that built the instance.
 */
public final class NativoAdAdapter implements ValueSupplier, Action, FutureCallbackHandler, PrimitiveFactory, ValueConsumer, CandidateScorer, InstallReferrerStateListener, AdListener, TaskContinuation, TypeContext, NtvSectionAdapter, BoundaryIterator {
    /**
     * Role code set once by each constructor; toString chooses between 14, 28 and the default from
     * it, and the future callbacks between 0 and everything else.
     */
    public final int kind;
    /**
     * First untyped slot; its type depends on the role, such as a Resources object, a short
     * String, a wrapped ad listener or an extension iterator, and it may be null.
     */
    public Object first;
    /**
     * Second untyped slot, paired with first by the role, such as a pooled StringBuilder, a
     * package name, the current extension entry or an availability flag.
     */
    public Object second;

    /**
     * Takes second before first, the reverse of the four-argument constructor, so swapping the
     * arguments at a call site silently swaps the slot roles.
     */
    public NativoAdAdapter(int kind, Object second, Object first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    private final void ignoreError(Throwable error) {
    }

    /**
     * The flag is accepted but not stored; apart from that, only the parameter order first, kind,
     * second differs from the three-argument constructor.
     */
    public NativoAdAdapter(Object first, int kind, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Writes every name as a quoted JSON string and keeps the encoded bytes as selectable options.
    public static NativoAdAdapter quoteStrings(String... strings) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // One encoded sequence per input name, in the same order, so index i of the selection
            // matches strings[i].
            ByteSeq[] quoted = new ByteSeq[strings.length];
            // A single buffer serves every name; each iteration takes out what it wrote before the
            // next name is written.
            Buffer buffer = new Buffer();
            int index = 0;
            while (index < strings.length) {
                String string = strings[index];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                buffer.writeByte('\"');
                int length = string.length();
                int start = 0;
                // Plain characters are not copied one at a time; start marks the first character
                // not yet written, and each plain run goes out in one writeRange call.
                for (int position = 0; position < length; position++) {
                    char charAt = string.charAt(position);
                    // Characters below 128 take their escape from the table, where null means copy
                    // as is; U+2028 and U+2029 are escaped because JavaScript treats them as line
                    // terminators; any other character above 127 is copied unchanged.
                    String replacement = charAt < 128 ? replacements[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        if (start < position) {
                            buffer.writeRange(start, position, string);
                        }
                        buffer.writeText(replacement);
                        start = position + 1;
                    }
                }
                if (start < length) {
                    buffer.writeRange(start, length, string);
                }
                buffer.writeByte('\"');
                buffer.readByte();
                // Takes everything currently in the buffer as this name's encoding, which is what
                // lets the same buffer serve the next name.
                quoted[index] = buffer.readSequence(buffer.size);
                index++;
            }
            // Cloning keeps later changes to the caller's varargs array out of the stored names.
            String[] copies = strings.clone();
            int poolSize = SegmentPool.maxSize;
            // Role 11 keeps the name copies in first and the selectable encodings in second.
            return new NativoAdAdapter(copies, 11, Selection.of(quoted), false);
        } catch (IOException e) {
            // Any IOException from the buffer calls is rethrown unchecked as an AssertionError, so
            // the method declares no checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Does nothing on disconnect; releasing the client happens only in
     * onInstallReferrerSetupFinished.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    /**
     * Role 20 resolves string resources by name for getStringResource, with Resources in first and
     * a package name in second.
     */
    public NativoAdAdapter(Context context) {
        this.kind = 20;
        Guard.notNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        // The package that owns this bundled string id becomes the namespace for later
        // getIdentifier lookups, so names are resolved in that package's string table.
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Role 14 stores the row in second and leaves first null; toString for role 14 prints first as
     * a solver variable, so until first is set no weights are printed.
     */
    public NativoAdAdapter(LinearRow row) {
        this.kind = 14;
        this.second = row;
    }

    /**
     * Role 5: the source is copied, while the values array is stored as given, so later writes to
     * that array by the caller are visible here.
     */
    public NativoAdAdapter(ElementSource source, int[] values) {
        this.kind = 5;
        this.first = ImmutableCopies.copyOf(source);
        this.second = values;
    }

    /**
     * Role 25 keeps the EditText in first and its SpanTextWatcher in second; the watcher is
     * registered before the shared editable factory is installed.
     */
    public NativoAdAdapter(EditText editText) {
        this.kind = 25;
        this.first = editText;
        SpanTextWatcher watcher = new SpanTextWatcher(editText);
        this.second = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation of one shared factory: the unlocked check skips the lock once it
        // is set, and the locked recheck stops two threads from each building a factory.
        if (SpanEditableFactory.instance == null) {
            synchronized (SpanEditableFactory.LOCK) {
                if (SpanEditableFactory.instance == null) {
                    SpanEditableFactory factory = new SpanEditableFactory();
                    try {
                        // Passing false for initialize loads the class without running its static
                        // initializers.
                        SpanEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                SpanEditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // The watcher class is optional; the factory is created either way.
                    }
                    SpanEditableFactory.instance = factory;
                }
            }
        }
        // Every EditText built through this constructor gets the same factory instance.
        editText.setEditableFactory(SpanEditableFactory.instance);
    }

    /**
     * Chooses slot contents by role: 15 gives two SparseIntArrays, 18 a float animation state, 19
     * a concurrent map with a reference queue, 28 leaves both slots null as the empty
     * string-building state, 29 creates two lists, and any other code gets fresh copies of the
     * default weight tables.
     */
    public NativoAdAdapter(int kind) {
        this.kind = kind;
        if (kind != 15) {
            if (kind == 18) {
                AnimConverter converter = AnimStates.FLOAT;
                Float zero = 0.0F;
                AnimVector velocity = (AnimVector) converter.toVector.invoke(zero);
                // The state starts from 0 and the vector converted from 0, with both long fields
                // at Long.MIN_VALUE.
                this.second = new AnimState(converter, zero, velocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
            } else if (kind == 19) {
                this.first = new ConcurrentHashMap<>();
                this.second = new ReferenceQueue<>();
            } else if (kind != 28) {
                if (kind != 29) {
                    // Copies the shared defaults so this instance can change its tables without
                    // touching TableDefaults.INITIAL.
                    NativoAdAdapter template = TableDefaults.INITIAL;
                    WeightTable source = (WeightTable) template.first;
                    WeightTable table = new WeightTable(0);
                    // Arrays.copyOf with length 10 truncates longer arrays and pads shorter ones
                    // with zeros, so each table here has exactly ten entries.
                    table.low = Arrays.copyOf((long[]) source.low, 10);
                    table.middle = Arrays.copyOf((long[]) source.middle, 10);
                    table.high = Arrays.copyOf((long[]) source.high, 10);
                    this.first = table;
                    this.second = Arrays.copyOf((long[]) template.second, 10);
                    return;
                }
                // Role 29 starts with two empty lists in the slots.
                this.first = new ArrayList<>();
                this.second = new ArrayList<>();
                new ArrayList<>();
            }
        } else {
            this.first = new SparseIntArray();
            this.second = new SparseIntArray();
        }
    }

    /**
     * Role 17: second starts false and becomes true once the extension class is found missing,
     * after which createExtractor stops looking it up.
     */
    public NativoAdAdapter(ExtensionLoader loader) {
        this.kind = 17;
        this.first = loader;
        this.second = new AtomicBoolean(false);
    }

    /**
     * Role 8: a capacity of 0 stores Collections.EMPTY_LIST, which rejects add, so addToFirst or
     * addToSecond on that side throws UnsupportedOperationException; pass a nonzero capacity for
     * any side that will be filled.
     */
    public NativoAdAdapter(int firstCapacity, int secondCapacity) {
        this.kind = 8;
        this.first = firstCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList<>(firstCapacity);
        this.second = secondCapacity == 0 ? Collections.EMPTY_LIST : new ArrayList<>(secondCapacity);
    }

    /**
     * Role 21 primes the walk: first keeps the iterator and second the current entry, which stays
     * null when the message has no extensions, so writeExtensionsUntil returns at once.
     */
    public NativoAdAdapter(ExtendableMessage message) {
        this.kind = 21;
        Iterator iterator = ((EntrySet) message.extensions.fields.entrySet()).iterator();
        this.first = iterator;
        if (iterator.hasNext()) {
            this.second = (Map.Entry) iterator.next();
        }
    }

    /**
     * Role 23 supplies the substitution map and equality axioms that areSameTypes consults after
     * the direct constructor check.
     */
    public NativoAdAdapter(HashMap substitutions, EqualityAxioms equalityAxioms) {
        this.kind = 23;
        this.first = substitutions;
        this.second = equalityAxioms;
    }

    /**
     * Returns the builder to the pool and resets to the empty state; first is cleared on every
     * path.
     */
    public void clearBuffer() {
        StringBuilder builder = (StringBuilder) this.second;
        if (builder != null) {
            String[] padding = BuilderPool.EMPTY;
            // Builders longer than 8192 characters are dropped instead of pooled, so the pool does
            // not keep large buffers alive.
            if (builder.length() > 8192) {
                this.second = null;
                this.first = null;
                return;
            }
            // Emptied before offer, so the next BuilderPool user starts with no leftover text.
            builder.delete(0, builder.length());
            BuilderPool.builders.offer(builder);
            this.second = null;
        }
        this.first = null;
    }

    /**
     * Only tags and logs through the trace tree; the placed ad and the slots are left untouched.
     */
    @Override
    public void didAssignAdToLocation(int location, NtvAdData adData, String inSection, ViewGroup container) {
        TraceTree tree = Trace.tree;
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        "| InSection: ".concat(inSection);
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
    }

    /**
     * Logs the failure, reading the error message only when an error is passed; no view state
     * changes.
     */
    @Override
    public void didFailAd(String inSection, Integer location, View view, ViewGroup container, Throwable error) {
        TraceTree tree = Trace.tree;
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        if (error != null) {
            error.getMessage();
        }
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        "| InSection: ".concat(inSection);
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
    }

    /**
     * Logging only; no state changes.
     */
    @Override
    public void didPlaceAdInView(View view, NtvAdData adData, NtvInjectable injectable, int location, String inSection, ViewGroup container) {
        TraceTree tree = Trace.tree;
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        "| InSection: ".concat(inSection);
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
    }

    /**
     * Needs the ad binding in first and the article ad item in second; on fill it places the ad
     * into the binding's layout and then shows that layout.
     */
    @Override
    public void didReceiveAd(boolean didGetFill, String inSection) {
        ArticleAdBinding binding = (ArticleAdBinding) this.first;
        TraceTree tree = Trace.tree;
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        "| InSection: ".concat(inSection);
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        // Without fill the layout's visibility is left as it was, so a hidden slot stays hidden.
        if (didGetFill) {
            RelativeLayout adLayout = binding.adLayout;
            ArticleAdItem item = (ArticleAdItem) this.second;
            // The item's parent must be a ViewGroup, since it is cast before the call.
            NativoSDK.placeAdInView(adLayout, (ViewGroup) item.parent, item.text, 0, null);
            // Made visible only after placement, so the layout is not shown before the ad is in
            // it.
            binding.adLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only deltas larger than the minimum distance, converted to pixels with the given density,
     * start a new animation; smaller ones are ignored. first holds the running job and second the
     * animation state.
     */
    public void animateBy(float delta, Density density, TaskScope scope) {
        if (delta > density.toPx(Sizes.MIN_DISTANCE)) {
            // The current snapshot is made current with its read observer, and the finally block
            // restores the previous one, so the reads below happen in that snapshot even if
            // launching throws.
            StateSnapshot snapshot = Snapshots.current();
            ReadObserver observer = snapshot != null ? snapshot.readObserver() : null;
            StateSnapshot previous = Snapshots.makeCurrent(snapshot);
            try {
                // Read before the old job is cancelled so the new state starts from the value
                // shown right now.
                float current = ((Number) ((AnimState) this.second).value.getValue()).floatValue();
                Cancellable job = (TaskJob) this.first;
                // Stops the previous job before a new one is stored in first, so two jobs do not
                // drive the same state.
                if (job != null) {
                    job.cancel(null);
                }
                AnimState state = (AnimState) this.second;
                // A running state moves on from its current value: at value 5 with delta 12 the
                // new value is -7. A resting state restarts at the negated delta.
                if (state.running) {
                    this.second = AnimStates.copy(state, current - delta, 0.0F, 30);
                } else {
                    this.second = new AnimState(AnimStates.FLOAT, Float.valueOf(-delta), null, 60);
                }
                // The new job replaces the old one in first so the next call can cancel it.
                this.first = Launcher.launch(scope, null, null, new AnimateBlock(this, null, 2), 3);
            } finally {
                Snapshots.restoreCurrent(snapshot, previous, observer);
            }
        }
    }

    /**
     * Three states: both slots null means empty, first alone holds a short String, second holds a
     * pooled builder. Text moves into a builder only on the second append, so single-piece results
     * never take a builder.
     */
    public void appendChar(char c) {
        StringBuilder builder = (StringBuilder) this.second;
        if (builder != null) {
            builder.append(c);
        } else if (((String) this.first) != null) {
            // Promotes to a builder: appending 'a' then 'b' leaves first null and second holding
            // "ab".
            this.second = BuilderPool.acquire();
            ((StringBuilder) this.second).append((String) this.first);
            this.first = null;
            ((StringBuilder) this.second).append(c);
        } else {
            // From empty, one char becomes the whole text without taking a builder from the pool.
            this.first = String.valueOf(c);
        }
    }

    /**
     * Follows the same state rules as appendChar.
     */
    public void appendString(String text) {
        StringBuilder builder = (StringBuilder) this.second;
        // Once a builder exists, a null text is appended as "null" by StringBuilder.
        if (builder != null) {
            builder.append(text);
        } else if (((String) this.first) != null) {
            this.second = BuilderPool.acquire();
            ((StringBuilder) this.second).append((String) this.first);
            this.first = null;
            ((StringBuilder) this.second).append(text);
        } else {
            // From empty the text is stored as is; a null text here keeps the empty state.
            this.first = text;
        }
    }

    /**
     * Hands the builder back through BuilderPool.release and caches the returned text in first, so
     * the next append starts from a String and repeated calls need no builder.
     */
    public String buildString() {
        StringBuilder builder = (StringBuilder) this.second;
        if (builder != null) {
            String result = BuilderPool.release(builder);
            this.first = result;
            this.second = null;
            return result;
        }
        String text = (String) this.first;
        // The empty state gives "" rather than null.
        return text == null ? "" : text;
    }

    /**
     * True for any non-empty state, including an empty string stored in first.
     */
    public boolean hasContent() {
        return this.second != null || this.first != null;
    }

    /**
     * Clears only the first SparseIntArray; second keeps its entries.
     */
    public void clearSparseArray() {
        ((SparseIntArray) this.first).clear();
    }

    // Counts how many rows of the given width the items fill; a partly filled last row counts too.
    public static int countWrappedLines(int count, int width) {
        // Worked example: 7 items at width 3 reach column 3 twice, adding two rows, and end with
        // column 1, giving 3.
        int column = 0;
        int lines = 0;
        for (int item = 0; item < count; item++) {
            column++;
            // A full row closes exactly at the width and the next item starts counting again from
            // 1.
            if (column == width) {
                lines++;
                column = 0;
            } else if (column > width) {
                lines++;
                column = 1;
            }
        }
        // A leftover column above 0 is a partly filled row, and a leftover column of 0 adds no
        // extra row.
        return column > 0 ? lines + 1 : lines;
    }

    /**
     * Writes the current entry and those after it while their field number is below the limit, in
     * iterator order. The entry that stops the walk stays in second, so a later call with a higher
     * limit resumes from it without skipping or repeating entries.
     */
    public void writeExtensionsUntil(int number, Coder output) {
        Iterator iterator = (Iterator) this.first;
        while (true) {
            Map.Entry entry = (Map.Entry) this.second;
            // A null entry means the extensions are exhausted.
            if (entry == null || ((ExtensionDescriptor) entry.getKey()).number >= number) {
                return;
            }
            ExtensionDescriptor descriptor = (ExtensionDescriptor) ((Map.Entry) this.second).getKey();
            Object value = ((Map.Entry) this.second).getValue();
            FieldSet defaults = FieldSet.DEFAULT;
            WireFormat.FieldType type = descriptor.type;
            int fieldNumber = descriptor.number;
            // Each element of a repeated field gets its own tag.
            if (descriptor.repeated) {
                for (Object element : (List) value) {
                    if (type == WireFormat.FieldType.GROUP) {
                        ProtoMessage group = (ProtoMessage) element;
                        // Groups are framed by a start-group tag (wire type 3) and an end-group
                        // tag (wire type 4) with the same field number, instead of a length
                        // prefix.
                        output.writeTag(fieldNumber, 3);
                        group.writeTo(output);
                        output.writeTag(fieldNumber, 4);
                        continue;
                    }
                    // Other types take the wire type from their field type, then FieldSet writes
                    // the payload.
                    output.writeTag(fieldNumber, type.getWireType());
                    FieldSet.writeElement(output, type, element);
                }
            } else if (type == WireFormat.FieldType.GROUP) {
                ProtoMessage group = (ProtoMessage) value;
                output.writeTag(fieldNumber, 3);
                group.writeTo(output);
                output.writeTag(fieldNumber, 4);
            } else {
                output.writeTag(fieldNumber, type.getWireType());
                FieldSet.writeElement(output, type, value);
            }
            // Advances before looping so the next check sees the following entry.
            if (iterator.hasNext()) {
                this.second = (Map.Entry) iterator.next();
                continue;
            }
            // Exhausted: the null makes the next pass return.
            this.second = null;
        }
    }

    /**
     * Role 17: looks up the constructor under a lock on the flag, then builds the extractor
     * outside the lock. Returns null when the extension class is missing, on the failed lookup and
     * on each later call.
     */
    public ContainerExtractor createExtractor(Object... arguments) {
        AtomicBoolean unavailable = (AtomicBoolean) this.second;
        Constructor constructor;
        synchronized (unavailable) {
            // Set after a ClassNotFoundException, so the lookup is not retried.
            if (((AtomicBoolean) this.second).get()) {
                constructor = null;
            } else {
                try {
                    constructor = ((ExtensionLoader) this.first).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) this.second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    // Any other lookup failure is not remembered; it is rethrown and the next call
                    // tries again.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The arguments must match the constructor's parameters; failures during construction
            // are wrapped in IllegalStateException.
            return (ContainerExtractor) constructor.newInstance(arguments);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    @Override
    public NonNullType asRigidType(SimpleMarker type) {
        return TypeOps.asRigidType(type);
    }

    @Override
    public TypeArgument getTypeArgument(TypeMarker type, int index) {
        return TypeOps.getArgument(type, index);
    }

    @Override
    public BoundedType asFlexibleType(TypeMarker type) {
        return TypeOps.asFlexibleType(type);
    }

    @Override
    public BasicType captureFromArguments(SimpleMarker type, CaptureStatus status) {
        return TypeOps.captureFromArguments(type, status);
    }

    @Override
    public BasicType withNullability(SimpleMarker type, boolean nullable) {
        return TypeOps.withNullability(type, nullable);
    }

    @Override
    public ResolvedType createFlexibleBounds(SimpleMarker lower, SimpleMarker upper) {
        return TypeOps.createFlexibleBounds(this, lower, upper);
    }

    @Override
    public Collection possibleIntegerTypes(SimpleMarker type) {
        return TypeOps.possibleIntegerTypes(this, type);
    }

    @Override
    public CaptureStatus captureStatus(CapturedMarker type) {
        return TypeOps.captureStatus(type);
    }

    @Override
    public ArgumentListMarker asArgumentList(SimpleMarker type) {
        return TypeOps.asArgumentList(type);
    }

    @Override
    public TypeHead getConstructor(SimpleMarker type) {
        return TypeOps.typeConstructor(type);
    }

    @Override
    public Collection getSupertypes(ConstructorMarker constructor) {
        return TypeOps.getSupertypes(constructor);
    }

    @Override
    public TypeParameterInfo getTypeParameterInfo(SimpleMarker type) {
        return TypeOps.getTypeParameterInfo(this, type);
    }

    /**
     * Uses the type as a simple type when possible and otherwise its flexible lower bound, so a
     * flexible type reports the constructor of its lower bound.
     */
    @Override
    public TypeHead typeConstructor(TypeMarker type) {
        BasicType simple = TypeOps.asSimpleType(type);
        return TypeOps.typeConstructor(simple == null ? lowerBoundIfFlexible(type) : simple);
    }

    @Override
    public ResolvedType typeOfProjection(TypeArgument argument) {
        return TypeOps.typeOfProjection(argument);
    }

    @Override
    public UpperBoundType upperBoundOf(TypeMarker type) {
        return TypeOps.upperBoundOf(type);
    }

    /**
     * Returns null instead of throwing for an index below 0 or at or past the argument count; with
     * 2 arguments, index 2 gives null.
     */
    @Override
    public TypeArgument getArgumentOrNull(SimpleMarker type, int index) {
        if (index >= 0 && index < TypeOps.argumentsCount(type)) {
            return TypeOps.getArgument(type, index);
        }
        return null;
    }

    @Override
    public ResolvedType approximateType(TypeMarker type) {
        return TypeOps.approximateType(type);
    }

    @Override
    public boolean areEqualTypeConstructors(SimpleMarker type, SimpleMarker other) {
        return TypeOps.areEqualTypeConstructors(type, other);
    }

    /**
     * Both arguments must be TypeHead instances, or IllegalArgumentException is thrown. After a
     * direct constructor match and the equality axioms, the substitution map is checked in both
     * directions.
     */
    @Override
    public boolean areSameTypes(ConstructorMarker c1, ConstructorMarker c2) {
        if (!(c1 instanceof TypeHead)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (!(c2 instanceof TypeHead)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else if (TypeOps.areSameConstructors(c1, c2)) {
            return true;
        } else {
            TypeHead constructor = (TypeHead) c1;
            TypeHead otherConstructor = (TypeHead) c2;
            Map substitutions = (Map) this.first;
            if (((EqualityAxioms) this.second).areEqual(constructor, otherConstructor)) {
                return true;
            }
            // Without a substitution map only direct equality and the axioms count.
            if (substitutions == null) {
                return false;
            }
            TypeHead substitute = (TypeHead) substitutions.get(constructor);
            TypeHead otherSubstitute = (TypeHead) substitutions.get(otherConstructor);
            // Either direction suffices: with the map {A to B}, both (A, B) and (B, A) return
            // true, the second through A's entry matching B.
            if (substitute == null || !substitute.equals(otherConstructor)) {
                return otherSubstitute != null && otherSubstitute.equals(constructor);
            }
            return true;
        }
    }

    /**
     * Accepts a simple type, counted through TypeOps, or an explicit ArgumentList; anything else
     * throws IllegalStateException naming its class.
     */
    @Override
    public int argumentCount(ArgumentListMarker arguments) {
        if (arguments instanceof SimpleMarker) {
            return TypeOps.argumentsCount((TypeMarker) arguments);
        }
        if (arguments instanceof ArgumentList) {
            return ((ArgumentList) arguments).size();
        }
        throw new IllegalStateException("unknown type argument list type: " + arguments + ", " + Reflections.INSTANCE.describe(arguments.getClass()));
    }

    /**
     * Logs and returns null, registering no injectable class for any template.
     */
    @Override
    public Class registerInjectableClassForTemplateType(NtvInjectableType injectableType, Integer templateId, String section) {
        TraceTree tree = Trace.tree;
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        return null;
    }

    @Override
    public BasicType lowerBoundOf(NonNullType type) {
        return TypeOps.lowerBoundOf(type);
    }

    /**
     * Empty input throws IllegalStateException and a single type is returned as is. For more, any
     * error type makes the result an error type; otherwise simple types are intersected directly,
     * and when a flexible type is present the result is flexible.
     */
    @Override
    public ResolvedType intersectTypes(ArrayList types) {
        int size = types.size();
        if (size != 0) {
            if (size != 1) {
                ArrayList lowerBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                Iterator iterator = types.iterator();
                boolean hasError = false;
                boolean hasFlexible = false;
                while (iterator.hasNext()) {
                    ResolvedType type = (ResolvedType) iterator.next();
                    // Once an error is seen the flag stays set, but the loop continues, so lower
                    // bounds are still collected and unsupported type kinds still throw.
                    if (hasError || TypeUtils.isError(type)) {
                        hasError = true;
                    }
                    if (type instanceof BasicType) {
                        lowerBounds.add((BasicType) type);
                    } else if (type instanceof BoundedType) {
                        // A flexible type contributes its lower bound to the lower intersection.
                        lowerBounds.add(((BoundedType) type).lower);
                        hasFlexible = true;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }
                if (hasError) {
                    // The error type carries the text of the whole input list.
                    return ErrorTypes.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString());
                }
                Intersector intersector = Intersector.INSTANCE;
                if (!hasFlexible) {
                    return intersector.intersect(lowerBounds);
                }
                // Upper bounds come from every input made nullable, simple ones included, so a
                // simple S and a flexible F give lower bound intersect(S, lower of F) and upper
                // bound intersect(nullable S, nullable F).
                ArrayList upperBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(types, 10));
                Iterator upperIterator = types.iterator();
                while (upperIterator.hasNext()) {
                    upperBounds.add(TypeUtils.makeNullable((ResolvedType) upperIterator.next()));
                }
                return TypeFactory.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds));
            }
            // single also checks that there is exactly one element.
            return (ResolvedType) CollectionsKt.single(types);
        }
        throw new IllegalStateException("Expected some types");
    }

    @Override
    public TypeMarker unwrapCaptured(TypeMarker type) {
        return TypeOps.unwrapCaptured(this, type);
    }

    /**
     * The item's context must be a FragmentActivity, or the cast throws before the check; only a
     * MainActivity supplies its fragment manager, and any other activity gets null.
     */
    @Override
    public FragmentManager fragmentManagerForFullScreenPresentation(String inSection, View fromView) {
        FragmentActivity activity = (FragmentActivity) ((ArticleAdItem) this.second).context;
        FragmentActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            return mainActivity.getSupportFragmentManager();
        }
        return null;
    }

    /**
     * Logs, then posts the URL as a click-URL event on the default event hub.
     */
    @Override
    public void needsDisplayClickOutURL(String url, String inSection, ViewGroup container) {
        TraceTree tree = Trace.tree;
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        "| Url: ".concat(url);
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        "| InSection: ".concat(inSection);
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        EventHub.getDefault().post(new NativoClickUrl(url));
    }

    /**
     * Logs, then starts the landing page intent from the article item's context, which must be a
     * FragmentActivity.
     */
    @Override
    public void needsDisplayLandingPage(Intent landingPageIntent, String inSection, ViewGroup container) {
        TraceTree tree = Trace.tree;
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        "| InSection: ".concat(inSection);
        TraceTree.log();
        tree.tag("ArticleNativoAdItem");
        TraceTree.log();
        ((FragmentActivity) ((ArticleAdItem) this.second).context).startActivity(landingPageIntent);
    }

    /**
     * Role 8 only; the target list must not be the empty-list placeholder from a zero capacity.
     */
    public void addToFirst(BatchItem item) {
        ((List) this.first).add(item);
    }

    public void addToSecond(BatchItem item) {
        ((List) this.second).add(item);
    }

    /**
     * Wraps the two lists as they stand; nothing is copied here.
     */
    public ItemBatch build() {
        return new ItemBatch((List) this.first, (List) this.second);
    }

    @Override
    public void ensureTypeConstructor(TypeMarker type) {
        TypeOps.asFlexibleType(type);
    }

    @Override
    public CapturedTypeInfo getCapturedTypeInfo(CapturedMarker type) {
        return TypeOps.getCapturedTypeInfo(type);
    }

    /**
     * Role 20: looks the name up as a string resource in the stored package. getIdentifier returns
     * 0 when no such resource exists, which becomes null here.
     */
    public String getStringResource(String name) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Walks forward through boundaries from the Coder in second over the text in first, returning
     * the first boundary whose preceding character is not whitespace; a result of -1 or 0 from
     * following ends the walk with -1.
     */
    @Override
    public int skipWhitespaceAround(int offset) {
        CharSequence text;
        while (true) {
            Coder coder = (Coder) this.second;
            text = (CharSequence) this.first;
            offset = coder.following(offset);
            if (offset == -1 || offset == 0) {
                break;
            } else if (!Character.isWhitespace(text.charAt(offset - 1))) {
                return offset;
            }
        }
        return -1;
    }

    /**
     * Walks backward and returns the first boundary whose preceding character is not whitespace;
     * reaching -1 or 0 gives -1.
     */
    @Override
    public int skipWhitespaceBackward(int offset) {
        while (true) {
            offset = ((Coder) this.second).preceding(offset);
            if (offset == -1 || offset == 0) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.first).charAt(offset - 1))) {
                return offset;
            }
        }
    }

    /**
     * Walks forward to the first boundary whose own character is not whitespace; reaching -1 or
     * the text length gives -1. If following gives 1 and then 3 in "a  b", position 1 is a space,
     * so the walk goes on to 3, where 'b' ends it.
     */
    @Override
    public int skipWhitespaceForward(int offset) {
        while (true) {
            offset = ((Coder) this.second).following(offset);
            if (offset == -1 || offset == ((CharSequence) this.first).length()) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.first).charAt(offset))) {
                return offset;
            }
        }
    }

    /**
     * Walks backward to the first boundary whose own character is not whitespace; -1 or a boundary
     * equal to the text length ends the walk with -1.
     */
    @Override
    public int skipWhitespaceToEnd(int offset) {
        CharSequence text = (CharSequence) this.first;
        do {
            offset = ((Coder) this.second).preceding(offset);
            if (offset == -1 || offset == text.length()) {
                return -1;
            }
        } while (Character.isWhitespace(text.charAt(offset)));
        return offset;
    }

    /**
     * Same dispatch as argumentCount: a simple type reads through TypeOps, an ArgumentList by
     * position, and anything else throws IllegalStateException.
     */
    @Override
    public TypeArgument getArgument(ArgumentListMarker arguments, int index) {
        if (arguments instanceof SimpleMarker) {
            return TypeOps.getArgument((TypeMarker) arguments, index);
        }
        if (arguments instanceof ArgumentList) {
            Object argument = ((ArgumentList) arguments).get(index);
            return (TypeArgument) argument;
        }
        throw new IllegalStateException("unknown type argument list type: " + arguments + ", " + Reflections.INSTANCE.describe(arguments.getClass()));
    }

    @Override
    public TypeParameter getParameter(ConstructorMarker constructor, int index) {
        return TypeOps.getParameter(constructor, index);
    }

    @Override
    public TypeVariance getVariance(TypeArgument argument) {
        return TypeOps.getVariance(argument);
    }

    @Override
    public TypeArgument getProjection(CapturedConstructor constructor) {
        return TypeOps.getProjection(constructor);
    }

    @Override
    public CapturedMarker asCapturedType(SimpleMarker type) {
        return TypeOps.asCapturedType(this, type);
    }

    /**
     * True when the type has a simple form that TypeOps can view as a captured type; a type with
     * no simple form gives false.
     */
    @Override
    public boolean hasFlexibleBound(SimpleMarker type) {
        BasicType simple = TypeOps.asSimpleType(type);
        return (simple != null ? TypeOps.asCapturedType(this, simple) : null) != null;
    }

    /**
     * True when the type has a simple form that TypeOps can view as a rigid type; otherwise false.
     */
    @Override
    public boolean hasNullableBound(TypeMarker type) {
        BasicType simple = TypeOps.asSimpleType(type);
        return (simple != null ? TypeOps.asRigidType(simple) : null) != null;
    }

    @Override
    public boolean isAbstractType(ConstructorMarker constructor) {
        return TypeOps.isAbstractType(constructor);
    }

    @Override
    public boolean isCaptured(SimpleMarker type) {
        return TypeOps.isCaptured(type);
    }

    @Override
    public boolean isCapturedType(TypeMarker type) {
        return type instanceof CapturedType;
    }

    @Override
    public boolean hasNothingConstructor(SimpleMarker type) {
        return TypeOps.isNothingConstructor(TypeOps.typeConstructor(type));
    }

    @Override
    public boolean isNullable(SimpleMarker type) {
        return TypeOps.isNullable(type);
    }

    @Override
    public boolean isInlineOrValueClass(ConstructorMarker constructor) {
        return TypeOps.isInlineOrValueClass(constructor);
    }

    @Override
    public boolean isIntegerLiteralType(ConstructorMarker constructor) {
        return TypeOps.isIntegerLiteralType(constructor);
    }

    @Override
    public boolean isIntersection(CapturedMarker type) {
        return type instanceof CapturedIntersection;
    }

    /**
     * True only for a type whose constructor is the Any constructor and which is not definitely
     * not-null.
     */
    @Override
    public boolean isMarkedNullable(SimpleMarker type) {
        return TypeOps.isAnyConstructor(typeConstructor(type)) && !TypeOps.isDefinitelyNotNull(type);
    }

    @Override
    public boolean isNothingConstructor(ConstructorMarker constructor) {
        return TypeOps.isNothingConstructor(constructor);
    }

    /**
     * True when the lower and upper bounds differ in nullability; a simple type is its own lower
     * and upper bound, so it gives false.
     */
    @Override
    public boolean isNullableType(ResolvedType type) {
        return TypeOps.isNullable(lowerBoundIfFlexible(type)) != TypeOps.isNullable(upperBoundIfFlexible(type));
    }

    @Override
    public boolean isPrimitiveType(ConstructorMarker constructor) {
        return TypeOps.isPrimitiveType(constructor);
    }

    @Override
    public boolean isProjectionNotNull(TypeArgument argument) {
        return TypeOps.isProjectionNotNull(argument);
    }

    @Override
    public boolean isSameParameterType(TypeParameter parameter, ConstructorMarker constructor) {
        return TypeOps.isSameParameterType(parameter, constructor);
    }

    @Override
    public boolean isSpecialClass(CapturedMarker type) {
        return TypeOps.isSpecialClass(type);
    }

    @Override
    public boolean hasIntegerLiteralConstructor(SimpleMarker type) {
        return TypeOps.isIntegerLiteralType(TypeOps.typeConstructor(type));
    }

    @Override
    public boolean isTypeVariable(ConstructorMarker constructor) {
        return TypeOps.isTypeVariable(constructor);
    }

    @Override
    public boolean isAnyConstructor(ConstructorMarker constructor) {
        return TypeOps.isAnyConstructor(constructor);
    }

    @Override
    public int argumentsCount(TypeMarker type) {
        return TypeOps.argumentsCount(type);
    }

    @Override
    public int parametersCount(ConstructorMarker constructor) {
        return TypeOps.parametersCount(constructor);
    }

    @Override
    public void recordCapturedType(SimpleMarker type) {
        TypeOps.recordCapturedType(type);
    }

    /**
     * Records nothing; equality axioms here come only from the EqualityAxioms passed at
     * construction.
     */
    @Override
    public void recordEqualityAxiom(SimpleMarker type, ConstructorMarker constructor) {
    }

    @Override
    public void recordSubtypeCheck(SimpleMarker type) {
        TypeOps.recordSubtypeCheck(type);
    }

    /**
     * Converts the parameter's declared variance through VarianceMapping.
     */
    @Override
    public TypeVariance getVariance(TypeParameter parameter) {
        Variance variance = parameter.getVariance();
        return VarianceMapping.toTypeVariance(variance);
    }

    @Override
    public BasicType asSimpleType(TypeMarker type) {
        return TypeOps.asSimpleType(type);
    }

    @Override
    public BasicType upperBoundOfFlexible(BoundedType type) {
        return TypeOps.upperBound(type);
    }

    @Override
    public BasicType lowerBoundOfFlexible(BoundedType type) {
        return TypeOps.lowerBound(type);
    }

    /**
     * Prefers the flexible lower bound and falls back to the simple form; a type with neither
     * makes checkNotNull throw.
     */
    @Override
    public BasicType lowerBoundIfFlexible(TypeMarker type) {
        BoundedType flexible = TypeOps.asFlexibleType(type);
        if (flexible != null) {
            BasicType lower = TypeOps.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }
        BasicType simple = TypeOps.asSimpleType(type);
        Intrinsics.checkNotNull(simple);
        return simple;
    }

    /**
     * Returns the lower bound of a rigid type when TypeOps finds one, otherwise the type itself.
     */
    @Override
    public SimpleMarker lowerBoundOfTypeOrSelf(SimpleMarker type) {
        NonNullType rigid = TypeOps.asRigidType(type);
        if (rigid != null) {
            BasicType original = TypeOps.lowerBoundOf(rigid);
            if (original != null) {
                return original;
            }
        }
        return type;
    }

    /**
     * Mirrors lowerBoundIfFlexible using the upper bound.
     */
    @Override
    public BasicType upperBoundIfFlexible(TypeMarker type) {
        BoundedType flexible = TypeOps.asFlexibleType(type);
        if (flexible != null) {
            BasicType upper = TypeOps.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        BasicType simple = TypeOps.asSimpleType(type);
        Intrinsics.checkNotNull(simple);
        return simple;
    }

    /**
     * Ad listener role: first holds the wrapped listener, and each event is passed on unchanged;
     * with no listener the event is dropped.
     */
    @Override
    public void onAdClicked(AdView adView) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdClicked(adView);
        }
    }

    @Override
    public void onAdCollapsed(AdView adView) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdCollapsed(adView);
        }
    }

    @Override
    public void onAdExpanded(AdView adView) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdExpanded(adView);
        }
    }

    @Override
    public void onAdLoaded(AdView adView) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdLoaded(adView);
        }
    }

    @Override
    public void onAdRequestFailed(AdView adView, ResultCode resultCode) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdRequestFailed(adView, resultCode);
        }
    }

    @Override
    public void onLazyAdLoaded(AdView adView) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onLazyAdLoaded(adView);
        }
    }

    /**
     * Role 14 prints the nine weights of the solver variable in first, and role 28 prints the text
     * built so far without releasing the builder, unlike buildString; other roles use Object's
     * default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                String text = "[ ";
                SolverVar variable = (SolverVar) this.first;
                // With first null the weights are skipped and only the opening bracket text goes
                // into the result.
                if (variable != null) {
                    // Exactly nine weights are read, so the variable's weights array needs at
                    // least nine entries.
                    for (int index = 0; index < 9; index++) {
                        text = TextBuilders.start(text).append(((SolverVar) this.first).weights[index]).append(" ").toString();
                    }
                }
                return Formatting.join(text, "] ").append((SolverVar) this.first).toString();
            case 28:
                StringBuilder builder = (StringBuilder) this.second;
                if (builder != null) {
                    return builder.toString();
                }
                String value = (String) this.first;
                return value == null ? "" : value;
            default:
                return super.toString();
        }
    }

    /**
     * Records an impression call through the tracker in second only when the view and its response
     * info are present, then forwards to the wrapped listener either way.
     */
    @Override
    public void onAdImpression(AdView adView) {
        if (adView != null) {
            ANAdResponseInfo adResponseInfo = adView.getAdResponseInfo();
            if (adResponseInfo != null) {
                ApiTracker tracker = (ApiTracker) this.second;
                adView.getAdResponseInfo().getAdType();
                tracker.trackApiCall(ApiFunction.RECORD_APPNEXUS_AD_IMPRESSION, new ImpressionTask(tracker, 16, adResponseInfo, adView));
            }
        }
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdImpression(adView);
        }
    }

    @Override
    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdLoaded(nativeAdResponse);
        }
    }

    @Override
    public void onAdClicked(AdView adView, String clickUrl) {
        AdListener adListener = (AdListener) this.first;
        if (adListener != null) {
            adListener.onAdClicked(adView, clickUrl);
        }
    }

    /**
     * Handles the referrer setup result, then releases the client. Code 0 reads and stores the
     * referrer; -1, 1, 2, 3 and 4 log a warning; any other code is not logged.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerClient client = (ReferrerClient) this.first;
        AttributionManager manager = (AttributionManager) this.second;
        if (responseCode != -1) {
            if (responseCode != 0) {
                if (responseCode != 1) {
                    if (responseCode != 2) {
                        if (responseCode != 3) {
                            if (responseCode == 4) {
                                ((LogTree) manager.logger).warn("Install referrer permission error.");
                            }
                        } else {
                            ((LogTree) manager.logger).warn("Install referrer developer error.");
                        }
                    } else {
                        ((LogTree) manager.logger).warn("Install referrer API not supported.");
                    }
                } else {
                    ((LogTree) manager.logger).warn("Install referrer service unavailable.");
                }
            } else {
                try {
                    if (false) {
                        throw (DeadObjectException) null;
                    }
                    // The referrer string is read from the install_referrer key of the response
                    // bundle.
                    String referrer = client.getInstallReferrer().bundle.getString("install_referrer");
                    if (referrer.length() == 0) {
                        ((LogTree) manager.logger).info("Referrer URL is empty.");
                    } else {
                        ReferrerStore store = manager.referrerStore();
                        // The enabled check and the store run under the store's lock; a disabled
                        // manager keeps the referrer out of the store, though it is still logged.
                        synchronized (store) {
                            if (((AttributionManager) store.manager).isEnabled()) {
                                ReferrerStore.store(store, CollectionsKt.listOf(referrer));
                            }
                        }
                        ((LogTree) manager.logger).info("Referrer URL: ".concat(referrer));
                    }
                } catch (DeadObjectException e) {
                    ((LogTree) manager.logger).error("Install referrer DeadObjectException caught: Exception:", e);
                }
            }
        } else {
            ((LogTree) manager.logger).warn("Install referrer service disconnected.");
        }
        // Runs for every response code, so the client is released after a single result; its
        // service reference is cleared below.
        client.state = 3;
        if (client.connection != null) {
            // Unbinds only when a connection exists and then clears it, so a second pass does not
            // unbind twice.
            LogTree.debug("Unbinding from service.");
            client.context.unbindService(client.connection);
            client.connection = null;
        }
        client.service = null;
    }

    /**
     * Scores 1 only when the candidate key equals the profile's key or its derived key and the
     * candidate is supported in the stored context and matches the profile; every other case
     * scores 0.
     */
    @Override
    public int score(Object value) {
        Candidate candidate = (Candidate) value;
        HashMap cache = CandidateRegistry.CACHE;
        Context context = (Context) this.first;
        Profile profile = (Profile) this.second;
        String key = candidate.key;
        if (!key.equals(profile.key) && !key.equals(CandidateRegistry.keyOf(profile))) {
            return 0;
        }
        if (candidate.isSupported(context, profile, false) && candidate.matches(profile)) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds a partner session for the WebView in second, with a version made from the two numbers
     * of the version info in first.
     */
    @Override
    public Object get() {
        VersionInfoParcel versionInfo = (VersionInfoParcel) this.first;
        int buddyApkVersion = versionInfo.buddyApkVersion;
        int clientJarVersion = versionInfo.clientJarVersion;
        // Presizes the builder to both digit counts plus one for the separator: 12 and 345 give 2
        // + 1 + 3 = 6.
        int length = String.valueOf(buddyApkVersion).length();
        int length1 = String.valueOf(clientJarVersion).length();
        String version = VersionStrings.join(buddyApkVersion, clientJarVersion, ".",
                new StringBuilder(length + 1 + length1));
        if (TextUtils.isEmpty("Google")) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        // An empty version stops the session with IllegalArgumentException.
        if (TextUtils.isEmpty(version)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        PartnerInfo partner = new PartnerInfo("Google", version);
        WebView webView = (WebView) this.second;
        return new PartnerSession(partner, webView);
    }

    /**
     * Writes the listener's binder into a fresh parcel and sends it with code 1 to the remote
     * proxy held in first.
     */
    @Override
    public void perform() {
        ProxyHolder holder = (ProxyHolder) this.first;
        RemoteListener listener = (RemoteListener) this.second;
        BaseRemote remote = (RemoteService) holder.proxy;
        Parcel parcel = remote.obtainData();
        Parcels.writeBinder(parcel, listener);
        remote.transact(1, parcel);
    }

    /**
     * Notifies the given listener with the source in first and the value in second.
     */
    @Override
    public void accept(Object value) {
        ((ChangeListener) value).onChanged((ChangeSource) this.first, (ChangeValue) this.second);
    }

    /**
     * Passes the key bytes and the serialized key format to the constructor in first;
     * GeneralSecurityException from it propagates.
     */
    @Override
    public Object createPrimitive(KeyMaterial material) throws GeneralSecurityException {
        return ((PrimitiveConstructor) this.first).create(material.value, ((KeyFormat) this.second).serialize());
    }

    /**
     * Kind 0 records the current time with the string from first; any other kind posts a success
     * task to the sink's executor. The result argument is not passed on.
     */
    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                String value = ((zzdzs) this.first).zza();
                long currentTimeMillis = System.currentTimeMillis();
                ((EventRecorder) ((LoadState) this.second).recorder).record(currentTimeMillis, value);
                return;
            }
            default: {
                SerialExecutor executor = ((ResultSink) ((Request) this.second).sink).executor;
                ResultListener listener = (ResultListener) this.first;
                executor.execute(new SuccessTask(listener, 3));
                return;
            }
        }
    }

    /**
     * Kind 0 ignores failures; other kinds post a failure task carrying the error to the same
     * executor as successes.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 0:
                break;
            default: {
                SerialExecutor executor = ((ResultSink) ((Request) this.second).sink).executor;
                ResultListener listener = (ResultListener) this.first;
                executor.execute(new FailureTask(4, listener, error));
                break;
            }
        }
    }

    /**
     * Fetches settings JSON on the background worker and blocks until it arrives; interruption or
     * a fetch failure propagates. A null result leaves settings unchanged. Otherwise the settings
     * are cached, logged and the instance id saved, and only then published to waiting callers.
     */
    @Override
    public PendingTask then(Object ignored) throws InterruptedException, ExecutionException, JSONException {
        SettingsController controller = (SettingsController) this.second;
        JSONObject settingsJson = (JSONObject) ((Workers) this.first).backgroundWorker.executor.submit(new SettingsFetch(this, 11)).get();
        if (settingsJson != null) {
            Settings settings = ((SettingsParser) controller.parser).parse(settingsJson);
            SettingsCache cache = (SettingsCache) controller.cache;
            // The parsed expiry is written into the JSON before caching, so the cached copy
            // records when it expires.
            long expiresAt = settings.expiresAt;
            FileWriter fileWriter = null;
            // Level 2 is Log.VERBOSE.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null);
            }
            try {
                settingsJson.put("expires_at", expiresAt);
                fileWriter = new FileWriter((File) cache.file);
                fileWriter.write(settingsJson.toString());
                fileWriter.flush();
                // The writer is closed on every path: after success, after a logged failure, and
                // before rethrowing other throwables.
                CommonUtils.closeOrLog(fileWriter, "Failed to close settings writer.");
            } catch (Exception e) {
                // A failed cache write is only logged; the fetched settings are still applied
                // below.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e);
                CommonUtils.closeOrLog(fileWriter, "Failed to close settings writer.");
            } catch (Throwable th) {
                CommonUtils.closeOrLog(fileWriter, "Failed to close settings writer.");
                throw th;
            }
            SettingsController.logSettings("Loaded settings: ", settingsJson);
            String instanceId = ((SettingsRequest) controller.request).instanceId;
            SharedPreferences.Editor edit = ((Context) controller.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
            edit.putString("existing_instance_identifier", instanceId);
            // apply writes the preference asynchronously, so this step does not wait on disk.
            edit.apply();
            ((AtomicReference) controller.settings).set(settings);
            ((TaskSource) ((AtomicReference) controller.settingsTask).get()).trySetResult(settings);
        }
        // Completes with null whether or not settings were loaded.
        return TaskResults.forResult(null);
    }

    @Override
    public ResolvedType makeDefinitelyNotNull(CapturedMarker type) {
        return TypeOps.makeDefinitelyNotNull(type);
    }
}
