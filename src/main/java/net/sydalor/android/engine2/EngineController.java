/*
 * Runs a query engine for one app at a time, serialising all public entry points on the instance
 * lock. O must run first: it decodes a script into the query manager, and most other calls throw
 * until one exists. M0 (from a config) and m0 (from saved state) then build the user state and
 * call initialise. Every later update goes through runQuery and then publishResult, which store
 * the new user state, report errors and push an exported copy into userStateSubject. The
 * appIdSubject value is a gate: session and lookalike updates only apply once its id matches the
 * id they carry.
 */
package net.sydalor.android.engine2;

import com.lansano.otpublishers.headless.UI.DataModels.j;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.engine.model.Environment;
import com.welredor.android.engine.model.Event;
import com.welredor.android.engine.model.LookalikeData;
import com.squareup.moshi.Moshi;
import com.uber.rxdogtag.p;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import net.sydalor.android.coroutines.a0;
import kotlin.jvm.internal.Reflection;
import net.sydalor.android.ar0.j0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.engine.model.f;
import net.sydalor.android.queryengine.c0;
import net.sydalor.android.queryengine.d1;
import net.sydalor.android.queryengine.j1;
import net.sydalor.android.queryengine.k1;
import net.sydalor.android.queryengine.l1;
import net.sydalor.android.queryengine.q1;
import net.sydalor.android.queryengine.x0;
import net.sydalor.android.queryengine.y0;
import net.sydalor.android.queryengine.z0;
import net.sydalor.android.mx.g;
import net.sydalor.android.s5.q0;
import net.sydalor.android.v9.w0;
import net.sydalor.android.y2.i;
import net.sydalor.android.ye.l;
import kotlin.jvm.functions.Function2;

public final class EngineController implements a0 {
    public final Scheduler engineScheduler;
    public final net.sydalor.android.ck0.a errorReporter;
    public final net.sydalor.android.sk0.b logger;
    /**
     * Holds kf.d (no app) until initialise emits kf.f with the app id; V0 and o compare incoming
     * ids against this value.
     */
    public final BehaviorSubject appIdSubject;
    public final BehaviorSubject userStateSubject;
    public final net.sydalor.android.wj0.a queryManagerCallback;
    public final net.sydalor.android.wj0.a queryManagerSecondCallback;
    /**
     * Built by switchMap over appIdSubject, so each new app id value drops the previous inner
     * stream and starts a new one.
     */
    public final Observable stateObservable;
    public LookalikeData lookalike;
    /**
     * Set by initialise to the pouches the query manager knows, or replaced wholesale by V0.
     */
    public Set dataPouches;
    public final w0 queryManagerContext;
    /**
     * Only stored by Q and cleared by M0; nothing in this class reads it back.
     */
    public List cachedEvents;
    /**
     * Replaced by every publishResult; runQuery refuses to run while it is null.
     */
    public q1 userState;
    /**
     * Decoded from the JSON string that the query manager returns in z.
     */
    public Map externalStateMap;
    public Map segments;
    public z0 queryManager;
    public k1 internalState;

