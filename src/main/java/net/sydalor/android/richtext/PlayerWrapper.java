/*
 * A single class whose int kind picks one of many unrelated roles, and each role reuses the
 * generic first, second and flag fields for its own state. The roles are: a serial task queue, an
 * HTML-to-annotated-text renderer for paragraphs and nested lists, holders around an activity
 * tracker, a network monitor and an API client, one-shot error and report callbacks, a named
 * logger cache, a constructor-strategy resolver for JSON deserialisation, comment flagging,
 * text-field selection gestures, preference-store callbacks and descriptor equivalence. Each
 * method casts first and second to the types its own constructor stored, so it only works on an
 * instance built for that role. The renderer methods call each other recursively and share the
 * TextBuilder in second and the line-start flag.
 */
package net.sydalor.android.richtext;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.util.Log;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.selection.CrossStatus;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzemu;
import com.google.gson.ReflectionAccessFilter$FilterResult;
import com.google.gson.reflect.TypeToken;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFAuthPromptType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.network.services.LiveReviewsApiService;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import net.sydalor.android.pageloader.ComparisonCallback;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.callbacks.ConnectivityCallback;
import net.sydalor.android.analytics2.ConversationFlagCallback;
import net.sydalor.android.analytics2.FailureCallback;
import net.sydalor.android.ui2.AnimatedValueAction;
import net.sydalor.android.actions.Anchor;
import net.sydalor.android.actions.SelectionRegion;
import net.sydalor.android.actions.SpanListener;
import net.sydalor.android.actions.TextFieldController;
import net.sydalor.android.vfactions.ActionData;
import net.sydalor.android.viafour.CommentAction;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.ads4.ReportBuilder;
import net.sydalor.android.ads4.ReportListener;
import net.sydalor.android.ads4.ApiClient;
import net.sydalor.android.ads4.SourceWrapper;
import net.sydalor.android.ads4.TokenIterator;
import net.sydalor.android.ads4.Tokenizer;
import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.ads4.ActivityTracker;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import net.sydalor.android.ads4.VisibilityListener;
import net.sydalor.android.ads4.BoolFlagKey;
import net.sydalor.android.ads4.StateHolder;
import net.sydalor.android.ads4.ErrorFormatter;
import net.sydalor.android.ads4.AdConfig;
import net.sydalor.android.ads4.SourceSpec;
import net.sydalor.android.ads4.SourceFactory;
import net.sydalor.android.ads4.ErrorInfo;
import net.sydalor.android.ads4.EmptyValues;
import net.sydalor.android.ads4.ResponseCallback;
import net.sydalor.android.ads2.AdsSingletons;
import net.sydalor.android.ads5.AdSettings;
import net.sydalor.android.adcore.AdExecutors;
import net.sydalor.android.adcore.AdLogger;
import net.sydalor.android.lifecycle.Releasable;
import net.sydalor.android.layout.CarouselPadding;
import net.sydalor.android.layout.LayoutModifiers;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import net.sydalor.android.descriptors.FieldDescriptor;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import net.sydalor.android.compose4.LayoutHandle;
import net.sydalor.android.dispatch11.ListStyle;
import net.sydalor.android.dispatch11.ParagraphRange;
import net.sydalor.android.dispatch11.ParagraphSpanStyle;
import net.sydalor.android.dispatch11.SelectionHandle;
import net.sydalor.android.markup.HtmlParagraphSanitizer;
import androidx.compose.ui.unit.TextUnitKt;
import net.sydalor.android.textstyle.IndentSpec;
import net.sydalor.android.drawing.LineStyle;
import net.sydalor.android.htmlnodes.Element;
import net.sydalor.android.htmlnodes.Node2;
import net.sydalor.android.htmlparser.TagInfo;
import net.sydalor.android.htmlselect.ElementList;
import net.sydalor.android.typechecking.DescriptorEquivalence;
import net.sydalor.android.typecheck.TypeEquality;
import net.sydalor.android.bootstrap.BootstrapResult;
import net.sydalor.android.version.TaskWrapper;
import net.sydalor.android.comments13.FlagCommentRequest;
import net.sydalor.android.netcallbacks.CallbackAdapter;
import net.sydalor.android.bridge.TaggedDispatcher;
import net.sydalor.android.pointers.PointerChange;
import net.sydalor.android.pointers.PointerKey;
import net.sydalor.android.otflags.CmpFlags;
import net.sydalor.android.prefs.PreferenceReader;
import net.sydalor.android.json.JsonChecks;
import net.sydalor.android.typeutil.ConstructorAccess;
import net.sydalor.android.typeutil.StringKeyMap;
import net.sydalor.android.typeutil.TypeUtils;
import net.sydalor.android.records.RecordSupport;
import net.sydalor.android.reflection.ReflectionHelper;
import net.sydalor.android.selection.Bounds;
import net.sydalor.android.textinput.TextValue;

import org.json.JSONObject;
import org.slf4j.ILoggerFactory;

public final class PlayerWrapper implements OTCallback, CommentAction, SpanListener, ILoggerFactory, ConnectionCallbacks, TypeEquality {
    /**
     * Lazily built instance returned by getInstance; volatile so the double-checked locking there
     * never hands out a partly constructed object.
     */
    public static volatile PlayerWrapper instance;
    // Selects which of the merged behaviours this instance carries; the other fields are typed by it.
    public int kind;
    /**
     * Role-dependent payload, for example a lock object, a logger map, a text-width function, a
     * report listener or a saved selection handle.
     */
    public Object first;
    /**
     * Role-dependent companion to first, for example the pending-task deque, the TextBuilder being
     * filled, an ActivityTracker, a response callback or a TextFieldController.
     */
    public Object second;
    /**
     * Role-dependent boolean: drain in progress, output currently at a line start, one-shot guard
     * already used, callback registered, or a saved selection still valid.
     */
    public boolean flag;

    /**
     * Runs every queued PendingTask with the given task until the deque is empty. Only one thread
     * drains at a time: flag is set under the lock, and a second caller sees it and returns at
     * once while the first keeps looping. Each poll happens under the same lock that enqueue2
     * takes, so tasks added during the drain are picked up in the same pass.
     */
    public void drainPending(net.sydalor.android.tasks.LocationRequestTask locationRequestTask) {
        synchronized (this.first) {
            // A null deque means nothing was ever enqueued. A set flag means another caller is
            // already looping.
            if (((ArrayDeque) this.second) == null || this.flag) {
                return;
            }
            this.flag = true;
        }
        while (true) {
            net.sydalor.android.tasks.PendingTask pendingTask;
            synchronized (this.first) {
                pendingTask = (net.sydalor.android.tasks.PendingTask) ((ArrayDeque) this.second).poll();
                // Clearing flag in the same lock hold as the empty poll means the next
                // drainPending call can start a new pass, and a task enqueued after this point
                // waits for that call.
                if (pendingTask == null) {
                    this.flag = false;
                    return;
                }
            }
            // The callback runs outside the lock, so other threads can enqueue while tasks
            // execute.
            pendingTask.onComplete(locationRequestTask);
        }
    }

    /**
     * Creates the deque on first use, under the lock shared with drainPending. It only stores the
     * task; nothing runs until drainPending is called. Expects first to hold a lock object, as the
     * kind 12 constructor sets up.
     */
    public void enqueue2(net.sydalor.android.tasks.PendingTask pendingTask) {
        synchronized (this.first) {
            if (((ArrayDeque) this.second) == null) {
                this.second = new ArrayDeque();
            }
            ((ArrayDeque) this.second).add(pendingTask);
        }
    }

