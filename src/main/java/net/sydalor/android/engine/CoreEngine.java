/*
 * Keeps one active user's segmentation state inside the native SdkCoreClient and mirrors it to
 * RxJava subjects. setEventData starts a user: it restores or adds the user, pushes third-party
 * and lookalike data, creates a fresh Effects, replays required and cached events, pushes stored
 * query states, refreshes segments and exports state. setEngineConfig switches from the current
 * user to another. Later calls such as setTags, setLookalikeData, getScriptUrl and trackEvent need
 * currentUserId (and most also currentEffects) to be set already, or they throw
 * UninitializedPropertyAccessException. Most mutating calls end in exportUserState, which
 * publishes to userStateSubject and overwrites internalState. The public mutating methods are
 * synchronized, so native calls for the engine run one at a time.
 */
package net.sydalor.android.engine;

import android.util.Log;

import com.google.gson.Gson;
import com.welredor.android.core.CoreResult;
import com.welredor.android.core.ExportedUserState;
import com.welredor.android.core.RefreshSegmentsResult;
import com.welredor.android.engine.model.Environment;
import com.welredor.android.engine.model.Event;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.engine.model.LookalikeModel;
import com.welredor.android.rhinoengine.data.Effects;
import com.welredor.sdkcore.SdkCoreClient;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.uber.rxdogtag.p;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ExecutorScheduler;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import net.sydalor.android.compose2.BranchedCallback;
import net.sydalor.android.coroutines.SessionRepository;
import net.sydalor.android.identity.NoUserId;
import net.sydalor.android.identity.UserIdChanged;
import net.sydalor.android.interop.NativeUtils;
import net.sydalor.android.news.SwitchFunction;
import net.sydalor.android.ad.MessageSupplier;
import net.sydalor.android.metrics.FunctionAdapter;
import net.sydalor.android.engine.model.EngineData;
import net.sydalor.android.engine.model.EngineState;
import net.sydalor.android.engine.model.ExternalStateData;
import net.sydalor.android.engine.model.Session;
import net.sydalor.android.engine.model.UpdateData;
import net.sydalor.android.engine.model.User;
import net.sydalor.android.parsing.CookieParser;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.welredor.WelredorLogger;
import net.sydalor.android.proto.ContextHolder;
import net.sydalor.android.queryengine.ErrorsState;
import net.sydalor.android.queryengine.QueryStatesBase;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.segmentation.RequestFactory;
import net.sydalor.android.state3.SwitchingFunction;
import net.sydalor.android.au0.ThreadFactory2;
import kotlin.Pair;
import net.sydalor.android.types.TypeDescriptor;

public final class CoreEngine implements SessionRepository {
    /**
     * Null until restoreUser or setEngineConfig assigns it. Every read goes through Kotlin's
     * uninitialized-property check, so setEngineConfig, close and the event methods throw if no
     * user was started first.
     */
    public String currentUserId;
    /**
     * Replaced as a whole by updateEffects. It must be set before replayEvents, refreshSegments,
     * setTags or persistState read it.
     */
    public Effects currentEffects;
    /**
     * Comes from updateState. restoreUser reads it at the next setEventData, exportUserState
     * overwrites it and close resets it to an empty ErrorsState. Code that logs it casts it to
     * ErrorsState.
     */
    public QueryStatesBase internalState;
    /**
     * Set by setSegments and passed to the native replay as the cached events. close resets it to
     * an empty list.
     */
    public List eventsCache;

    public final ContextHolder sdkCoreClientAdapter;

    /**
     * Seeded with an empty ExportedUserState, so a new subscriber always gets a value at once.
     * exportUserState and close emit new values.
     */
    public final BehaviorSubject userStateSubject;

    /**
     * Seeded with NoUserId. restoreUser and setEngineConfig emit UserIdChanged, and observeState
     * switches its inner stream on each emission.
     */
    public final BehaviorSubject userIdSubject;

