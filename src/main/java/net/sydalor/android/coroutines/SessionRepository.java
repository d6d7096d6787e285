/*
 * The engine behind a session. Setters push query state, user config, user id, segments, lookalike
 * data, event data and tags into it. observeConfig and observeState expose its config and state as
 * Observables, and getScheduler supplies the scheduler that ScriptInitializer attaches to its
 * startup pipeline. Because it extends Closeable, every implementation also provides close, which
 * may throw IOException.
 */
package net.sydalor.android.coroutines;

import io.reactivex.Scheduler;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.engine.model.EngineData;
import net.sydalor.android.engine.model.EngineState;
import net.sydalor.android.engine.model.ExternalStateData;
import net.sydalor.android.engine.model.Session;
import net.sydalor.android.engine.model.UpdateData;
import net.sydalor.android.engine.model.User;
import net.sydalor.android.queryengine.QueryStatesBase;

public interface SessionRepository extends Closeable {

    void updateState(QueryStatesBase queryStates);

    void setEngineConfig(User user);

    void setUserId(String str);

    void setSegments(List list);

    void setLookalikeData(UpdateData updateData);

    /**
     * ScriptInitializer checks this result with requireNonNull, so returning null makes startup
     * throw.
     */
    Scheduler getScheduler();

    io.reactivex.Observable observeConfig();

    void setEventData(EngineData engineData);

    /**
     * ScriptInitializer kind 2 calls this with a Session built from the user and session ids when
     * setup is not enabled.
     */
    void trackEvent(Session session);

    String getSessionKey(EngineState engineState);

    io.reactivex.Observable observeState();

    void setTags(ArrayList arrayList);

    String getScriptUrl(ExternalStateData externalStateData);

}
