/*
 * Wraps one untyped target object and reads it according to the constructor used, so each method
 * only works for the matching target. The target can be a name-to-list map for the multi-value
 * methods, ad targeting data, an int map used as a measurement cache, a bounded recycling deque, a
 * fragment effect operation, a bundle delegate, a service host, annotations or type info. A method
 * whose cast does not fit the target throws ClassCastException. Subclasses supply self,
 * buildRequest, createMeasuredItem and initialize.
 */
package net.sydalor.android.pool;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.SpecialEffectsController;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import com.lansano.otpublishers.headless.UI.fragment.e0;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.annotations.AnnotationHolder;
import net.sydalor.android.annotations.AnnotationSet;
import com.google.android.gms.common.internal.Preconditions;
import net.sydalor.android.clock.Clock;
import net.sydalor.android.effects.EffectOperation;
import net.sydalor.android.effects.ViewStates;
import net.sydalor.android.entry.ValueEntry;
import net.sydalor.android.futures.FutureFactory;
import net.sydalor.android.layout.ItemFactory;
import net.sydalor.android.layout.MeasuredItem;
import net.sydalor.android.lifecycle.BundleDelegate;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.maps.IntMap;
import net.sydalor.android.maps.IntMaps;
import net.sydalor.android.measure.MeasurableItem;
import net.sydalor.android.receiver.TypedReceiver;
import net.sydalor.android.request.BuiltRequest;
import net.sydalor.android.service.ServiceConfig;
import net.sydalor.android.service.ServiceHost;
import net.sydalor.android.service.ServiceProvider;
import net.sydalor.android.service.Worker;
import net.sydalor.android.source.ValueSource;
import net.sydalor.android.state.BundleHandler;
import net.sydalor.android.targeting.TargetingData;
import net.sydalor.android.tasks.TaskHandle;
import net.sydalor.android.types.TypeInfo;
import net.sydalor.android.util.CharTable;
import net.sydalor.android.values.Values;
import net.sydalor.android.values.ValuesBuilder;
import net.sydalor.android.values.ValuesMap;