    public CoreEngine(Moshi moshi, ContextHolder contextHolder) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(contextHolder, "sdkCoreClientAdapter");
        this.sdkCoreClientAdapter = contextHolder;
        this.eventsCache = CollectionsKt.emptyList();
        moshi.adapter(Environment.class);
        ExportedUserState emptyUserState = new ExportedUserState(
            MapsKt.emptyMap(),
            null
        );
        BehaviorSubject userStates = BehaviorSubject.createDefault(emptyUserState);
        this.userStateSubject = userStates;
        BehaviorSubject userIds = BehaviorSubject.createDefault(NoUserId.INSTANCE);
        this.userIdSubject = userIds;
        moshi.adapter(
            CookieParser.parameterizedType(
                List.class,
                Event.class
            ));
    }

    @Override
    public synchronized void setEngineConfig(User user) {
        String previousUserId = this.currentUserId;
        if (previousUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        Log.d("CoreEngine", "Previous userId: ".concat(previousUserId));
        Log.d("CoreEngine", "New userId: " + user.userId);
        Log.d("CoreEngine", "New sessionId: " + user.sessionId);
        Log.d("CoreEngine", "New segments: " + user.segments);
        Log.d("CoreEngine", "External query state: {}");
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        String removedUserId = this.currentUserId;
        if (removedUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        contextHolder.getClass();
        // Removal must come before restoreState, because the restore targets the id that becomes
        // current afterwards.
        SdkCoreClient.removeUser(removedUserId);
        CoreResult result = this.sdkCoreClientAdapter.restoreState(user.userId, new ErrorsState(MapsKt.emptyMap()));
        String error = result.b;
        if (error != null) {
            Log.w("CoreEngine", "Failed to restore user in updateUser: " + error + ", falling back to addUser");
            ContextHolder contextHolder2 = this.sdkCoreClientAdapter;
            String userId = user.userId;
            contextHolder2.getClass();
            Intrinsics.checkNotNullParameter(userId, "userId");
            SdkCoreClient.addUser(userId);
        }
        this.currentUserId = user.userId;
        userIdSubject.onNext(new UserIdChanged(user.userId));
        updateThirdPartyData(user.userId, user.thirdParty, user.lookalike);
        // A null event id makes updateEffects generate a random UUID. This must run before
        // replayEvents, which reads currentEffects.
        updateEffects(user.sessionId, null);
        Effects effects = this.currentEffects;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        this.sdkCoreClientAdapter.replayEvents(
            user.userId, effects, CollectionsKt.emptyList(), CollectionsKt.emptyList());
        String replayedUserId = user.userId;
        this.sdkCoreClientAdapter.getClass();
        Intrinsics.checkNotNullParameter(replayedUserId, "userId");
        SdkCoreClient.finishEventReplay(replayedUserId);
        // getScriptUrl is reused to set the external state to "{}", persist with the new Effects
        // and export; its return value is dropped.
        getScriptUrl(new ExternalStateData("{}", false));
        Log.d("CoreEngine", "updateUser() completed successfully");
    }

    @Override
    public synchronized void setUserId(String script) {
        Intrinsics.checkNotNullParameter(script, "script");
        Log.d("CoreEngine", "create() called with script length: " + script.length());
        this.sdkCoreClientAdapter.getClass();
        Log.d("CoreEngine", "SdkCoreClient.initialise() result: " + SdkCoreClient.initialise(script));
    }

    @Override
    public synchronized void setEventData(EngineData engineData) {
        String sessionId = engineData.sessionId;
        Log.d("CoreEngine", "start() called with userId: " + engineData.userId);
        Log.d("CoreEngine", "engineData.segments: " + engineData.segments);
        Log.d("CoreEngine", "engineData.segments.size: " + engineData.segments.size());
        Log.d("CoreEngine", "eventsCache.size: " + eventsCache.size());
        // Uses the query states last given to updateState. A null value leads to a plain addUser
        // with no restore attempt.
        restoreUser(engineData.userId, internalState);
        updateThirdPartyData(engineData.userId, engineData.thirdParty, engineData.lookalike);
        QueryStatesBase queryStatesBase = internalState;
        Map entries;
        Integer queryCount;
        // Null-safe count: with no stored states the log reads "null queries" instead of throwing.
        if (queryStatesBase != null && (entries = ((ErrorsState) queryStatesBase).entries) != null) {
            queryCount = entries.size();
        } else {
            queryCount = null;
        }
        Log.d("CoreEngine", "internalState has " + queryCount + " queries");
        updateEffects(sessionId, null);
        replayEvents(engineData.userId);
        QueryStatesBase queryStatesBase2 = internalState;
        // This cast assumes ErrorsState, the same type that updateState, close and exportUserState
        // work with.
        if (queryStatesBase2 != null) {
            Log.d("CoreEngine", "Pushing query states to SdkCoreClient: " + ((ErrorsState) queryStatesBase2).entries.keySet());
            Log.d("CoreEngine", "pushExternalState result: ".concat(
                sdkCoreClientAdapter.pushExternalState(engineData.userId, ((ErrorsState) queryStatesBase2).entries)));
        }
        // Segments are refreshed with the session id from engineData, which overrides the session
        // in currentEffects for this request only.
        List listRefreshSegments = refreshSegments(engineData.userId, sessionId);
        // the intersection is computed but not used
        CollectionsKt.intersect(
            engineData.segments,
            CollectionsKt.toSet(
                listRefreshSegments
            ));
        // Publishes the exported state and replaces internalState with its converted form.
        exportUserState();
    }

    @Override
    public synchronized String getSessionKey(EngineState engineState) {
        try {
            ContextHolder contextHolder = this.sdkCoreClientAdapter;
            String userId = this.currentUserId;
            if (userId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
                throw null;
            }
            String deltaJson = contextHolder.calculateDelta(userId, engineState.lastSentState);
            return deltaJson;
        } catch (OutOfMemoryError boy) {
            throw new io.reactivex.internal.util.d(boy);
        } catch (Exception e) {
            Log.e("CoreEngine", "Unexpected error in calculateDelta: " + e);
            return "{}";
        }
    }

    @Override
    public synchronized void updateState(QueryStatesBase queryStates) {
        Intrinsics.checkNotNullParameter(queryStates, "internal");
        Log.d("CoreEngine", "Query IDs: " + ((ErrorsState) queryStates).entries.keySet());
        internalState = queryStates;
    }

    @Override
    public Observable observeState() {
        EngineCallbacks callbacks = new EngineCallbacks(1);
        Observable userStateOrNoUserObservable =
            userIdSubject.doOnNext(
                new FunctionAdapter(callbacks, 14)
            );
        SwitchingFunction newFun = new SwitchingFunction(this, 17);
        Observable switchMap = userStateOrNoUserObservable
            .switchMap(new FunctionAdapter(newFun, 9));
        Intrinsics.checkNotNullExpressionValue(
            switchMap,
            "switchMap(...)"
        );
        return switchMap;
    }

    @Override
    public synchronized String getScriptUrl(ExternalStateData param) {
        if (currentUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        sdkCoreClientAdapter.setExternalState(
            currentUserId, param.externalState);
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        String userId = this.currentUserId;
        if (userId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        Effects effects = this.currentEffects;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        contextHolder.persistState(userId, effects);
        exportUserState();
        return param.externalState;
    }

    @Override
    public synchronized void trackEvent(Session param) {
        if (currentUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        if (currentUserId.equals(param.userId)) {
            refreshSegments(param.userId, param.sessionId);
            exportUserState();
        }
    }

    @Override
    public Observable observeConfig() {
        Observable observable =
            observeState();

        final SwitchFunction transform = new SwitchFunction(29);
        Observable map = observable.map(
            new FunctionAdapter(transform, 10)
        );
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");

        return map;
    }

    @Override
    public synchronized void setSegments(List object) {
        Intrinsics.checkNotNullParameter(object, "cachedEvents");
        eventsCache = object;
    }

    @Override
    public synchronized void close() {
        String userId = currentUserId;
        if (userId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        sdkCoreClientAdapter.getClass();
        SdkCoreClient.finishEventReplay(userId);
        sdkCoreClientAdapter.getClass();
        SdkCoreClient.drainSegmentedEvents(userId);
        eventsCache = CollectionsKt.emptyList();
        internalState = new ErrorsState(MapsKt.emptyMap());
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        String currentUserId2 = this.currentUserId;
        if (currentUserId2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        contextHolder.getClass();
        SdkCoreClient.removeUser(currentUserId2);
        userStateSubject.onNext(
        new ExportedUserState(
            MapsKt.emptyMap(),
            null
        ));
    }

    @Override
    public Scheduler getScheduler() {
        ExecutorService executor = Executors.newSingleThreadExecutor(
            new ThreadFactory2(2));
        return new ExecutorScheduler(
            executor);
    }

    @Override
    public synchronized void setTags(ArrayList list) {
        for (Event event : (ArrayList<Event>)list) {
            String eventId = event.e;
            if (eventId == null) {
                eventId = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(eventId, "toString(...)");
            }
            Effects effects = currentEffects;
            if (effects == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
                throw null;
            }
            updateEffects(effects.a_4, eventId);
            ContextHolder contextHolder = this.sdkCoreClientAdapter;
            String userId = this.currentUserId;
            if (userId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
                throw null;
            }
            Effects effects2 = this.currentEffects;
            if (effects2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
                throw null;
            }
            Log.d("CoreEngine", "Process event result: " + contextHolder.processEvent(userId, effects2.a_4, event, eventId));
        }
        ContextHolder contextHolder2 = this.sdkCoreClientAdapter;
        String userId = this.currentUserId;
        if (userId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        Effects effects3 = this.currentEffects;
        if (effects3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        contextHolder2.persistState(userId, effects3);
        exportUserState();
    }

    @Override
    public synchronized void setLookalikeData(UpdateData updateData) {
        if (currentUserId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        if (currentUserId.equals(updateData.userId)) {
            updateThirdPartyData(updateData.userId, updateData.thirdParty, updateData.lookalike);
            ContextHolder contextHolder = this.sdkCoreClientAdapter;
            String userId = updateData.userId;
            Effects effects = this.currentEffects;
            if (effects == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
                throw null;
            }
            contextHolder.persistState(userId, effects);
            exportUserState();
        }
    }

    /**
     * With query states, it tries restoreState and falls back to addUser when the result's b is
     * non-null. With null states, it adds the user directly. Either way the id becomes current and
     * UserIdChanged is emitted, even after a fallback.
     */
    public final void restoreUser(String userId, QueryStatesBase queryStatesBase) {
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        if (queryStatesBase != null) {
            CoreResult result = contextHolder.restoreState(userId, queryStatesBase);
            String error = result.b;
            if (error != null) {
                Log.w("CoreEngine", "Failed to restore user state: " + error + ", falling back to addUser");
                SdkCoreClient.addUser(userId);
            } else {
                Log.d("CoreEngine", "Successfully restored user: " + result.a);
            }
        } else {
            contextHolder.getClass();
            Intrinsics.checkNotNullParameter(userId, "userId");
            SdkCoreClient.addUser(userId);
        }
        currentUserId = userId;
        UserIdChanged userIdChanged = new UserIdChanged(userId);
        userIdSubject.onNext(userIdChanged);
    }

    /**
     * Serializes entryMap with the ContextHolder's Map<String, List> adapter for
     * setThirdPartyData. It then builds a map from each lookalike model's a to a single-entry map
     * {"1p": c} and sends it as Gson JSON. A null lookalikeData throws NullPointerException at the
     * first read of its field.
     */
    public final void updateThirdPartyData(String key, Map entryMap, LookalikeData lookalikeData) {
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        contextHolder.getClass();
        Intrinsics.checkNotNullParameter(key, "userId");
        SdkCoreClient.setThirdPartyData(key, ((JsonAdapter) contextHolder.thirdPartyAdapter).toJson(
            entryMap));
        Iterable iterable = (Iterable) lookalikeData.a;
        // Uses the size for a collection or 10 otherwise, then Kotlin's load-factor sizing with a
        // floor of 16. For example, 3 models give 3/0.75+1 = 5, which is raised to 16; 20 models
        // give 27.
        int mapCapacity = MapsKt.mapCapacity(
            CollectionsKt.collectionSizeOrDefault(
                iterable, 10));
        Map lookalikeModels = new LinkedHashMap(
            mapCapacity < 16 ? 16 : mapCapacity);
        // LinkedHashMap keeps model order in the JSON. A model with a repeated a replaces the
        // earlier entry.
        for (LookalikeModel model : (Iterable<LookalikeModel>) iterable) {
            String key2 = model.a;
            Pair pair = new Pair(
                "1p",
                model.c);
            lookalikeModels.put(key2, MapsKt.mapOf(
                pair));
        }
        Gson gson = (Gson) contextHolder.gson;
        String gsonString = gson.toJson(lookalikeModels);
        Intrinsics.checkNotNull(gsonString);
        SdkCoreClient.setLookalikeModels(
            gsonString);
    }

    /**
     * Asks the native core which events must be replayed and parses the answer as
     * CoreResult<List<String>> with the request factory's Moshi. Unparseable JSON, a null parse or
     * any other Exception is logged and leaves the required list empty, so the replay still runs
     * with eventsCache. finishEventReplay is always called afterwards. currentEffects must already
     * be set.
     */
    public final void replayEvents(String userId) {
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        Logger2 logger2 = (Logger2) contextHolder.logger;
        Intrinsics.checkNotNullParameter(userId, "userId");
        String message = "replaying events for user ".concat(userId);
        List requiredEvents = CollectionsKt.emptyList();
        try {
            p.Q(logger2, new MessageSupplier(message, 12));
            String eventsJson = SdkCoreClient.getEventsRequiredForReplay(userId);
            TypeDescriptor param1 = CookieParser.parameterizedType(
                List.class,
                String.class
            );
            Object list = CollectionsKt.emptyList();
            CoreResult json =
                (CoreResult) ((Moshi) ((RequestFactory) contextHolder.requestFactory).moshi)
                    .adapter(
                    CookieParser.parameterizedType(
                        CoreResult.class,
                        param1
                    )
                    ).fromJson(eventsJson);
            if (json == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (json.b != null) {
                p.x(logger2, new BranchedCallback(6, message, json));
            }
            Object obj2 = json.a;
            // A null a on the result counts as no required events.
            requiredEvents = (List) (obj2 != null ? obj2 : list);
        } catch (Exception e) {
            BranchedCallback callback = new BranchedCallback(7, message, e);
            ((WelredorLogger) logger2).getClass();
            WelredorLogger.log("Welredor", 6, callback, e);
        }
        List events = eventsCache;
        Effects effects2 = this.currentEffects;
        if (effects2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        Log.d("CoreEngine", "replayEvents result: " + contextHolder.replayEvents(userId, effects2, requiredEvents, events));
        // Called after every replay attempt, so the native replay phase is closed even when the
        // required-events lookup failed.
        SdkCoreClient.finishEventReplay(userId);
    }

    /**
     * Sends currentEffects to the native refresh, replaced by a copy with sessionId as its first
     * argument when sessionId is non-null. That copy is local, so currentEffects itself stays
     * unchanged. The answer is parsed as CoreResult<RefreshSegmentsResult>. A null a falls back to
     * an empty result, and any exception yields an empty list.
     */
    public final List refreshSegments(String userId, String sessionId) {
        Effects effects = this.currentEffects;
        if (effects == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentEffects");
            throw null;
        }
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        Logger2 logger2 = (Logger2) contextHolder.logger;
        Intrinsics.checkNotNullParameter(userId, "userId");
        String message = "refreshing segments for user ".concat(userId);
        List list = CollectionsKt.emptyList();
        try {
            p.Q(logger2, new MessageSupplier(message, 12));
            Effects requestEffects = effects;
            if (sessionId != null) {
                requestEffects = effects.copy(
                    sessionId,
                    effects.b,
                    effects.c);
            }
            String segmentsJson = SdkCoreClient.refreshSegments(userId,
                ((JsonAdapter) contextHolder.effectsAdapter).toJson(requestEffects));

            Object emptyResult = new RefreshSegmentsResult(
                CollectionsKt.emptyList(),
                "");
            CoreResult result =
                (CoreResult) ((Moshi) ((RequestFactory) contextHolder.requestFactory).moshi)
                    .adapter(
                    CookieParser.parameterizedType(
                        CoreResult.class,
                        RefreshSegmentsResult.class
                    )).fromJson(segmentsJson);
            if (result == null) {
                throw new IllegalArgumentException("Invalid JSON");
            }
            if (result.b != null) {
                p.x(logger2, new BranchedCallback(6, message, result));
            }
            Object obj = result.a;
            list = ((RefreshSegmentsResult) (obj != null ? obj : emptyResult)).a;
        } catch (Exception e) {
            BranchedCallback callback = new BranchedCallback(7, message, e);
            ((WelredorLogger) logger2).getClass();
            WelredorLogger.log("Welredor", 6, callback, e);
        }
        Log.d("CoreEngine", "refreshSegments result: " + list);
        return list;
    }

    /**
     * Always replaces currentEffects with a new Effects built from the session id, the current
     * time in milliseconds and the event id, or a random UUID when eventId is null. Nothing from
     * the old value is kept.
     */
    public final void updateEffects(String sessionId, String eventId) {
        long time = System.currentTimeMillis();
        if (eventId == null) {
            eventId = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(eventId, "toString(...)");
        }
        Effects effects = new Effects(
            sessionId,
            time,
            eventId);
        currentEffects = effects;
    }

    /**
     * Exports the native state and parses it with the request factory. A null parse or any
     * exception leaves an empty ExportedUserState. The result is always emitted and converted into
     * internalState, so a failed export clears both to empty. Throws if no user was started.
     */
    public final void exportUserState() {
        String userId = currentUserId;
        if (userId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentUserId");
            throw null;
        }
        ContextHolder contextHolder = this.sdkCoreClientAdapter;
        Logger2 logger2 = (Logger2) contextHolder.logger;
        ExportedUserState state = new ExportedUserState(
            MapsKt.emptyMap(),
            null
        );
        String message = "exporting user state for user ".concat(userId);
        try {
            p.Q(logger2, new MessageSupplier(message, 12));
            String fullState = SdkCoreClient.exportUserState(userId);
            ExportedUserState mapResult = ((RequestFactory) contextHolder.requestFactory).parseUserState(fullState);
            if (mapResult != null) {
                state = mapResult;
            }
        } catch (Exception e2) {
            BranchedCallback cb2 = new BranchedCallback(7, message, e2);
            ((WelredorLogger) logger2).getClass();
            WelredorLogger.log("Welredor", 6, cb2, e2);
        }
        Log.d("CoreEngine", "Parsed query states: " + state.a.keySet());
        userStateSubject.onNext(state);
        internalState = NativeUtils.toUserState(state);
    }
}