    public EngineController(Moshi moshi, Scheduler engineScheduler, net.sydalor.android.ck0.a errorReporter, net.sydalor.android.sk0.b logger) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(engineScheduler, "engineScheduler");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.engineScheduler = engineScheduler;
        this.errorReporter = errorReporter;
        this.logger = logger;
        moshi.adapter(g.K(List.class, Event.class));
        moshi.adapter(g.K(Map.class, String.class, Object.class));
        moshi.adapter(Object.class);
        moshi.adapter(Environment.class);
        // Starting with kf.d means V0 and o can only match a null id until initialise emits a real
        // one.
        BehaviorSubject appIdSubject = BehaviorSubject.createDefault(net.sydalor.android.kf.d.a);
        this.appIdSubject = appIdSubject;
        this.userStateSubject = BehaviorSubject.createDefault(new ExportedUserState(MapsKt.emptyMap(), null));
        net.sydalor.android.wj0.a queryManagerCallback = new net.sydalor.android.wj0.a(26);
        this.queryManagerCallback = queryManagerCallback;
        this.queryManagerSecondCallback = new net.sydalor.android.wj0.a(27);
        i switchMapper = new i(this, 1);
        Observable switchMap = appIdSubject.switchMap(new net.sydalor.android.uk0.d(switchMapper, 29));
        Intrinsics.checkNotNullExpressionValue(switchMap, "switchMap(...)");
        this.stateObservable = switchMap;
        this.queryManagerContext = new w0();
        this.cachedEvents = CollectionsKt.emptyList();
        this.externalStateMap = MapsKt.emptyMap();
    }

    @Override
    public final synchronized String z(net.sydalor.android.bk0.c externalState) {
        String str;
        p.w(this.logger, new l(externalState, 4));
        z0 queryManager = this.queryManager;
        if (queryManager == null) {
            throw new IllegalStateException("Engine not initialised.");
        }
        q1 state = this.userState;
        if (state != null) {
            // The pair carries the new query result first and a JSON string second; that string is
            // both the return value and the source of externalStateMap.
            kotlin.Pair update = queryManager.c(state, externalState.a);
            y0 result = (y0) update.b;
            str = (String) update.c;
            publishResult("updateExternalState", result);
            // A true flag also re-runs the environment query against the state that was just
            // published.
            if (externalState.b) {
                runQuery("updateEnvironment (externalState)", new q0(this, 11));
            }
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
            j module = json.b;
            net.sydalor.android.gr0.a0 companion = net.sydalor.android.gr0.a0.c;
            net.sydalor.android.gr0.a0[] typeArguments = {net.sydalor.android.ia.i.w(Reflection.a(String.class)), net.sydalor.android.ia.i.w(Reflection.a(net.sydalor.android.gl0.l.class))};
            j0 reflectionFactory = Reflection.a;
            // Parses the returned string as a map of String to gl0.l using kotlinx serialization.
            this.externalStateMap = (Map) json.b(str, (kotlinx.serialization.KSerializer) net.sydalor.android.bx.d.V(module, reflectionFactory.k(reflectionFactory.b(Map.class), Arrays.asList(typeArguments))));
        } else {
            this.errorReporter.a("QueryManager is null when attempting to updateExternalState", new IllegalStateException("QueryManager is not initialised"));
            str = "{}";
        }
        return str;
    }

    @Override
    public final synchronized void M0(f config) {
        p.w(this.logger, new InitLogMessage(config, 0));
        z0 queryManager = this.queryManager;
        if (queryManager == null) {
            throw new IllegalStateException("Engine not initialized");
        }
        Q(CollectionsKt.emptyList());
        Map emptyState = MapsKt.emptyMap();
        // Must come before hy0.e.j below, which reads internalState.
        M(new l1(emptyState));
        z(new net.sydalor.android.bk0.c("{}", false));
        if (this.userState == null) {
            this.userState = net.sydalor.android.hy0.e.j(this.internalState, emptyState, new net.sydalor.android.fl0.w0(new net.sydalor.android.xp.g(3)));
        }
        initialise(queryManager, config.a, config.b, config.c, config.d, config.e);
        p.w(this.logger, new InitLogMessage(config, 1));
    }

    @Override
    public final synchronized void O(String script) {
        Intrinsics.checkNotNullParameter(script, "script");
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        j module = json.b;
        this.queryManager = x0.b((c0) json.b(script, (kotlinx.serialization.KSerializer) net.sydalor.android.bx.d.V(module, Reflection.a(c0.class))), this.queryManagerContext, this.queryManagerCallback, this.queryManagerSecondCallback);
    }

    @Override
    public final synchronized void Q(List cachedEvents) {
        Intrinsics.checkNotNullParameter(cachedEvents, "cachedEvents");
        this.cachedEvents = cachedEvents;
    }

    @Override
    public final synchronized void V0(net.sydalor.android.bk0.e lookalikeData) {
        String str = lookalikeData.a;
        net.sydalor.android.kf.e current = (net.sydalor.android.kf.e) this.appIdSubject.getValue();
        Object currentId = null;
        if (current != null) {
            if (!(current instanceof net.sydalor.android.kf.d)) {
                if (!(current instanceof net.sydalor.android.kf.f)) {
                    throw new NoWhenBranchMatchedException();
                }
                currentId = ((net.sydalor.android.kf.f) current).a;
            }
            currentId = (String) currentId;
        }
        // Updates for any other id than the current one are ignored
        if (!Intrinsics.areEqual(currentId, str)) {
            return;
        }
        // Skips the query when segments, lookalike and pouches all equal the stored ones; areEqual
        // also treats two nulls as equal.
        if (Intrinsics.areEqual(lookalikeData.b, this.segments) && Intrinsics.areEqual(lookalikeData.c, this.lookalike) && Intrinsics.areEqual(lookalikeData.d, this.dataPouches)) {
            return;
        }
        // The fields are stored before the query runs, so they keep the new values even if
        // runQuery throws.
        this.segments = lookalikeData.b;
        this.lookalike = lookalikeData.c;
        this.dataPouches = lookalikeData.d;
        p.w(this.logger, new l(lookalikeData, 1));
        runQuery("updateData", new net.sydalor.android.s5.a(this, lookalikeData, 9));
    }

    @Override
    public final synchronized void y0(ArrayList events) {
        p.w(this.logger, new net.sydalor.android.dk0.j0(3, events));
        runQuery("processEvents", new net.sydalor.android.s5.a(this, events, 8));
    }

    @Override
    public final synchronized void M(k1 internal) {
        Intrinsics.checkNotNullParameter(internal, "internal");
        this.internalState = internal;
    }

    @Override
    public final synchronized void o(net.sydalor.android.bk0.d sessionData) {
        String str = sessionData.a;
        net.sydalor.android.kf.e current = (net.sydalor.android.kf.e) this.appIdSubject.getValue();
        Object currentId = null;
        if (current != null) {
            if (!(current instanceof net.sydalor.android.kf.d)) {
                if (!(current instanceof net.sydalor.android.kf.f)) {
                    throw new NoWhenBranchMatchedException();
                }
                currentId = ((net.sydalor.android.kf.f) current).a;
            }
            currentId = (String) currentId;
        }
        if (!Intrinsics.areEqual(currentId, str)) {
            return;
        }
        p.w(this.logger, new net.sydalor.android.xp.g(4));
        runQuery("updateSession", new net.sydalor.android.s5.a(this, sessionData, 10));
    }

    @Override
    public final Scheduler Z0() {
        return this.engineScheduler;
    }

    @Override
    public final synchronized String B0(net.sydalor.android.bk0.b element) {
        try {
            p.w(this.logger, new l(element, 2));
            try {
                z0 queryManager = this.queryManager;
                String result;
                if (queryManager != null) {
                    result = queryManager.a(element.a, element.b);
                } else {
                    result = null;
                }
                if (result == null) {
                    throw new IllegalStateException("Engine not initialised.");
                }
                return result;
            } catch (OutOfMemoryError error) {
                // Wraps OutOfMemoryError in the RxJava wrapper type before the outer catch
                // rethrows it.
                throw new io.reactivex.internal.util.d(error);
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged and unchecked, so checked exceptions pass through
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Not synchronized itself, but both callers (M0 and m0) are synchronized. Emitting kf.d first
     * closes the id gate and switches stateObservable subscribers away while setup runs. Emitting
     * the real app id last means subscribers only see it after both queries have published their
     * state.
     */
    public final void initialise(z0 queryManager, String appId, String initData, Map segments, Set dataPouches, LookalikeData lookalike) {
        net.sydalor.android.kf.d none = net.sydalor.android.kf.d.a;
        BehaviorSubject appIdSubject = this.appIdSubject;
        appIdSubject.onNext(none);
        Set keySet = null;
        ExportedUserState exportedUserState = new ExportedUserState(MapsKt.emptyMap(), null);
        this.userStateSubject.onNext(exportedUserState);
        runQuery("init", new net.sydalor.android.bm.b(this, 21, initData, queryManager));
        this.segments = segments;
        this.lookalike = lookalike;
        // Uses the current field, which both callers pass in as queryManager anyway.
        z0 current = this.queryManager;
        if (current != null) {
            keySet = current.a.keySet();
        }
        // Only pouches known to the current query manager are kept
        Set activePouches = this.dataPouches = CollectionsKt.intersect((Iterable) dataPouches, (Iterable) (keySet == null ? SetsKt.emptySet() : keySet));
        // Receives both the filtered set and the original pouch set.
        runQuery("updateEnvironment (init)", new net.sydalor.android.bm.b(this, segments, lookalike, activePouches, dataPouches));
        appIdSubject.onNext(new net.sydalor.android.kf.f(appId));
    }

    @Override
    public final synchronized void close() {
        this.queryManager = null;
    }

    @Override
    public final Observable t() {
        // Derives a second stream by mapping every stateObservable emission through the wj0.a(28)
        // transform.
        net.sydalor.android.wj0.a transform = new net.sydalor.android.wj0.a(28);
        MappingFunction mapper = new MappingFunction(transform, 1);
        Observable map = this.stateObservable.map(mapper);
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    @Override
    public final Observable j0() {
        return this.stateObservable;
    }

    public final void runQuery(String log, Function2 queryFunction) {
        // The manager check comes first, so a missing manager throws "Query manager is null" even
        // when the user state is also null.
        z0 queryManager = this.queryManager;
        if (queryManager != null) {
            q1 state = this.userState;
            if (state == null) {
                throw new IllegalStateException("User state is null");
            }
            y0 result = (y0) queryFunction.invoke(queryManager, state);
            net.sydalor.android.ad.l message = new net.sydalor.android.ad.l(log, 13);
            net.sydalor.android.sk0.b logger = this.logger;
            p.w(logger, message);
            p.w(logger, new l(result, 3));
            // The log label doubles as the prefix for any errors reported from the result.
            publishResult(log, result);
        } else {
            throw new IllegalStateException("Query manager is null");
        }
    }

    public final void publishResult(String log, y0 result) {
        // The user state is replaced before errors are looked at, so a result with errors still
        // becomes the current state.
        this.userState = result.a;
        List errors = result.b;
        for (String error : (Iterable<String>) errors) {
            net.sydalor.android.tu0.d message = new net.sydalor.android.tu0.d(10, log, error);
            p.x(this.logger, message);
        }
        if (!errors.isEmpty()) {
            // A limit of -1 means no truncation; every error is joined on its own line into one
            // report.
            String joined = CollectionsKt.joinToString(errors, "\n", "", "", -1, "...", null);
            this.errorReporter.a(joined, null);
        }
        q1 state = result.a;
        Map entries = state.a;
        Map exported = new LinkedHashMap<>(MapsKt.mapCapacity(entries.size()));
        // Rebuilds each entry and takes its inner map from state.d by entry name, not from the
        // entry itself. For example, if state.a has "x" and state.d has no "x", the exported "x"
        // gets an empty map.
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            Object key = entry.getKey();
            String name = (String) entry.getKey();
            j1 value = (j1) entry.getValue();
            Map inner = (Map) state.d.get(name);
            Map innerCopy;
            if (inner != null) {
                innerCopy = new LinkedHashMap<>(MapsKt.mapCapacity(inner.size()));
                for (Map.Entry innerEntry : (Set<Map.Entry>) inner.entrySet()) {
                    // The outer map is copied, but each Set value is put in as-is.
                    innerCopy.put(innerEntry.getKey(), (Set) innerEntry.getValue());
                }
            } else {
                innerCopy = null;
            }
            if (innerCopy == null) {
                innerCopy = MapsKt.emptyMap();
            }
            String valueName = value.a;
            net.sydalor.android.gl0.l valueState = value.b;
            d1 valueExternal = value.c;
            exported.put(key, new j1(valueName, valueState, valueExternal, innerCopy));
        }
        l1 exportedState = new l1(exported);
        // oo0.a.D turns the rebuilt l1 into the map carried by the exported state pushed to
        // subscribers.
        ExportedUserState exportedUserState = new ExportedUserState(net.sydalor.android.oo0.a.D(exportedState), null);
        this.userStateSubject.onNext(exportedUserState);
    }

    @Override
    public final synchronized void m0(net.sydalor.android.bk0.a eventData) {
        p.w(this.logger, new StateLogMessage(eventData, 0));
        kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
        String stateJson = eventData.f_2;
        j module = json.b;
        net.sydalor.android.gr0.a0 companion = net.sydalor.android.gr0.a0.c;
        net.sydalor.android.gr0.a0[] typeArguments = {net.sydalor.android.ia.i.w(Reflection.a(String.class)), net.sydalor.android.ia.i.w(Reflection.a(net.sydalor.android.gl0.l.class))};
        j0 reflectionFactory = Reflection.a;
        Map eventDataMap = (Map) json.b(stateJson, (kotlinx.serialization.KSerializer) net.sydalor.android.bx.d.V(module, reflectionFactory.k(reflectionFactory.b(Map.class), Arrays.asList(typeArguments))));
        z0 queryManager = this.queryManager;
        if (queryManager == null) {
            throw new IllegalStateException("Engine not initialized");
        }
        k1 internalState = this.internalState;
        if (internalState == null) {
            throw new IllegalStateException("Internal state is null");
        }
        net.sydalor.android.xp.g mkProcessError = new net.sydalor.android.xp.g(3);
        this.userState = net.sydalor.android.hy0.e.j(internalState, eventDataMap, new net.sydalor.android.fl0.w0(mkProcessError));
        initialise(queryManager, eventData.a, eventData.b, eventData.c, eventData.d, eventData.e);
        p.w(this.logger, new StateLogMessage(eventData, 1));
    }

    /**
     * Because of type erasure the cast does nothing at runtime, so the original Throwable is
     * thrown as-is. The return type only lets callers write it after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