public abstract class BaseWrapper implements ServiceProvider, BundleHandler, AnnotationHolder, ValuesBuilder,
        ValueSource, TypedReceiver {
    /**
     * Set by every constructor. Only toString reads it, and it prints the list target only when
     * the kind is 3.
     */
    public final int kind;
    /**
     * Its class is fixed by the constructor and it is cast again on each use.
     */
    public Object target;

    public BaseWrapper(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Always throws. With 1 it reports the annotations getter returning null as
     * IllegalStateException. Any other value reports a null constructor argument named annotations
     * as IllegalArgumentException; for example, 0 formats the message with "annotations", the
     * class path and "<init>".
     */
    public static void throwAnnotationsNull(int i) {
        String s = i != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] os = new Object[i != 1 ? 3 : 2];
        if (i != 1) {
            os[0] = "annotations";
        } else {
            os[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        }
        if (i != 1) {
            os[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
        } else {
            os[1] = "getAnnotations";
        }
        if (i != 1) {
            os[2] = "<init>";
        }
        String message = String.format(s, os);
        throw i != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Always throws. Both 1 (getType) and 2 (getOriginal) report a null return as
     * IllegalStateException. Any other value reports a null receiverType constructor argument as
     * IllegalArgumentException.
     */
    public static void throwReceiverNull(int i) {
        String s = i != 1 && i != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] os = new Object[i != 1 && i != 2 ? 3 : 2];
        if (i != 1 && i != 2) {
            os[0] = "receiverType";
        } else {
            os[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        if (i != 1) {
            if (i != 2) {
                os[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
            } else {
                os[1] = "getOriginal";
            }
        } else {
            os[1] = "getType";
        }
        if (i != 1 && i != 2) {
            os[2] = "<init>";
        }
        String message = String.format(s, os);
        throw i != 1 && i != 2 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    @Override
    public ServiceConfig getConfig() {
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        ((BundleDelegate) target).onCreate(bundle);
    }

    /**
     * checkValue runs before the list is created, and repeated appends keep every value in order.
     */
    @Override
    public void append(String name, String value) {
        checkValue(value);
        getOrCreateList(name).add(value);
    }

    @Override
    public void onSaveState(Bundle bundle) {
        ((BundleDelegate) target).onSaveState(bundle);
    }

    @Override
    public List getValues() {
        return (List) target;
    }

    /**
     * True for an empty list or for exactly one constant entry. Two or more entries give false.
     */
    @Override
    public boolean isConstant() {
        List values = (List) target;
        return values.isEmpty() || values.size() == 1 && ((ValueEntry) values.get(0)).isConstant();
    }

    /**
     * A comma only causes a warning. The value is still stored unchanged, replacing any earlier
     * value under that key.
     */
    public BaseWrapper addCustomTargeting(String key, String value) {
        if (!TextUtils.isEmpty(value) && value.contains(",")) {
            int length = value.length();
            LogTree.warn(new StringBuilder(length + 108).append("Value ").append(value)
                    .append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.")
                    .toString());
        }
        ((Bundle) ((TargetingData) target).customTargeting).putString(key, value);
        return self();
    }

    /**
     * A null list changes nothing. Otherwise the items are joined into one string, so ["a","b"] is
     * stored as "a,b", and a single item "x,y" can no longer be told apart from two items.
     */
    public BaseWrapper addCustomTargetingValues(String key, List values) {
        if (values != null) {
            for (String value : (List<String>) values) {
                if (!TextUtils.isEmpty(value) && value.contains(",")) {
                    int length = value.length();
                    LogTree.warn(new StringBuilder(length + 108).append("Value ").append(value)
                            .append(" contains invalid character ',' (comma). The server will parse it as a list of comma-separated values.")
                            .toString());
                }
            }
            TargetingData data = (TargetingData) this.target;
            String joined = TextUtils.join(",", values);
            ((Bundle) data.customTargeting).putString(key, joined);
        }
        return self();
    }

    /**
     * Keywords are kept in a set, so adding a duplicate has no effect.
     */
    public void addKeyword(String keyword) {
        ((HashSet) ((TargetingData) target).keywords).add(keyword);
    }

    /**
     * Extras are keyed by the adapter's class name, replacing earlier extras for that class. For
     * AdMobAdapter with the _emulatorLiveAds flag set, the test device id that the targeting
     * constructor registered is removed again.
     */
    public BaseWrapper addNetworkExtras(Class adapterClass, Bundle bundle) {
        TargetingData data = (TargetingData) this.target;
        ((Bundle) data.networkExtras).putBundle(adapterClass.getName(), bundle);
        if (adapterClass.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((HashSet) data.testDevices).remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
        return self();
    }

    /**
     * Values are checked and appended one at a time, so a failing check leaves the earlier values
     * added. The list is created even when the values are empty.
     */
    @Override
    public void addAll(String name, Iterable values) {
        List orCreateList = getOrCreateList(name);
        for (String str : (Iterable<String>) values) {
            checkValue(str);
            orCreateList.add(str);
        }
    }

    public abstract BuiltRequest buildRequest();

    /**
     * This is a hook that does nothing here, so every name and value is accepted.
     */
    public void checkName(String name) {
    }

    public void checkValue(String value) {
    }

    @Override
    public void clear() {
        ((Map) this.target).clear();
    }

    @Override
    public boolean contains(String name) {
        return ((Map) this.target).containsKey(name);
    }

    /**
     * Gives a read-only view of the live map, so later changes to the map show through it.
     */
    @Override
    public Set entries() {
        Set set = ((Map) this.target).entrySet();
        Set unmodifiableSet = Collections.unmodifiableSet(set);
        return unmodifiableSet;
    }

    /**
     * Returns the stored list itself, so changes to it change the map. Returns null for an unknown
     * name.
     */
    @Override
    public List getAll(String name) {
        return (List) ((Map) this.target).get(name);
    }

    /**
     * The name is checked only when a new list is about to be inserted. A failing check therefore
     * leaves the map unchanged, and existing names are never checked again.
     */
    public List getOrCreateList(String name) {
        Map map = (Map) this.target;
        List list = (List) map.get(name);
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList();
        checkName(name);
        map.put(name, arrayList);
        return arrayList;
    }

    @Override
    public boolean isEmpty() {
        return ((Map) this.target).isEmpty();
    }

    @Override
    public Set names() {
        // This is the map's live key set.
        return ((Map) this.target).keySet();
    }

    /**
     * Keeps the existing list object but leaves the single new value as its only entry.
     */
    public void set(String str, String str2) {
        checkValue(str2);
        List orCreateList = getOrCreateList(str);
        orCreateList.clear();
        orCreateList.add(str2);
    }

    /**
     * Returns null both for an unknown name and for an empty list.
     */
    public String getFirst(String str) {
        List list = getAll(str);
        return list != null ? (String) CollectionsKt.firstOrNull(list) : null;
    }

    public void appendAll(Values stringValues) {
        stringValues.forEach(new e0(this, 15));
    }

    /**
     * Memoizes per index. The first call measures every item the factory returns and caches that
     * list. Later calls for the same index return the cached list even when the constraints
     * differ.
     */
    public List measureItems(ItemFactory factory, int index, long constraints) {
        IntMap cache = (IntMap) this.target;
        List cached = (List) cache.get(index);
        if (cached != null) {
            return cached;
        }
        List items = factory.itemsAt(index);
        int size = items.size();
        ArrayList measured = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            measured.add(((MeasurableItem) items.get(i)).measure(constraints));
        }
        cache.set(index, measured);
        return measured;
    }

    /**
     * A missing view counts as a null state. Two different states give false only when one of them
     * is VISIBLE: current null with final VISIBLE gives false, while two different non-visible
     * states give true.
     */
    public boolean isVisibilityUnchanged() {
        EffectOperation operation = (EffectOperation) this.target;
        View view = operation.fragment.view;
        SpecialEffectsController.Operation.State state;
        if (view != null) {
            state = ViewStates.stateOf(view);
        } else {
            state = null;
        }
        SpecialEffectsController.Operation.State finalState = operation.finalState;
        if (state != finalState) {
            SpecialEffectsController.Operation.State visible = SpecialEffectsController.Operation.State.VISIBLE;
            if (state == visible || finalState == visible) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds at most 20 items. When the queue is full, returned items are dropped instead of
     * queued.
     */
    public void recycle(Poolable item) {
        ArrayDeque queue = (ArrayDeque) this.target;
        if (queue.size() < 20) {
            queue.offer(item);
        }
    }

    @Override
    public Worker getWorker() {
        throw null;
    }

    @Override
    public Context getContext() {
        throw null;
    }

    /**
     * A null, empty or over-512-character URL throws before anything is stored. For example, a
     * 513-character URL leaves the old URL in place.
     */
    public void setContentUrl(String contentUrl) {
        Preconditions.checkNotNull(contentUrl, "Content URL must be non-null.");
        Preconditions.checkNotEmpty(contentUrl, "Content URL must be non-empty.");
        Preconditions.checkArgument(contentUrl.length() <= 512, "Content URL must not exceed %d in length.  Provided length was %d.", 512,
                contentUrl.length());
        ((TargetingData) target).contentUrl = contentUrl;
    }

    /**
     * Clears the list first, then adds each non-empty URL in order; null or empty ones are skipped
     * with a warning.
     */
    public void setNeighboringContentUrls(List urls) {
        ArrayList neighboringUrls = (ArrayList) ((TargetingData) target).neighboringUrls;
        neighboringUrls.clear();
        for (String url : (List<String>) urls) {
            if (TextUtils.isEmpty(url)) {
                LogTree.warn("neighboring content URL should not be null or empty");
                continue;
            }
            neighboringUrls.add(url);
        }
    }

    /**
     * A null target is reported as a null return from this getter, and the throw after the helper
     * call is never reached.
     */
    @Override
    public AnnotationSet getAnnotations() {
        AnnotationSet annotations = (AnnotationSet) this.target;
        if (annotations == null) {
            throwAnnotationsNull(1);
            throw null;
        }
        return annotations;
    }

    /**
     * Works like getAnnotations, but reports through the getType case.
     */
    @Override
    public TypeInfo getType() {
        TypeInfo type = (TypeInfo) this.target;
        if (type == null) {
            throwReceiverNull(1);
            throw null;
        }
        return type;
    }

    /**
     * Turns the task handle target into a ListenableFuture through the shared default factory.
     */
    public ListenableFuture asFuture() {
        return FutureFactory.DEFAULT.toFuture((TaskHandle) target);
    }

    /**
     * Runs the initialization check on the host's worker before the worker checks the calling
     * thread.
     */
    public void verifyThread() {
        Worker worker = ((ServiceHost) target).worker;
        ServiceHost.ensureInitialized(worker);
        worker.verifyThread();
    }

    @Override
    public String toString() {
        // Kind 3 prints "values=[...]" for its list, or an empty string when the list is empty.
        // Every other kind uses the default object text.
        switch (this.kind) {
            case 3:
                {
                    StringBuilder sb = new StringBuilder();
                    List list = (List) this.target;
                    if (!list.isEmpty()) {
                        sb.append("values=");
                        sb.append(Arrays.toString(list.toArray()));
                    }
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        ((BundleDelegate) target).onRestoreState(bundle);
    }

    @Override
    public Clock getClock() {
        throw null;
    }

    @Override
    public com.lansano.otpublishers.headless.Internal.Helper.f getHelper() {
        throw null;
    }

    /**
     * Creates a target for the given kind. Kind 5 gets a task handle pointing back at this wrapper
     * and 6 a new int map. Kind 8 leaves the target null. Kind 10 gets a values map, 14 a Kotlin
     * deque and 15 targeting data. Any other kind gets a deque sized for 20, the same as the
     * recycle limit.
     */
    public BaseWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = new TaskHandle(this, 4);
                return;
            case 6:
                {
                    // Only reads the shared empty map; the value is unused.
                    IntMap empty = IntMaps.EMPTY;
                    this.target = new IntMap();
                    return;
                }
            case 8:
                return;
            case 10:
                this.target = new ValuesMap();
                return;
            case 14:
                this.target = new kotlin.collections.ArrayDeque<>();
                return;
            case 15:
                {
                    // New targeting data starts with this test device registered; addNetworkExtras
                    // may remove it.
                    TargetingData data = new TargetingData();
                    this.target = data;
                    ((HashSet) data.testDevices).add("B3EEABB8EE11C2BE770B684D95219ECB");
                    return;
                }
            default:
                {
                    // Only reads the shared table; the value is unused.
                    char[] table = CharTable.VALUES;
                    this.target = new ArrayDeque<>(20);
                    return;
                }
        }
    }

    /**
     * A null host is rejected here, so verifyThread always has a target to read.
     */
    public BaseWrapper(ServiceHost host) {
        this.kind = 2;
        Preconditions.checkNotNull(host);
        this.target = host;
    }

    /**
     * A null set throws IllegalArgumentException that names the annotations argument.
     */
    public BaseWrapper(AnnotationSet annotations) {
        this.kind = 7;
        if (annotations == null) {
            throwAnnotationsNull(0);
            throw null;
        }
        this.target = annotations;
    }

    /**
     * A null type throws IllegalArgumentException that names the receiverType argument.
     */
    public BaseWrapper(TypeInfo type) {
        this.kind = 13;
        if (type == null) {
            throwReceiverNull(0);
            throw null;
        }
        this.target = type;
    }

    public BaseWrapper(EffectOperation operation) {
        this.kind = 12;
        this.target = operation;
    }

    /**
     * Always ready in this base class.
     */
    @Override
    public boolean isReady() {
        return true;
    }

    public abstract MeasuredItem createMeasuredItem(int index, int count, long constraints, int flags);

    /**
     * Returned by the chaining targeting methods.
     */
    public abstract BaseWrapper self();

    public abstract void initialize();
}