    /**
     * Sets the initial state by kind. 10 gives a name-to-channel map plus a shared queue for
     * getLogger. 12 gives a lock with no deque yet. 14 gives only the background executor. 18
     * gives a list and a map. 21 gives the two request sets used by removeEntry. Any other kind
     * gets a plain lock object in first.
     */
    public PlayerWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                this.flag = false;
                this.first = new HashMap();
                this.second = new LinkedBlockingQueue();
                return;
            case 12:
                this.first = new Object();
                this.second = null;
                this.flag = false;
                return;
            case 14:
                this.second = AdExecutors.background;
                return;
            case 18:
                this.first = new ArrayList();
                this.second = new HashMap();
                this.flag = false;
                return;
            case 21:
                // The first set has weak keys, so entries vanish once nothing else references
                // them. The second HashSet holds its entries strongly until removeEntry drops
                // them.
                this.first = Collections.newSetFromMap(new WeakHashMap());
                this.second = new HashSet();
                return;
            default:
                this.first = new Object();
                return;
        }
    }

    /**
     * Kind 13 keeps only a lock in second. Kind 14 stores the background executor and immediately
     * schedules a TaskRunnable carrying the context. Every other kind (0 from getInstance) builds
     * the network-monitor role: second is the listener set that registerNetworkCallback checks,
     * and first combines a config source with a NetworkCallbackImpl wired back to this instance.
     */
    public PlayerWrapper(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 13:
                this.second = new Object();
                return;
            case 14: {
                Executor executor = AdExecutors.background;
                this.second = executor;
                executor.execute(new net.sydalor.android.viewability.TaskRunnable(this, 28, context, false));
                return;
            }
            default: {
                this.second = new HashSet();
                net.sydalor.android.suppliers.ConfigSource configSource = new net.sydalor.android.suppliers.ConfigSource(new com.lansano.otpublishers.headless.Internal.Helper.h(context, false));
                NetworkCallbackImpl networkCallbackImpl = new NetworkCallbackImpl(this);
                this.first = new com.lansano.otpublishers.headless.cmp.api.r(configSource, networkCallbackImpl);
                return;
            }
        }
    }

    /**
     * Turns the HTML buffered for one list item into a styled paragraph in the TextBuilder. When z
     * is true it runs even on a blank buffer. The marker text str (null for unordered lists) is
     * written only on the item's first chunk. The first line is indented i*1.5, and later lines
     * are indented that amount plus the marker width from the function in first. Example: i=2 and
     * a marker measuring 1.2 give a first-line indent of 3.0 and a rest indent of 4.2; later
     * chunks of the same item use 4.2 for both.
     */
    public static final void appendFormattedBlock(StringBuilder sb, PlayerWrapper playerWrapper, BooleanRef booleanHolder, String str, int i, boolean z) {
        // A blank buffer is skipped and left as it is unless z forces output. The buffer is
        // cleared only inside this branch.
        if (z || !StringsKt.isBlank(sb)) {
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            net.sydalor.android.dispatch11.Density density = HtmlParagraphSanitizer.normalizeParagraphBreaks(sb2);
            sb.setLength(0);
            if (z || !StringsKt.isBlank(density.text)) {
                net.sydalor.android.dispatch11.TextBuilder textBuilder = (net.sydalor.android.dispatch11.TextBuilder) playerWrapper.second;
                int length = textBuilder.text.length();
                if (booleanHolder.element && str != null) {
                    textBuilder.appendText(str);
                }
                textBuilder.appendAnnotated(density);
                StringBuilder sb3 = textBuilder.text;
                // When the item added no characters, a non-breaking space keeps the styled range
                // from length to the end non-empty.
                if (sb3.length() == length) {
                    sb3.append((char) 160);
                }
                // The paragraph style ends the line, so flag records that the output now sits at a
                // line start. renderNodes reads it to avoid doubling newlines.
                playerWrapper.flag = true;
                float f = i * 1.5f;
                long restIndent = TextUnitKt.pack(8589934592L, ((Number) ((AnimatedValueAction) playerWrapper.first).invoke(str == null ? "1.\u00a0" : str)).floatValue() + f);
                ParagraphSpanStyle paragraphSpanStyle = new ParagraphSpanStyle(0, 0L, new IndentSpec(booleanHolder.element && str != null ? TextUnitKt.pack(8589934592L, f) : restIndent, restIndent), 503);
                textBuilder.addStyle(paragraphSpanStyle, length, sb3.length());
                // A bullet range is added only for unordered lists and only on the item's first
                // chunk. Depth above 1 copies DEFAULT with a different LineStyle.
                if (booleanHolder.element && str == null) {
                    ListStyle defaultStyle = ListStyle.DEFAULT;
                    if (i > 1) {
                        LineStyle style = new LineStyle(0, 0, 1.0f, 0.0f, 30);
                        CarouselPadding padding = defaultStyle.padding;
                        long j = defaultStyle.width;
                        long j2 = defaultStyle.height;
                        long j3 = defaultStyle.offset;
                        LayoutModifiers spacingE = defaultStyle.spacing;
                        float f2 = defaultStyle.weight;
                        ListStyle listStyle = new ListStyle(padding, j, j2, j3, spacingE, f2, style);
                        int length2 = sb3.length();
                        textBuilder.ranges.add(new ParagraphRange(length, length2, 8, listStyle));
                    } else {
                        int length22 = sb3.length();
                        textBuilder.ranges.add(new ParagraphRange(length, length22, 8, defaultStyle));
                    }
                }
                // Marks the item's first chunk as emitted, so later chunks of the same item get
                // neither the marker nor the bullet.
                booleanHolder.element = false;
            }
        }
    }

    /**
     * Walks a list item's children and buffers their HTML in sb. A nested ul or ol first flushes
     * the buffer as a paragraph, then renders the nested list one level deeper. Any other element
     * whose selectNested result is non-empty is recursed into, so lists wrapped inside other
     * elements are still found. Everything else, text nodes included, is appended as raw
     * outerHtml.
     */
    public static final void appendListNodes(BooleanRef booleanHolder, PlayerWrapper playerWrapper, int i, StringBuilder sb, String str, List<? extends Node2> list) {
        for (Node2 node2 : list) {
            if (node2 instanceof Element) {
                Element element = (Element) node2;
                Regex regex = HtmlParagraphSanitizer.PARAGRAPH_PATTERN;
                TagInfo tagInfo = element.tag;
                if (!Intrinsics.areEqual(tagInfo.name, "ul") && !Intrinsics.areEqual(tagInfo.name, "ol")) {
                    if (node2 instanceof Element) {
                        ArrayList children = ((Element) node2).selectNested();
                        Intrinsics.checkNotNullExpressionValue(children, "select(...)");
                        if (!children.isEmpty()) {
                            List childNodes = node2.childNodes();
                            Intrinsics.checkNotNullExpressionValue(childNodes, "childNodes(...)");
                            appendListNodes(booleanHolder, playerWrapper, i, sb, str, childNodes);
                        } else {
                            sb.append(node2.outerHtml());
                        }
                    } else {
                        sb.append(node2.outerHtml());
                    }
                } else {
                    // The flush is forced while the item has emitted nothing yet. An item that
                    // opens directly with a nested list still gets its own marker line before the
                    // nested items.
                    boolean z = booleanHolder.element;
                    appendFormattedBlock(sb, playerWrapper, booleanHolder, str, i, z);
                    playerWrapper.renderOrderedList(element, i + 1);
                }
            } else {
                sb.append(node2.outerHtml());
            }
        }
    }

    /**
     * Rethrows any Throwable without declaring it. The unchecked generic cast lets checked
     * exceptions such as the JSONException from onFailure pass through unchanged. The return type
     * exists only so callers can write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Appends buffered top-level HTML as annotated text. A set booleanHolder means a list was just
     * rendered, so a spacer line from appendNewline goes before non-empty text. flag is updated
     * only when the text is non-empty; it becomes true when the text ends with '\n'. The buffer is
     * always cleared, even when it was blank.
     */
    public static final void flushBlock(StringBuilder sb, BooleanRef booleanHolder, PlayerWrapper playerWrapper) {
        if (!StringsKt.isBlank(sb)) {
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
            net.sydalor.android.dispatch11.Density density = HtmlParagraphSanitizer.normalizeParagraphBreaks(sb2);
            String str = density.text;
            if (booleanHolder.element && str.length() > 0) {
                playerWrapper.appendNewline();
            }
            ((net.sydalor.android.dispatch11.TextBuilder) playerWrapper.second).appendAnnotated(density);
            booleanHolder.element = false;
            if (str.length() > 0) {
                playerWrapper.flag = StringsKt.endsWith(str, '\n');
            }
        }
        sb.setLength(0);
    }

    /**
     * Double-checked locking with the application context, so the singleton does not hold an
     * Activity. Kind 0 falls into the network-monitor branch of the Context constructor.
     */
    public static PlayerWrapper getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayerWrapper.class) {
                if (instance == null) {
                    instance = new PlayerWrapper(context.getApplicationContext(), 0);
                }
            }
        }
        return instance;
    }

    /**
     * Returns an error message for interfaces and abstract classes and null for any other class;
     * createAdapter wraps a non-null result in a ThrowingHandler. The interface test must come
     * first, because the modifiers of an interface also report abstract.
     */
    public static String instantiationError(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class");
        }
        return null;
    }

    /**
     * Disconnects the client in first and clears the field under the lock in second, so later
     * calls find null and do nothing. Binder.flushPendingCommands sends any binder commands still
     * pending on this thread to the driver.
     */
    public void disconnect() {
        synchronized (this.second) {
            com.google.android.gms.common.internal.a apiClient = (ApiClient) this.first;
            if (apiClient != null) {
                apiClient.disconnect();
                this.first = null;
                Binder.flushPendingCommands();
                return;
            }
        }
    }

    /**
     * Generic constructor: stores each argument straight into its field for the given kind.
     */
    public PlayerWrapper(boolean z, Object obj, Object obj2, int i) {
        this.kind = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * One-time setup, guarded by flag under the lock in first. It resolves the application context
     * and falls back to the given context when that is null. If the result is not an Application,
     * it logs and returns with flag still false, so a later call with a suitable context can
     * retry. The tracker may already exist from addListener. Its own registered flag prevents
     * registering lifecycle callbacks twice.
     */
    public void initApplication(Context context) {
        synchronized (this.first) {
            if (!this.flag) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                Application application;
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                } else {
                    application = null;
                }
                if (application == null) {
                    int i = AdSettings.logLevel;
                    AdLogger.log("Can not cast Context to Application");
                    return;
                }
                if (((ActivityTracker) this.second) == null) {
                    this.second = new ActivityTracker();
                }
                ActivityTracker tracker = (ActivityTracker) this.second;
                if (!tracker.registered) {
                    application.registerActivityLifecycleCallbacks(tracker);
                    if (context instanceof Activity) {
                        // Lifecycle callbacks report only later activity events, so an Activity
                        // passed in directly is seeded as the current one.
                        tracker.setActivity((Activity) context);
                    }
                    tracker.application = application;
                    BoolFlagKey intervalKey = AdConfig.trackerIntervalFlag;
                    tracker.interval = (Long) AdsSingletons.INSTANCE.flags.get(intervalKey);
                    tracker.registered = true;
                }
                this.flag = true;
            }
            return;
        }
    }

    /**
     * One-shot: the first call sets flag and sends a formatted error, and later calls return at
     * once. It holds this instance's monitor while calling sendResponse, which synchronizes on the
     * same monitor; Java monitors are reentrant, so this does not block.
     */
    public synchronized void reportError(int i) {
        if (this.flag) {
            return;
        }
        this.flag = true;
        String message = ErrorFormatter.describe(i, ((ErrorInfo) this.first).label);
        sendResponse(new zze(i, message, "undefined", null, null));
    }

    /**
     * Takes the outer lock and then tracker.lock, the same order addListener uses. Does nothing
     * when no tracker was ever created.
     */
    public void removeListener(VisibilityListener visibilityListener) {
        synchronized (this.first) {
            ActivityTracker tracker = (ActivityTracker) this.second;
            if (tracker != null) {
                synchronized (tracker.lock) {
                    tracker.listeners.remove(visibilityListener);
                }
                return;
            }
        }
    }

    /**
     * The response mode is 3 when the configured flag is true and 1 otherwise, and is wrapped
     * together with the error for the callback in second.
     */
    public synchronized void sendResponse(zze error) {
        BoolFlagKey flagKey = AdConfig.responseModeFlag;
        int mode = true == ((Boolean) AdsSingletons.INSTANCE.flags.get(flagKey)).booleanValue() ? 3 : 1;
        ((ResponseCallback) this.second).onResponse(new zzemu(mode, error));
    }

    /**
     * Reports only while the builder is active. It records the error and the failure, then hands
     * the builder to the listener. When flag was set at construction, it also flushes the listener
     * right away.
     */
    @Override
    public void onError(Throwable th) {
        ReportBuilder reportBuilder = (ReportBuilder) this.second;
        if (reportBuilder.isActive()) {
            ReportListener reportListener = (ReportListener) this.first;
            reportBuilder.setError(th);
            reportBuilder.setSuccessful(false);
            reportListener.onReport(reportBuilder);
            if (this.flag) {
                reportListener.flush();
            }
        }
    }

    /**
     * Marks the builder successful and reports it, flushing when flag is set, the same as onError.
     * This path does not check isActive.
     */
    @Override
    public void onResult(Object obj) {
        ReportBuilder reportBuilder = (ReportBuilder) this.second;
        reportBuilder.setSuccessful(true);
        ReportListener reportListener = (ReportListener) this.first;
        reportListener.onReport(reportBuilder);
        if (this.flag) {
            reportListener.flush();
        }
    }

    /**
     * Renderer role (kind 9). first maps marker text to its width. second is a fresh TextBuilder.
     * flag starts true, so the first block is not preceded by a newline.
     */
    public PlayerWrapper(AnimatedValueAction animatedValueAction) {
        this.kind = 9;
        this.first = animatedValueAction;
        this.second = new net.sydalor.android.dispatch11.TextBuilder();
        this.flag = true;
    }

    /**
     * Text-field gesture role (kind 6). second is the controller that the seek and release methods
     * drive. first later holds a SelectionHandle saved by startAt.
     */
    public PlayerWrapper(TextFieldController textFieldController) {
        this.kind = 6;
        this.second = textFieldController;
        this.flag = true;
    }

    public PlayerWrapper(net.sydalor.android.consent.ServiceOwner owner) {
        this.kind = 7;
        this.first = owner;
    }

    public PlayerWrapper(net.sydalor.android.registry.Registry registry, TaggedDispatcher dispatcher) {
        this.kind = 3;
        this.first = registry;
        this.second = dispatcher;
    }

    /**
     * Wraps the factory in a SourceWrapper created with tag 6 and builds the instance around it.
     */
    public static PlayerWrapper fromSource(SourceFactory sourceFactory) {
        return new PlayerWrapper(new SourceWrapper(sourceFactory, 6));
    }

    /**
     * Error-reporting role (kind 15). flag starts false, so reportError fires exactly once.
     */
    public PlayerWrapper(ErrorFormatter errorFormatter, ErrorInfo errorInfo, ResponseCallback responseCallback) {
        this.kind = 15;
        this.first = errorInfo;
        this.second = responseCallback;
        this.flag = false;
    }

    /**
     * Re-applies the selection handle saved by startAt, but only while flag is still set.
     * seekInternal clears flag as soon as the selection moves to a different position.
     */
    @Override
    public void release() {
        if (this.flag) {
            TextFieldController.applySelection((TextFieldController) this.second, (SelectionHandle) this.first);
        }
    }

    public PlayerWrapper(int i, boolean z) {
        this.kind = i;
    }

    /**
     * first receives obj and second receives obj2. The overload with an extra trailing boolean
     * stores them the other way round.
     */
    public PlayerWrapper(Object obj, boolean z, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
    }

    public PlayerWrapper(ReportListener reportListener, ReportBuilder reportBuilder, boolean z) {
        this.kind = 16;
        this.first = reportListener;
        this.second = reportBuilder;
        this.flag = z;
    }

    /**
     * The trailing boolean only selects this overload: obj goes to second and obj2 to first, the
     * reverse of the four-argument form.
     */
    public PlayerWrapper(Object obj, boolean z, Object obj2, int i, boolean z2) {
        this.kind = i;
        this.second = obj;
        this.flag = z;
        this.first = obj2;
    }

    /**
     * Tokenizer role (kind 17), with no source spec (EmptyValues.NONE) and flag false.
     */
    public PlayerWrapper(Tokenizer tokenizer) {
        this(tokenizer, false, EmptyValues.NONE, 17, false);
    }

    /**
     * Creates the tracker on demand, so listeners can be added before initApplication runs.
     */
    public void addListener(VisibilityListener visibilityListener) {
        synchronized (this.first) {
            if (((ActivityTracker) this.second) == null) {
                this.second = new ActivityTracker();
            }
            ActivityTracker tracker = (ActivityTracker) this.second;
            synchronized (tracker.lock) {
                tracker.listeners.add(visibilityListener);
            }
        }
    }

    /**
     * Returns false until a tracker exists; after that, it returns the tracker's active state.
     */
    public boolean isConnected() {
        synchronized (this.first) {
            ActivityTracker tracker = (ActivityTracker) this.second;
            if (tracker == null) {
                return false;
            }
            return tracker.active.get();
        }
    }

    /**
     * Returns one channel per name. It is created on the first request with the shared queue and
     * the flag, then cached in the map. The method is synchronized, so concurrent callers asking
     * for the same name get the same channel.
     */
    @Override
    public synchronized net.sydalor.android.logapi.SubscriptionHandle getLogger(String str) {
        net.sydalor.android.logimpl.ChannelImpl channel;
        channel = (net.sydalor.android.logimpl.ChannelImpl) ((HashMap) this.first).get(str);
        if (channel == null) {
            channel = new net.sydalor.android.logimpl.ChannelImpl(str, (LinkedBlockingQueue) this.second, this.flag);
            ((HashMap) this.first).put(str, channel);
        }
        return channel;
    }

    /**
     * Picks how to create instances of the token's type, in this order. EnumSet subtypes and
     * exactly EnumMap get an enum factory. Next comes an accessible no-argument constructor,
     * subject to the access filter resolved from the list in second. Then comes a default
     * Collection or Map implementation. Interfaces and abstract classes get an error. When z is
     * false the result is an error. Last, allocation without a constructor is used when the filter
     * is ALLOW and flag is set.
     */
    public net.sydalor.android.typeutil.TypeFactory createAdapter(TypeToken typeToken, boolean z) {
        net.sydalor.android.typeutil.EnumCollectionFactory enumFactory;
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        if (((Map) this.first).get(type) != null) {
            throw new ClassCastException();
        }
        if (((Map) this.first).get(rawType) != null) {
            throw new ClassCastException();
        }
        if (EnumSet.class.isAssignableFrom(rawType)) {
            enumFactory = new net.sydalor.android.typeutil.EnumCollectionFactory(1, type);
        } else if (rawType == EnumMap.class) {
            enumFactory = new net.sydalor.android.typeutil.EnumCollectionFactory(0, type);
        } else {
            enumFactory = null;
        }
        if (enumFactory != null) {
            return enumFactory;
        }
        ReflectionAccessFilter$FilterResult filterResult = TypeUtils.resolveFilterResult((List) this.second);
        net.sydalor.android.typeutil.TypeFactory constructorFactory = null;
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            // A class without a no-argument constructor throws NoSuchMethodException, which is
            // swallowed, so resolution falls through to the collection and map defaults.
            try {
                Constructor declaredConstructor = rawType.getDeclaredConstructor(null);
                ReflectionAccessFilter$FilterResult reflectionAccessFilter$FilterResult = ReflectionAccessFilter$FilterResult.ALLOW;
                // Under any filter other than ALLOW, the constructor must already be accessible,
                // and BLOCK_ALL additionally requires it to be public. Otherwise the result is a
                // handler that throws on use.
                if (filterResult != reflectionAccessFilter$FilterResult && (!ConstructorAccess.INSTANCE.canAccess(null, declaredConstructor) || (filterResult == ReflectionAccessFilter$FilterResult.BLOCK_ALL && !Modifier.isPublic(declaredConstructor.getModifiers())))) {
                    constructorFactory = new net.sydalor.android.typeutil.ThrowingHandler("Unable to invoke no-args constructor of " + rawType + "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.", 1);
                } else {
                    String accessError = null;
                    // setAccessible is attempted only under ALLOW. A failure becomes a deferred
                    // error message instead of propagating from here.
                    if (filterResult == reflectionAccessFilter$FilterResult) {
                        RecordSupport recordSupport = ReflectionHelper.recordSupport;
                        try {
                            declaredConstructor.setAccessible(true);
                            accessError = null;
                        } catch (Exception e) {
                            accessError = "Failed making constructor '" + ReflectionHelper.describeConstructor(declaredConstructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.troubleshootingSuffix(e);
                        }
                    }
                    if (accessError != null) {
                        constructorFactory = new net.sydalor.android.typeutil.ThrowingHandler(accessError, 2);
                    } else {
                        constructorFactory = new net.sydalor.android.identification.UiStateProvider(declaredConstructor, 16);
                    }
                }
            } catch (NoSuchMethodException unused) {
            }
        }
        if (constructorFactory != null) {
            return constructorFactory;
        }
        net.sydalor.android.typeutil.MultiFactory multiFactory = null;
        // Chooses the first listed implementation the declared type can hold. Collection or List
        // gives ArrayList. Set gives LinkedHashSet. SortedSet gives TreeSet, because neither
        // ArrayList nor LinkedHashSet is a SortedSet. Queue gives ArrayDeque.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(5);
            } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(6);
            } else if (rawType.isAssignableFrom(TreeSet.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(7);
            } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(8);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            // A map type that accepts StringKeyMap uses factory 0 when it is raw or its first type
            // argument is String. For example, Map<String, X> gives factory 0, while Map<Integer,
            // X> falls through to the LinkedHashMap choice. An empty type-argument array also
            // falls through.
            if (rawType.isAssignableFrom(StringKeyMap.class)) {
                if (type instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                    if (actualTypeArguments.length == 0 || TypeUtils.getRawType(actualTypeArguments[0]) != String.class) {
                        if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                            multiFactory = new net.sydalor.android.typeutil.MultiFactory(1);
                        } else if (rawType.isAssignableFrom(TreeMap.class)) {
                            multiFactory = new net.sydalor.android.typeutil.MultiFactory(2);
                        } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                            multiFactory = new net.sydalor.android.typeutil.MultiFactory(3);
                        } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                            multiFactory = new net.sydalor.android.typeutil.MultiFactory(4);
                        }
                    } else {
                        multiFactory = new net.sydalor.android.typeutil.MultiFactory(0);
                    }
                } else {
                    multiFactory = new net.sydalor.android.typeutil.MultiFactory(0);
                }
            } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(1);
            } else if (rawType.isAssignableFrom(TreeMap.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(2);
            } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(3);
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                multiFactory = new net.sydalor.android.typeutil.MultiFactory(4);
            }
        }
        if (multiFactory != null) {
            return multiFactory;
        }
        String strInstantiationError = instantiationError(rawType);
        if (strInstantiationError != null) {
            return new net.sydalor.android.typeutil.ThrowingHandler(strInstantiationError, 0);
        }
        // With z false, reflection-free allocation is not attempted and the caller gets an error
        // handler.
        if (!z) {
            return new net.sydalor.android.typeutil.ThrowingHandler("Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type.", 3);
        }
        net.sydalor.android.typeutil.TypeFactory uiStateProvider = null;
        if (filterResult != ReflectionAccessFilter$FilterResult.ALLOW) {
            return new net.sydalor.android.typeutil.ThrowingHandler("Unable to create instance of " + rawType + "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.", 4);
        }
        // flag allows allocation without running a constructor. Without it the message names the
        // options. It adds a hint about keeping the no-argument constructor when the class reports
        // no declared constructors at all.
        if (this.flag) {
            uiStateProvider = new net.sydalor.android.identification.UiStateProvider(rawType, 17);
        } else {
            String str = "Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.";
            if (rawType.getDeclaredConstructors().length == 0) {
                str = com.lansano.otpublishers.headless.Internal.Helper.a.i(str, " Or adjust your R8 configuration to keep the no-args constructor of the class.");
            }
            uiStateProvider = new net.sydalor.android.typeutil.ThrowingHandler(str, 5);
        }
        return uiStateProvider;
    }

    /**
     * Returns null until a tracker exists; after that, it returns the activity the tracker last
     * recorded.
     */
    public Activity getCurrentActivity() {
        synchronized (this.first) {
            ActivityTracker tracker = (ActivityTracker) this.second;
            if (tracker == null) {
                return null;
            }
            return tracker.activity;
        }
    }

    /**
     * Registers the default-network callback at most once (flag) and only after at least one
     * listener is in the set. It reads the current connectivity from getActiveNetwork before
     * registering, so the state is known before the first callback. When registration throws, a
     * warning is logged (level 5 is Log.WARN) and flag stays false, so a later call retries.
     */
    public void registerNetworkCallback() {
        if (this.flag || ((HashSet) this.second).isEmpty()) {
            return;
        }
        com.lansano.otpublishers.headless.cmp.api.r networkMonitor = (com.lansano.otpublishers.headless.cmp.api.r) this.first;
        net.sydalor.android.suppliers.ConfigSource configSource = (net.sydalor.android.suppliers.ConfigSource) networkMonitor.e;
        networkMonitor.c_3 = ((ConnectivityManager) configSource.get()).getActiveNetwork() != null;
        boolean z = false;
        try {
            ((ConnectivityManager) configSource.get()).registerDefaultNetworkCallback((ConnectivityCallback) networkMonitor.f);
            z = true;
        } catch (RuntimeException e) {
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }
        this.flag = z;
    }

    /**
     * Returns a new instance that shares the tokenizer and flag but carries the given spec in
     * first. sourceSpec.getClass() makes a null argument throw NullPointerException.
     */
    public PlayerWrapper withSource(SourceSpec sourceSpec) {
        sourceSpec.getClass();
        Tokenizer tokenizer = (Tokenizer) this.second;
        return new PlayerWrapper(tokenizer, this.flag, sourceSpec, 17, false);
    }

    /**
     * Passes this instance to the tokenizer so the split sees its spec and flag, collects every
     * token in order, and returns a read-only list. getClass() rejects null input.
     */
    public List<String> tokenize(CharSequence charSequence) {
        charSequence.getClass();
        Iterator iterator = ((Tokenizer) this.second).split(this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (((TokenIterator) iterator).hasNext()) {
            arrayList.add((String) ((TokenIterator) iterator).next());
        }
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Does nothing once flag is set. For a logged-in user, it opens a report dialog when bootstrap
     * settings enable reporting reasons (value 1). Otherwise it flags the comment directly,
     * through the conversations client for conversation containers and the reviews API for
     * anything else. A logged-out user instead produces an analytics event and an authPressed
     * action for the listener. UUID.fromString throws IllegalArgumentException on malformed
     * comment ids.
     */
    @Override
    public void submitFlag() {
        if (this.flag) {
            return;
        }
        net.sydalor.android.comments3.CommentsController controller = (net.sydalor.android.comments3.CommentsController) this.second;
        CommentResponse comment = ((net.sydalor.android.viafour.CommentItem) this.first).comment;
        if (controller.authState.isLoggedIn()) {
            BootstrapResult bootstrapResult = controller.bootstrapStore.result;
            if (bootstrapResult != null) {
                BootstrapResult.Settings settings = bootstrapResult.settings;
                if (settings != null && settings.enableReportingReasons.intValue() == 1) {
                    net.sydalor.android.comments3.PreviewCommentsFragment previewCommentsFragment = controller.featuredView;
                    UUID sessionId = previewCommentsFragment.viewModel.sessionId;
                    UUID authorId = UUID.fromString(comment.a);
                    UUID contentId = UUID.fromString(comment.b);
                    ThemeState themeState = previewCommentsFragment.viewModel.theme;
                    net.sydalor.android.report.ReportDialogFragment reportDialogFragment = new net.sydalor.android.report.ReportDialogFragment();
                    reportDialogFragment.authorId = authorId;
                    reportDialogFragment.sessionId = sessionId;
                    reportDialogFragment.contentId = contentId;
                    reportDialogFragment.themeConfig = themeState;
                    reportDialogFragment.themeApplier = previewCommentsFragment.viewModel.themeApplier;
                    // The dialog's views exist only after it has been created. Before that, only
                    // the fields are set.
                    if (reportDialogFragment.rootView != null) {
                        reportDialogFragment.applyThemeToViews();
                    }
                    reportDialogFragment.n0(previewCommentsFragment.p(), "reportFragment");
                    return;
                }
            }
            if (controller.containerType == VFCommentsContainerType.conversations) {
                controller.conversationsClient.flagConversation(controller.appId, controller.containerId, UUID.fromString(comment.b), null, controller.authToken, new ConversationFlagCallback(9));
                return;
            }
            TaskWrapper taskWrapper = controller.reviewsClient;
            UUID uuid = controller.appId;
            UUID uuid2 = controller.containerId;
            UUID uuidFromString2 = UUID.fromString(comment.b);
            String str2 = controller.authToken;
            FailureCallback failureCallback2 = new FailureCallback(9);
            ((LiveReviewsApiService) taskWrapper.payload).flagReview(uuid.toString().toUpperCase(), uuid2.toString(), uuidFromString2.toString(), new FlagCommentRequest(null), str2).enqueue(new CallbackAdapter(failureCallback2, 26));
            return;
        }
        controller.analyticsTracker.trackEvent("livecomments_comment_flag", controller.containerName, controller.appId, controller.pageInfo);
        TypedHolder typedHolder = controller.actionListener;
        if (typedHolder != null) {
            ActionData actionData = new ActionData();
            VFAuthPromptType dislike = VFAuthPromptType.dislike;
            typedHolder.handleCommentAction(VFActionType.authPressed, actionData);
        }
    }

    /**
     * Searches the dispatcher's primary list in order for the first change whose id matches, and
     * returns its pressed state. Returns false when no change has that id.
     */
    public boolean getFlagForKey(long j) {
        Object obj;
        List list = (List) ((TaggedDispatcher) this.second).primary;
        int size = list.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                obj = null;
                break;
            }
            obj = list.get(i);
            if (PointerKey.equalsKey(((PointerChange) obj).id, j)) {
                break;
            }
            i++;
        }
        PointerChange change = (PointerChange) obj;
        if (change != null) {
            return change.pressed;
        }
        return false;
    }

    /**
     * Appends one '\n' and gives that single character a paragraph style whose line height is
     * packed from 0.5, so the gap is narrower than a normal line. renderNodes and flushBlock use
     * it as the spacer around lists.
     */
    public void appendNewline() {
        net.sydalor.android.dispatch11.TextBuilder textBuilder = (net.sydalor.android.dispatch11.TextBuilder) this.second;
        int length = textBuilder.text.length();
        StringBuilder sb = textBuilder.text;
        sb.append('\n');
        ParagraphSpanStyle paragraphSpanStyle = new ParagraphSpanStyle(0, TextUnitKt.pack(8589934592L, (float) 0.5d), null, 507);
        textBuilder.addStyle(paragraphSpanStyle, length, sb.length());
    }

    /**
     * Reads the primary value, the set state and the secondary value before calling consume.
     */
    public PlayerWrapper(StateHolder stateHolder) {
        this.kind = 11;
        this.first = stateHolder.getPrimary();
        this.flag = stateHolder.isSet();
        this.second = stateHolder.getSecondary();
        stateHolder.consume();
    }

    /**
     * Numbers only the direct li children; other child elements are skipped. The step is -1 for
     * reversed lists. A valid start attribute sets the first number; otherwise reversed lists
     * start at the item count and the rest start at 1. In an ol, an li value attribute resets the
     * counter from that item on. Examples: a reversed list with 3 items gives 3, 2, 1; start="5"
     * gives 5, 6, 7; value="10" on the second item gives 5, 10, 11. ul items get a null marker, so
     * the number is ignored.
     */
    public void renderOrderedList(Element element, int i) {
        int i2;
        boolean ordered = Intrinsics.areEqual(element.tag.name, "ol");
        ArrayList list = new ElementList(element.childElements());
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next2 = it.next();
            if (Intrinsics.areEqual(((Element) next2).tag.name, "li")) {
                arrayList.add(next2);
            }
        }
        if (element.hasAttr("reversed")) {
            i2 = -1;
        } else {
            i2 = 1;
        }
        String startAttr = element.attr("start");
        Intrinsics.checkNotNullExpressionValue(startAttr, "attr(...)");
        Integer startValue = StringsKt.toIntOrNull(startAttr);
        int number = startValue != null ? startValue.intValue() : i2 < 0 ? arrayList.size() : 1;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Node2 node2 = (Element) it2.next();
            if (ordered) {
                String valueAttr = node2.attr("value");
                Intrinsics.checkNotNullExpressionValue(valueAttr, "attr(...)");
                Integer itemValue = StringsKt.toIntOrNull(valueAttr);
                if (itemValue != null) {
                    number = itemValue.intValue();
                }
            }
            Intrinsics.checkNotNull(node2);
            String newString = ordered ? number + ".\u00a0" : null;
            StringBuilder sb = new StringBuilder();
            BooleanRef booleanHolder = new BooleanRef();
            // Each item starts with a fresh buffer and a true flag, so its first chunk carries the
            // marker.
            booleanHolder.element = true;
            List childNodes = node2.childNodes();
            Intrinsics.checkNotNullExpressionValue(childNodes, "childNodes(...)");
            appendListNodes(booleanHolder, this, i, sb, newString, childNodes);
            // The final flush is forced when the item emitted nothing, so an empty li still shows
            // its marker or bullet.
            appendFormattedBlock(sb, this, booleanHolder, newString, i, booleanHolder.element);
            number += i2;
        }
    }

    /**
     * Top-level renderer. Inline content collects in one buffer. An element with non-empty
     * selectNested flushes the buffer and is recursed into; when it is a block, a newline is added
     * before and after unless the output is already at a line start. A ul or ol flushes the buffer
     * and renders at depth 1. The last flush writes any trailing content.
     */
    public void renderNodes(List<? extends Node2> list) {
        net.sydalor.android.dispatch11.TextBuilder textBuilder = (net.sydalor.android.dispatch11.TextBuilder) this.second;
        StringBuilder sb = new StringBuilder();
        BooleanRef booleanHolder = new BooleanRef();
        for (Node2 node2 : list) {
            if (!(node2 instanceof Element) || (!Intrinsics.areEqual(((Element) node2).tag.name, "ul") && !Intrinsics.areEqual(((Element) node2).tag.name, "ol"))) {
                ArrayList array;
                if ((node2 instanceof Element) && !(array = ((Element) node2).selectNested()).isEmpty()) {
                    flushBlock(sb, booleanHolder, this);
                    if (((Element) node2).isBlock()) {
                        if (!this.flag) {
                            textBuilder.text.append('\n');
                        }
                        this.flag = true;
                    }
                    List childNodes = node2.childNodes();
                    Intrinsics.checkNotNullExpressionValue(childNodes, "childNodes(...)");
                    renderNodes(childNodes);
                    if (((Element) node2).isBlock()) {
                        if (!this.flag) {
                            textBuilder.text.append('\n');
                        }
                        this.flag = true;
                    }
                } else {
                    sb.append(node2.outerHtml());
                }
            } else {
                flushBlock(sb, booleanHolder, this);
                // A spacer goes before a list only when there is output already and it is not at a
                // line start, or when a list was just rendered, which separates back-to-back
                // lists.
                if (textBuilder.text.length() > 0 && (!this.flag || booleanHolder.element)) {
                    appendNewline();
                }
                renderOrderedList((Element) node2, 1);
                // Records that a list was just rendered, so the next flushed text is preceded by a
                // spacer line.
                booleanHolder.element = true;
            }
        }
        flushBlock(sb, booleanHolder, this);
    }

    /**
     * Runs only while the fragment is attached and its activity is not finishing; otherwise it
     * just logs at debug level. It dismisses the child fragment, picks the preference store and
     * parses the two stored status maps. It then continues with cached data when both
     * OT_CMP_PC_DATA and OT_CMP_VENDOR_DATA are non-empty, otherwise it logs the failure. Checked
     * exceptions, such as JSONException from malformed stored JSON, are rethrown through
     * sneakyThrow.
     */
    @Override
    public void onFailure(OTResponse response) {
        try {
            Intrinsics.checkNotNullParameter(response, "e");
            com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d fragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d) this.first;
            if (fragment.v()) {
                Activity activity = fragment.g();
                if (activity != null && !activity.isFinishing()) {
                    com.lansano.otpublishers.headless.cmp.ui.tv.fragments.f0 childFragment = fragment.z0;
                    if (childFragment != null) {
                        childFragment.h0();
                    }
                    Context context = (androidx.fragment.app.FragmentActivity) this.second;
                    Intrinsics.checkNotNullParameter(context, "ctx");
                    new JSONObject();
                    new JSONObject();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                    boolean useCmpPreferences = CmpFlags.useCmpPreferences;
                    String emptyText = "";
                    SharedPreferences profilePreferences;
                    SharedPreferences sharedProfilePreferences;
                    int multiProfile;
                    // Uses the profile store of variant 0, and logs the active profile id, when
                    // useCmpPreferences is on and multi-profile is enabled. Otherwise it checks
                    // again, choosing the default store by the same flag, and uses variant 1 when
                    // multi-profile is enabled. If neither applies it keeps the default file.
                    resolve: {
                        if (useCmpPreferences) {
                            SharedPreferences defaultPreferences = (useCmpPreferences
                                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                                    : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
                            if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                                String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                OTLogger.d("OTCMP", 3, "activeprofileId = " + activeProfileId);
                                profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 0);
                                sharedProfilePreferences = null;
                                multiProfile = 1;
                                break resolve;
                            }
                        }
                        SharedPreferences defaultPreferences = (CmpFlags.useCmpPreferences
                                ? new com.lansano.otpublishers.headless.Internal.Preferences.d(context, ".OT_CMP_DEFAULT_USER", 0)
                                : new com.lansano.otpublishers.headless.Internal.Preferences.d(context, "OTT_DEFAULT_USER", 0)).l();
                        if (!com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            multiProfile = 0;
                            profilePreferences = null;
                            sharedProfilePreferences = null;
                        } else {
                            String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            sharedProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(context, sharedPreferences, activeProfileId, 1);
                            profilePreferences = null;
                            multiProfile = 1;
                        }
                    }
                    // multiProfile is 0 whenever neither profile store was built, so in that case
                    // the default preferences stay selected.
                    if (CmpFlags.useCmpPreferences && multiProfile != 0) {
                        sharedPreferences = profilePreferences;
                    } else if (multiProfile != 0) {
                        sharedPreferences = sharedProfilePreferences;
                    }
                    String statusMap = PreferenceReader.readStatusMap(sharedPreferences, sharedPreferences);
                    String liStatusMap = sharedPreferences.getString("OT_CMP_LI_STATUS_MAP", null);
                    if (statusMap != null && statusMap.length() != 0) {
                        // The parsed objects are discarded, so the only effect is that malformed
                        // JSON throws here.
                        new JSONObject(statusMap);
                    }
                    if (liStatusMap != null && liStatusMap.length() != 0) {
                        new JSONObject(liStatusMap);
                    }
                    String pcData = sharedPreferences.getString("OT_CMP_PC_DATA", "");
                    JSONObject pcDataJson = pcData != null && pcData.length() != 0 ? new JSONObject(pcData) : new JSONObject();
                    String vendorData = sharedPreferences.getString("OT_CMP_VENDOR_DATA", "");
                    String vendorDataText = vendorData != null ? vendorData : emptyText;
                    if (!JsonChecks.isEmpty(pcDataJson) && vendorDataText.length() != 0) {
                        OTLogger.d("OTCMP", 4, "OTCMPTVParentContainerFragment: Network fetch failed. Falling back to cached/offline PC data.");
                        // flag, fixed at construction, picks which fragment continuation runs
                        // after the fallback, the same branch onSuccess takes.
                        if (this.flag) {
                            fragment.a();
                            return;
                        }
                        fragment.q0(null, false, false);
                        return;
                    }
                    OTLogger.h("OTCMP", "Failed to fetch PC Data and no cached data available: " + response);
                    return;
                }
            }
            OTLogger.d("OTCMP", 3, "OTCMPTVParentContainerFragment: Fragment not attached, skipping error handling");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Under the same attached and alive checks as onFailure, it clears
     * OT_CMP_PC_DATA_FETCH_REQUIRED in the resolved preference store. That write happens only when
     * the fragment's context is non-null. It then dismisses the child fragment and continues
     * exactly as the cached-data path of onFailure does.
     */
    @Override
    public void onSuccess(OTResponse otSuccessResponse) {
        Intrinsics.checkNotNullParameter(otSuccessResponse, "otSuccessResponse");
        com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d fragment = (com.lansano.otpublishers.headless.cmp.ui.tv.fragments.d) this.first;
        if (fragment.v()) {
            Activity activity = fragment.g();
            if (activity != null && !activity.isFinishing()) {
                Context t0 = fragment.t0;
                if (t0 != null) {
                    SharedPreferences sharedPreferences = t0.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0);
                    boolean useCmpPreferences = CmpFlags.useCmpPreferences;
                    // Starts as 1 and is set to 0 only when neither profile store applies,
                    // mirroring the selection in onFailure.
                    int multiProfile = 1;
                    SharedPreferences profilePreferences;
                    SharedPreferences sharedProfilePreferences;
                    resolve: {
                        if (useCmpPreferences) {
                            SharedPreferences defaultPreferences = (useCmpPreferences
                                    ? new com.lansano.otpublishers.headless.Internal.Preferences.d(t0, ".OT_CMP_DEFAULT_USER", 0)
                                    : new com.lansano.otpublishers.headless.Internal.Preferences.d(t0, "OTT_DEFAULT_USER", 0)).l();
                            if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                                String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                                OTLogger.d("OTCMP", 3, "activeprofileId = " + activeProfileId);
                                profilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(t0, sharedPreferences, activeProfileId, 0);
                                sharedProfilePreferences = null;
                                break resolve;
                            }
                        }
                        SharedPreferences defaultPreferences = (CmpFlags.useCmpPreferences
                                ? new com.lansano.otpublishers.headless.Internal.Preferences.d(t0, ".OT_CMP_DEFAULT_USER", 0)
                                : new com.lansano.otpublishers.headless.Internal.Preferences.d(t0, "OTT_DEFAULT_USER", 0)).l();
                        if (com.lansano.otpublishers.headless.Internal.Helper.a.B(Boolean.FALSE, defaultPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            String activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "");
                            sharedProfilePreferences = new com.lansano.otpublishers.headless.Internal.Preferences.a(t0, sharedPreferences, activeProfileId, 1);
                            profilePreferences = null;
                        } else {
                            profilePreferences = null;
                            sharedProfilePreferences = null;
                            multiProfile = 0;
                        }
                    }
                    if (CmpFlags.useCmpPreferences && multiProfile != 0) {
                        sharedPreferences = profilePreferences;
                    } else if (multiProfile != 0) {
                        sharedPreferences = sharedProfilePreferences;
                    }
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    Intrinsics.checkNotNullExpressionValue(editor, "editor");
                    editor.putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", false);
                    editor.apply();
                }
                com.lansano.otpublishers.headless.cmp.ui.tv.fragments.f0 childFragment = fragment.z0;
                if (childFragment != null) {
                    childFragment.h0();
                }
                if (this.flag) {
                    fragment.a();
                    return;
                }
                fragment.q0(null, false, false);
                return;
            }
        }
        OTLogger.d("OTCMP", 3, "OTCMPTVParentContainerFragment: Fragment not attached, skipping UI update");
    }

    /**
     * Requires a laid-out, enabled field, but unlike the other gesture entry points it accepts
     * empty text. It resets the drag index and cancels any running job before moving the cursor
     * with Anchor.DEFAULT without extending the selection.
     */
    @Override
    public boolean seekFromStart(long j) {
        TextFieldController textFieldController = (TextFieldController) this.second;
        LayoutHandle layoutHandle = textFieldController.layoutState;
        if (layoutHandle != null && layoutHandle.getLayoutResult() != null && textFieldController.isEnabled()) {
            textFieldController.dragIndex = -1;
            Releasable releasable = textFieldController.activeJob;
            if (releasable != null) {
                Releasable.release(releasable);
            }
            seekInternal(textFieldController.getValue(), j, false, Anchor.DEFAULT);
            return true;
        }
        return false;
    }

    @Override
    public boolean seekTo(long j) {
        TextFieldController textFieldController = (TextFieldController) this.second;
        if (textFieldController.isEnabled() && textFieldController.getValue().annotatedString.text.length() != 0) {
            LayoutHandle layoutHandle = textFieldController.layoutState;
            if (layoutHandle != null && layoutHandle.getLayoutResult() != null) {
                seekInternal(textFieldController.getValue(), j, false, Anchor.DEFAULT);
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a drag: it cancels the active job, records the start position, shows the handles and
     * selects with extend set. For a click count i of 2 or more, it saves the resulting handle and
     * sets flag, so release re-applies that selection unless a later seek moves it.
     */
    @Override
    public boolean startAt(long j, net.sydalor.android.factories.MultiAdapter multiAdapter, int i) {
        TextFieldController textFieldController = (TextFieldController) this.second;
        if (textFieldController.isEnabled() && textFieldController.getValue().annotatedString.text.length() != 0) {
            LayoutHandle layoutHandle = textFieldController.layoutState;
            if (layoutHandle != null && layoutHandle.getLayoutResult() != null) {
                Releasable releasable = textFieldController.activeJob;
                if (releasable != null) {
                    Releasable.release(releasable);
                }
                textFieldController.dragStartPosition = j;
                textFieldController.dragIndex = -1;
                textFieldController.setHandlesVisible(true);
                long position = seekInternal(textFieldController.getValue(), textFieldController.dragStartPosition, true, multiAdapter);
                if (i >= 2) {
                    this.flag = true;
                    this.first = new SelectionHandle(position);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Kind 5 describes a selection layout using getCrossStatus. Kind 19 prints the map. Kind 21
     * shows the request count and the pause flag. Every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "SingleSelectionLayout(isStartHandle=" + this.flag + ", crossed=" + getCrossStatus() + ", info=\n\t" + ((Bounds) this.second) + ")";
            case 19:
                return ((Map) this.first).toString();
            case 21:
                return super.toString() + "{numRequests=" + ((Set) this.first).size() + ", isPaused=" + this.flag + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Treats null as already removed and returns true. Both removals always run, because their
     * results are stored before the test. The item is cleared only if it was found in at least one
     * set, and the return value says whether it was found.
     */
    public boolean removeEntry(net.sydalor.android.loadrequests.RemovableItem removableItem) {
        if (removableItem == null) {
            return true;
        }
        boolean removedFromFirst = ((Set) this.first).remove(removableItem);
        boolean removedFromSecond = ((HashSet) this.second).remove(removableItem);
        if (removedFromSecond || removedFromFirst) {
            removableItem.clear();
        }
        return removedFromSecond || removedFromFirst;
    }

    /**
     * Compares start and end offsets: 3 and 7 give NOT_CROSSED, 7 and 3 give CROSSED, and equal
     * offsets give COLLAPSED.
     */
    public CrossStatus getCrossStatus() {
        Bounds startInfo = (Bounds) this.second;
        int startOffset = startInfo.startOffset;
        int endOffset = startInfo.endOffset;
        return startOffset < endOffset ? CrossStatus.NOT_CROSSED : startOffset > endOffset ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
    }

    /**
     * Delegates the selection update to the controller and returns the packed position. A position
     * that differs from the handle saved by startAt clears flag, so release will not restore the
     * old selection. A collapsed result shows the cursor handle; anything else shows selection
     * handles.
     */
    public long seekInternal(TextValue value, long j, boolean z, net.sydalor.android.factories.MultiAdapter multiAdapter) {
        TextFieldController textFieldController = (TextFieldController) this.second;
        long position = TextFieldController.updateSelection(textFieldController, value, j, z, false, multiAdapter, false);
        if (!SelectionHandle.isSame(position, (SelectionHandle) this.first)) {
            this.flag = false;
        }
        textFieldController.setHandleState(SelectionHandle.isCollapsed(position) ? HandleState.Cursor : HandleState.Selection);
        return position;
    }

    /**
     * Returns false only when this instance has a region in first, the other is non-null, both
     * flags match and both start and end offsets are equal. A null argument, or a missing region
     * on this side, counts as changed.
     */
    public boolean hasChanged(PlayerWrapper playerWrapper) {
        if (((SelectionRegion) this.first) != null && playerWrapper != null && this.flag == playerWrapper.flag) {
            Bounds startInfo = (Bounds) this.second;
            Bounds other = (Bounds) playerWrapper.second;
            if (startInfo.startOffset == other.startOffset && startInfo.endOffset == other.endOffset) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same checks as seekTo, but it uses the caller's adapter instead of Anchor.DEFAULT.
     */
    @Override
    public boolean trySeek(long j, net.sydalor.android.factories.MultiAdapter multiAdapter) {
        TextFieldController textFieldController = (TextFieldController) this.second;
        if (textFieldController.isEnabled() && textFieldController.getValue().annotatedString.text.length() != 0) {
            LayoutHandle layoutHandle = textFieldController.layoutState;
            if (layoutHandle != null && layoutHandle.getLayoutResult() != null) {
                seekInternal(textFieldController.getValue(), j, false, multiAdapter);
                return true;
            }
        }
        return false;
    }

    /**
     * Equal models always match. Otherwise only two FieldDescriptor classifiers are compared
     * structurally, using flag and a callback built from the two stored message descriptors. Any
     * other pair of classifiers returns false.
     */
    @Override
    public boolean sameItems(net.sydalor.android.types.ItemModel itemModel, net.sydalor.android.types.ItemModel itemModel2) {
        boolean z = this.flag;
        net.sydalor.android.descriptors.MessageDescriptor messageDescriptor = (net.sydalor.android.descriptors.MessageDescriptor) this.first;
        net.sydalor.android.descriptors.MessageDescriptor messageDescriptor2 = (net.sydalor.android.descriptors.MessageDescriptor) this.second;
        Intrinsics.checkNotNullParameter(messageDescriptor, "$a");
        Intrinsics.checkNotNullParameter(messageDescriptor2, "$b");
        Intrinsics.checkNotNullParameter(itemModel, "c1");
        Intrinsics.checkNotNullParameter(itemModel2, "c2");
        if (itemModel.equals(itemModel2)) {
            return true;
        }
        ClassifierDescriptor firstDescriptor = itemModel.getDescriptor();
        ClassifierDescriptor secondDescriptor = itemModel2.getDescriptor();
        if (!(firstDescriptor instanceof FieldDescriptor) || !(secondDescriptor instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) firstDescriptor;
        FieldDescriptor fieldDescriptor2 = (FieldDescriptor) secondDescriptor;
        ComparisonCallback comparisonCallback = new ComparisonCallback(7, messageDescriptor, messageDescriptor2);
        return DescriptorEquivalence.INSTANCE.areEquivalent(fieldDescriptor, fieldDescriptor2, z, comparisonCallback);
    }
}
