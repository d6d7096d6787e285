/*
 * Runs one of seven small transformations on two inputs, picked by the mode fixed at construction.
 * Mode 0 folds segment entry and exit events into EntryExitAggregations. Mode 1 replaces the
 * update part of a CombinedState, mode 2 applies a default request to an outgoing request, and
 * mode 3 migrates preference values. Mode 4 attaches a status to a successful Result, and modes 5
 * and 6 pair a value with an SdkConfiguration number. i() builds a fresh instance for each call,
 * stores both inputs in first and second, then runs invokeSuspend at once. Mode 2 instances come
 * from the plugin constructor instead.
 */
package net.sydalor.android.tracking;

import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.lambdas2.DataClassHelpers;
import net.sydalor.android.combined.CombinedState;
import net.sydalor.android.events2.EventEntity;
import net.sydalor.android.result.Result;
import net.sydalor.android.result.SuccessResult;
import net.sydalor.android.status.Status;
import net.sydalor.android.update.StateUpdate;

public final class SegmentStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Picks the branch in both invokeSuspend and i(); values 0 to 5 have their own branches and
     * any other value takes the default branch, which pairs a string with SdkConfiguration.x.
     */
    public final int mode;
    /**
     * First input of the current call; i() sets it on a fresh instance before invokeSuspend reads
     * it.
     */
    public Object first;
    /**
     * Second input; for mode 2 it holds the gp0.f plugin passed to the plugin constructor, and i()
     * reads it back from there.
     */
    public Object second;

    /**
     * i is the arity handed to SuspendLambda (i() always passes 3) and i2 is the mode.
     */
    public SegmentStateContinuation(int i, net.sydalor.android.pq0.d continuation, int i2) {
        super(i, continuation);
        this.mode = i2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int mode = this.mode;
        // port and index are used only by the mode 2 URL rebuild; port stays null unless the
        // default URL names a nonzero port.
        Integer port = null;
        int index = 0;
        switch (mode) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    // The fold starts from the aggregations passed in; each counted event replaces
                    // this local with a new EntryExitAggregations built from copied sets, so the
                    // starting object's sets are only read.
                    EntryExitAggregations aggregations = (EntryExitAggregations) this.first;
                    // Events with other names are skipped, and so are entry or exit events whose
                    // segment_number is missing or not an Integer, for example a Long or a String.
                    for (EventEntity event : (List<EventEntity>) this.second) {
                        String name = event.name;
                        Map properties = event.properties;
                        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SegmentEntry")) {
                            Object segmentNumber = properties.get("segment_number");
                            Number number;
                            if (segmentNumber instanceof Integer) {
                                number = (Integer) segmentNumber;
                            } else {
                                number = null;
                            }
                            if (number != null) {
                                // One number feeds both tracks: as the string cohortId for the
                                // cohort sets and as segmentId from qt0.w.Z for the segment sets;
                                // a null segmentId is never added to a segment set, while the
                                // cohort sets change on every counted event.
                                String cohortId = String.valueOf(number.intValue());
                                aggregations.getClass();
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cohortId, "cohortId");
                                Integer segmentId = net.sydalor.android.qt0.w.Z(cohortId);
                                Set enteredSegments = CollectionsKt.toMutableSet((Iterable) aggregations.enteredSegments);
                                Iterable previousExitedSegments = (Iterable) aggregations.exitedSegments;
                                Set exitedSegments = CollectionsKt.toMutableSet(previousExitedSegments);
                                Set enteredCohorts = CollectionsKt.toMutableSet((Iterable) aggregations.enteredCohorts);
                                Set previousExitedCohorts = aggregations.exitedCohorts;
                                Set exitedCohorts = CollectionsKt.toMutableSet((Iterable) previousExitedCohorts);
                                // An entry cancels a pending exit, otherwise it is recorded as an entry
                                if (CollectionsKt.contains(previousExitedSegments, segmentId)) {
                                    net.sydalor.android.ar0.n0.a((Collection) exitedSegments).remove(segmentId);
                                } else if (segmentId != null) {
                                    enteredSegments.add(segmentId);
                                }
                                // Traced for number 5 from empty sets: an entry gives
                                // enteredCohorts {"5"}; a following exit finds "5" entered and
                                // removes it, leaving all four sets empty. An exit then an entry
                                // first records "5" as exited and then clears it. A repeated entry
                                // adds "5" again, which the set ignores.
                                if (previousExitedCohorts.contains(cohortId)) {
                                    exitedCohorts.remove(cohortId);
                                } else {
                                    enteredCohorts.add(cohortId);
                                }
                                aggregations = new EntryExitAggregations(enteredSegments, exitedSegments, enteredCohorts, exitedCohorts);
                            }
                            // continue stops an entry event from also being tested as an exit.
                            continue;
                        }
                        if (kotlin.jvm.internal.Intrinsics.areEqual(name, "SegmentExit")) {
                            Object segmentNumber = properties.get("segment_number");
                            Number number;
                            if (segmentNumber instanceof Integer) {
                                number = (Integer) segmentNumber;
                            } else {
                                number = null;
                            }
                            if (number != null) {
                                String cohortId = String.valueOf(number.intValue());
                                aggregations.getClass();
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cohortId, "cohortId");
                                Integer segmentId = net.sydalor.android.qt0.w.Z(cohortId);
                                Iterable previousEnteredSegments = (Iterable) aggregations.enteredSegments;
                                Set enteredSegments = CollectionsKt.toMutableSet(previousEnteredSegments);
                                Set exitedSegments = CollectionsKt.toMutableSet((Iterable) aggregations.exitedSegments);
                                Set previousEnteredCohorts = aggregations.enteredCohorts;
                                Set enteredCohorts = CollectionsKt.toMutableSet((Iterable) previousEnteredCohorts);
                                Set exitedCohorts = CollectionsKt.toMutableSet((Iterable) aggregations.exitedCohorts);
                                // An exit cancels a pending entry, otherwise it is recorded as an exit
                                if (CollectionsKt.contains(previousEnteredSegments, segmentId)) {
                                    net.sydalor.android.ar0.n0.a((Collection) enteredSegments).remove(segmentId);
                                } else if (segmentId != null) {
                                    exitedSegments.add(segmentId);
                                }
                                // Mirrors the entry branch with the roles of the entered and
                                // exited sets swapped.
                                if (previousEnteredCohorts.contains(cohortId)) {
                                    enteredCohorts.remove(cohortId);
                                } else {
                                    exitedCohorts.add(cohortId);
                                }
                                aggregations = new EntryExitAggregations(enteredSegments, exitedSegments, enteredCohorts, exitedCohorts);
                            }
                        }
                    }
                    // The result keeps only the net change per segment and cohort over the whole
                    // list.
                    return aggregations;
                }
            case 1:
                {
                    CombinedState state = (CombinedState) this.first;
                    StateUpdate update = (StateUpdate) this.second;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    net.sydalor.android.logging.LogTree tree = net.sydalor.android.logging.LogTree.a;
                    Objects.toString(state);
                    Objects.toString(update);
                    Object[] args = new Object[0];
                    tree.getClass();
                    net.sydalor.android.logging.LogTree.e(args);
                    // Keeps the first two parts of the state and takes the third from
                    // update.value, returning a new CombinedState instead of changing the old one.
                    return new CombinedState(state.first, state.second, update.value);
                }
            case 2:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    net.sydalor.android.zp0.e requestContext = (net.sydalor.android.zp0.e) this.first;
                    // The URL text is captured before any change so the closing log line can show
                    // both the old and the new form.
                    String originalUrl = ((net.sydalor.android.kp0.d) requestContext.b_3).a.toString();
                    // The request's headers are passed to this fresh gp0.e's headers through
                    // rx0.g.i, then plugin.a runs on it. Its URL and attributes then fill gaps in
                    // the request, and its headers replace the request's at the end.
                    net.sydalor.android.gp0.e defaultRequest = new net.sydalor.android.gp0.e();
                    net.sydalor.android.gp0.f plugin = (net.sydalor.android.gp0.f) this.second;
                    net.sydalor.android.kp0.d request = (net.sydalor.android.kp0.d) requestContext.b_3;
                    net.sydalor.android.op0.u requestHeaders = request.c_3;
                    net.sydalor.android.bw.a defaultHeaders = defaultRequest.a;
                    net.sydalor.android.rx0.g.i(defaultHeaders, requestHeaders);
                    plugin.a.invoke(defaultRequest);
                    net.sydalor.android.op0.n0 defaultUrl = defaultRequest.b.b();
                    net.sydalor.android.op0.l0 defaultProtocol = defaultUrl.a;
                    net.sydalor.android.gp0.a companion = net.sydalor.android.gp0.f.b;
                    net.sydalor.android.op0.j0 url = request.a;
                    // A request protocol equal to op0.l0.c is replaced by the default URL's
                    // protocol before the host check, so the rebuild below also picks up the
                    // replaced value from url.a_4.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(url.a_4, net.sydalor.android.op0.l0.c)) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultProtocol, "<set-?>");
                        url.a_4 = defaultProtocol;
                    }
                    // Without a host the request url is rebuilt on top of the default url
                    if (url.b.length() <= 0) {
                        net.sydalor.android.op0.j0 builder = new net.sydalor.android.op0.j0();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultProtocol, "<set-?>");
                        builder.a_4 = defaultProtocol;
                        String host = defaultUrl.b;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "<set-?>");
                        builder.b = host;
                        int specifiedPort = defaultUrl.c;
                        Integer boxedPort = specifiedPort;
                        // A port of 0 counts as unset: with defaultUrl.c at 8080 the builder gets
                        // 8080, and with 0 it falls back to defaultProtocol.b.
                        if (specifiedPort != 0) {
                            port = boxedPort;
                        }
                        builder.c_3 = port != null ? port.intValue() : defaultProtocol.b;
                        net.sydalor.android.rx0.g.P(builder, (String) defaultUrl.i.getValue());
                        builder.e = (String) defaultUrl.k.getValue();
                        builder.f = (String) defaultUrl.l.getValue();
                        net.sydalor.android.op0.h0 parameters = new net.sydalor.android.op0.h0(10);
                        parameters.U0(net.sydalor.android.rv.e.v((String) defaultUrl.j.getValue()));
                        builder.i = parameters;
                        builder.j = new net.sydalor.android.ak0.m0(parameters);
                        String fragment = (String) defaultUrl.m.getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "<set-?>");
                        builder.g_2 = fragment;
                        builder.d = defaultUrl.g;
                        // Request values then override the defaults: its protocol always, its port
                        // only when nonzero, and its fragment only when non-empty.
                        net.sydalor.android.op0.l0 requestProtocol = url.a_4;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestProtocol, "<set-?>");
                        builder.a_4 = requestProtocol;
                        int requestPort = url.c_3;
                        if (requestPort != 0) {
                            builder.c_3 = requestPort;
                        }
                        List segments = builder.h;
                        List requestSegments = url.h;
                        // Traced: default [api, v1, items] with request [users] drops the
                        // default's last segment and gives [api, v1, users]. A request whose first
                        // segment is empty, such as ["", users], or an empty default path uses the
                        // request segments alone. An empty request path keeps the default ones.
                        if (!requestSegments.isEmpty()) {
                            if (segments.isEmpty() || ((CharSequence) CollectionsKt.first(requestSegments)).length() == 0) {
                                segments = requestSegments;
                            } else {
                                int size = segments.size();
                                // Capacity is the request size plus the default size, minus the
                                // one default segment that is dropped.
                                List merged = CollectionsKt.createListBuilder(requestSegments.size() + size - 1);
                                int last = segments.size() - 1;
                                for (; index < last; index++) {
                                    merged.add(segments.get(index));
                                }
                                merged.addAll((Collection) requestSegments);
                                segments = CollectionsKt.build(merged);
                            }
                        }
                        builder.d(segments);
                        if (url.g_2.length() > 0) {
                            String requestFragment = url.g_2;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestFragment, "<set-?>");
                            builder.g_2 = requestFragment;
                        }
                        // The default parameters are copied aside first because builder.i is
                        // replaced by the request's parameters on the next lines.
                        net.sydalor.android.bw.a defaultParameters = new net.sydalor.android.op0.h0(10);
                        net.sydalor.android.rx0.g.i(defaultParameters, builder.i);
                        net.sydalor.android.op0.g0 requestParameters = url.i;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestParameters, "value");
                        builder.i = requestParameters;
                        builder.j = new net.sydalor.android.ak0.m0(requestParameters);
                        // Defaults fill only keys the request lacks, and a key the request has
                        // keeps all of its own values: default {page=[1], lang=[en]} with request
                        // {page=[2]} gives page=[2] and lang=[en].
                        for (Map.Entry entry : (Set<Map.Entry>) defaultParameters.entries()) {
                            String key = (String) entry.getKey();
                            List values = (List) entry.getValue();
                            if (!builder.i.contains(key)) {
                                builder.i.Z(key, (Iterable) values);
                            }
                        }
                        // w40.u.J then receives the request url together with the merged builder.
                        net.sydalor.android.w40.u.J(url, builder);
                    }
                    net.sydalor.android.vp0.g defaultAttributes = defaultRequest.c;
                    // Attributes follow the same rule: each default key is copied onto request.f
                    // only when the request has no entry for it, iterating over a list copy of the
                    // default keys.
                    for (Iterator iterator = ((Iterable) CollectionsKt.toList((Iterable) defaultAttributes.c().keySet())).iterator(); iterator.hasNext();) {
                        net.sydalor.android.vp0.a key = (net.sydalor.android.vp0.a) iterator.next();
                        net.sydalor.android.vp0.g attributes = request.f;
                        attributes.getClass();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                        if (!attributes.c().containsKey(key)) {
                            request.f.e(key, defaultAttributes.b(key));
                        }
                    }
                    // Headers are handled differently from the URL: the request's headers are
                    // cleared and refilled wholesale from the default headers map, which was given
                    // the request's original headers through rx0.g.i before plugin.a ran.
                    request.c_3.clear();
                    request.c_3.U0(new net.sydalor.android.op0.v((Map) defaultHeaders.c_3));
                    net.sydalor.android.gp0.g.a.b(DataClassHelpers.builderOf("Applied DefaultRequest to ", originalUrl, ". New url: ").append(request.a)
                            .toString());
                    // Mode 2 changes the request in place and returns only Unit.
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    net.sydalor.android.l8.e preferencesView = (net.sydalor.android.l8.e) this.first;
                    net.sydalor.android.n8.b preferences = (net.sydalor.android.n8.b) this.second;
                    // These key names are already stored in preferences, and values under them are
                    // never overwritten by the migration.
                    Iterable keys = (Iterable) preferences.a().keySet();
                    ArrayList keyNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
                    for (net.sydalor.android.n8.e key : (Iterable<net.sydalor.android.n8.e>) keys) {
                        keyNames.add(key.a);
                    }
                    // Entries are narrowed to the names in preferencesView.b when it is non-null;
                    // a null key set selects every entry.
                    Map all = preferencesView.a.getAll();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(all, "prefs.all");
                    LinkedHashMap selected = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                        String key = (String) entry.getKey();
                        Set keySet = preferencesView.b;
                        if (keySet != null ? keySet.contains(key) : true) {
                            selected.put(entry.getKey(), entry.getValue());
                        }
                    }
                    LinkedHashMap copied = new LinkedHashMap<>(MapsKt.mapCapacity(selected.size()));
                    for (Map.Entry entry : (Set<Map.Entry>) selected.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        // Set values are copied into new sets through toSet, so migrated values do
                        // not share set objects with the source map.
                        if (value instanceof Set) {
                            value = CollectionsKt.toSet((Iterable) value);
                        }
                        copied.put(key, value);
                    }
                    // Only values whose keys are not present yet are migrated
                    LinkedHashMap missing = new LinkedHashMap<>();
                    // Traced: with b = {x, y}, stored entries {x=1, y="a", z=true} and existing
                    // key y, the selection keeps x and y, this filter keeps only x=1, and it is
                    // written as an Integer.
                    for (Map.Entry entry : (Set<Map.Entry>) copied.entrySet()) {
                        if (!keyNames.contains((String) entry.getKey())) {
                            missing.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Writes go to the object returned by preferences.g(), and h() of that object
                    // is the result of this mode.
                    net.sydalor.android.n8.b mutablePreferences = preferences.g();
                    for (Map.Entry entry : (Set<Map.Entry>) missing.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Each supported type gets its own key: Boolean, Float, Integer and Long
                        // through n8.e, String through c20.b.O and Set through c20.b.P. A value of
                        // any other type is dropped without notice.
                        if (value instanceof Boolean) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "name");
                            mutablePreferences.f(new net.sydalor.android.n8.e(key), value);
                            continue;
                        }
                        if (value instanceof Float) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "name");
                            mutablePreferences.f(new net.sydalor.android.n8.e(key), value);
                            continue;
                        }
                        if (value instanceof Integer) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "name");
                            mutablePreferences.f(new net.sydalor.android.n8.e(key), value);
                            continue;
                        }
                        if (value instanceof Long) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "name");
                            mutablePreferences.f(new net.sydalor.android.n8.e(key), value);
                            continue;
                        }
                        if (value instanceof String) {
                            mutablePreferences.f(net.sydalor.android.c20.b.O(key), value);
                            continue;
                        }
                        if (value instanceof Set) {
                            mutablePreferences.f(net.sydalor.android.c20.b.P(key), (Set) value);
                        }
                    }
                    return mutablePreferences.h();
                }
            case 4:
                {
                    Result result = (Result) this.first;
                    Status status = (Status) this.second;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    // A success keeps its value and details but takes the new status, so
                    // SuccessResult(v, s0, d) with status s1 becomes SuccessResult(v, s1, d); any
                    // other result is returned unchanged and the status is not attached.
                    if (result instanceof SuccessResult) {
                        net.sydalor.android.logging.LogTree tree = net.sydalor.android.logging.LogTree.a;
                        Objects.toString(status);
                        result.toString();
                        Object[] args = new Object[0];
                        tree.getClass();
                        net.sydalor.android.logging.LogTree.e(args);
                        SuccessResult successResult;
                        result = new SuccessResult((successResult = (SuccessResult) result).value, status, successResult.details);
                    } else {
                        net.sydalor.android.logging.LogTree tree = net.sydalor.android.logging.LogTree.a;
                        Objects.toString(status);
                        Objects.toString(result);
                        Object[] args = new Object[0];
                        tree.getClass();
                        net.sydalor.android.logging.LogTree.e(args);
                    }
                    return result;
                }
            case 5:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    kotlin.Pair pair = (kotlin.Pair) this.first;
                    // The incoming pair is nested whole as the first half of a new Pair, and the
                    // second half is SdkConfiguration.w boxed as an Integer.
                    int configValue = ((SdkConfiguration) this.second).w;
                    Integer boxedValue = new Integer(configValue);
                    return new kotlin.Pair(pair, boxedValue);
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    net.sydalor.android.lx.d.P(obj);
                    String str = (String) this.first;
                    // Same shape as mode 5, but it pairs the string with SdkConfiguration.x.
                    int configValue = ((SdkConfiguration) this.second).x;
                    Integer boxedValue = new Integer(configValue);
                    return new kotlin.Pair(str, boxedValue);
                }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return i(obj, obj2, obj3);
    }

    /**
     * Builds a new instance for every call, so first and second belong to that call alone and are
     * never shared between calls. Whatever invokeSuspend returns is handed straight back, and each
     * shown branch returns its computed value.
     */
    public final Object i(Object obj, Object obj2, Object obj3) {
        net.sydalor.android.pq0.d continuation;
        switch (this.mode) {
            case 0:
                {
                    EntryExitAggregations entryExitAggregations = (EntryExitAggregations) obj;
                    List list = (List) obj2;
                    continuation = (net.sydalor.android.pq0.d) obj3;
                    // The 3 is the arity and the last argument carries this instance's mode over
                    // to the new one.
                    SegmentStateContinuation segmentStateContinuation = new SegmentStateContinuation(3, continuation, 0);
                    segmentStateContinuation.first = entryExitAggregations;
                    segmentStateContinuation.second = (List) list;
                    return segmentStateContinuation.invokeSuspend(kotlin.Unit.INSTANCE);
                }
            case 1:
                {
                    CombinedState state = (CombinedState) obj;
                    StateUpdate update = (StateUpdate) obj2;
                    continuation = (net.sydalor.android.pq0.d) obj3;
                    SegmentStateContinuation segmentStateContinuation2 = new SegmentStateContinuation(3, continuation, 1);
                    segmentStateContinuation2.first = state;
                    segmentStateContinuation2.second = update;
                    return segmentStateContinuation2.invokeSuspend(kotlin.Unit.INSTANCE);
                }
            case 2:
                {
                    net.sydalor.android.zp0.e requestContext = (net.sydalor.android.zp0.e) obj;
                    continuation = (net.sydalor.android.pq0.d) obj3;
                    // Mode 2 ignores its second argument and takes the plugin from this instance's
                    // second field, so the receiving instance must come from the plugin
                    // constructor; it always returns Unit.
                    SegmentStateContinuation segmentStateContinuation3 = new SegmentStateContinuation((net.sydalor.android.gp0.f) this.second, continuation);
                    segmentStateContinuation3.first = requestContext;
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    segmentStateContinuation3.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    net.sydalor.android.l8.e preferencesView = (net.sydalor.android.l8.e) obj;
                    net.sydalor.android.n8.b preferences = (net.sydalor.android.n8.b) obj2;
                    continuation = (net.sydalor.android.pq0.d) obj3;
                    SegmentStateContinuation segmentStateContinuation4 = new SegmentStateContinuation(3, continuation, 3);
                    segmentStateContinuation4.first = preferencesView;
                    segmentStateContinuation4.second = preferences;
                    return segmentStateContinuation4.invokeSuspend(kotlin.Unit.INSTANCE);
                }
            case 4:
                {
                    Result result = (Result) obj;
                    Status status = (Status) obj2;
                    continuation = (net.sydalor.android.pq0.d) obj3;
                    SegmentStateContinuation segmentStateContinuation5 = new SegmentStateContinuation(3, continuation, 4);
                    segmentStateContinuation5.first = result;
                    segmentStateContinuation5.second = status;
                    return segmentStateContinuation5.invokeSuspend(kotlin.Unit.INSTANCE);
                }
            case 5:
                {
                    kotlin.Pair pair = (kotlin.Pair) obj;
                    SdkConfiguration sdkConfiguration = (SdkConfiguration) obj2;
                    continuation = (net.sydalor.android.pq0.d) obj3;
                    SegmentStateContinuation segmentStateContinuation6 = new SegmentStateContinuation(3, continuation, 5);
                    segmentStateContinuation6.first = pair;
                    segmentStateContinuation6.second = sdkConfiguration;
                    return segmentStateContinuation6.invokeSuspend(kotlin.Unit.INSTANCE);
                }
            default:
                {
                    String str = (String) obj;
                    SdkConfiguration sdkConfiguration2 = (SdkConfiguration) obj2;
                    continuation = (net.sydalor.android.pq0.d) obj3;
                    SegmentStateContinuation segmentStateContinuation7 = new SegmentStateContinuation(3, continuation, 6);
                    segmentStateContinuation7.first = str;
                    segmentStateContinuation7.second = sdkConfiguration2;
                    return segmentStateContinuation7.invokeSuspend(kotlin.Unit.INSTANCE);
                }
        }
    }

    /**
     * Fixes the mode at 2 and stores the plugin in second, the field that mode 2 of i() reads
     * back.
     */
    public SegmentStateContinuation(net.sydalor.android.gp0.f plugin, net.sydalor.android.pq0.d continuation) {
        super(3, continuation);
        this.mode = 2;
        this.second = plugin;
    }
}
