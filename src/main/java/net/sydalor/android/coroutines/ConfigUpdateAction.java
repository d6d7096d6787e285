/*
 * Applies a captured snapshot of user, event and session data to a SessionRepository when invoked,
 * in a fixed sequence: user id, converted segments, session state, then a freshly built
 * EngineData. All inputs are fixed at construction and invoke returns Unit, so the action fits
 * wherever a Function0 is expected.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.engine.model.LookalikeData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.Unit;
import net.sydalor.android.engine.model.EngineData;
import net.sydalor.android.events2.EventEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.queryengine.QueryStatesBase;
import net.sydalor.android.util.ColorOps;

public final class ConfigUpdateAction implements Function0 {
    public final SessionRepository store;
    public final String userId;
    public final List events;
    public final QueryStatesBase sessionInfo;
    public final UserIdAndSessionId identityData;
    public final Map attributes;
    public final Pair consentState;
    public final LookalikeData lookalikeData;
    public final EngineComponents hasher;

    public ConfigUpdateAction(SessionRepository store, String userId, List events, QueryStatesBase sessionInfo,
            UserIdAndSessionId identityData, Map attributes, Pair consentState, LookalikeData lookalikeData,
            EngineComponents hasher) {
        this.store = store;
        this.userId = userId;
        this.events = events;
        this.sessionInfo = sessionInfo;
        this.identityData = identityData;
        this.attributes = attributes;
        this.consentState = consentState;
        this.lookalikeData = lookalikeData;
        this.hasher = hasher;
    }

    @Override
    public final Object invoke() {
        String currentUserId = this.userId;
        // A null userId, attributes map or lookalike data throws at its check; since the checks
        // are spread through the sequence, a null attributes map leaves user id, segments and
        // state already written.
        Intrinsics.checkNotNull(currentUserId);
        this.store.setUserId(currentUserId);
        Iterable eventEntities = (Iterable) this.events;
        // The list is presized to the source size when it is a Collection, else to 10, and each
        // EventEntity is converted through ColorOps.fromEntity in order.
        Collection converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventEntities, 10));
        Iterator it = eventEntities.iterator();
        while (it.hasNext()) {
            converted.add(ColorOps.fromEntity((EventEntity) it.next()));
        }
        this.store.setSegments((List) converted);
        this.store.updateState(this.sessionInfo);
        UserIdAndSessionId userIdAndSessionId = this.identityData;
        String identityUserId = userIdAndSessionId.userId;
        String sessionId = userIdAndSessionId.sessionId;
        Map attrs = this.attributes;
        Intrinsics.checkNotNull(attrs);
        Set set = (Set) this.consentState.getSecond();
        LookalikeData lookalike = this.lookalikeData;
        Intrinsics.checkNotNull(lookalike);
        // EngineData takes its user id from identityData rather than the userId field, and the
        // hasher's loadState is keyed by that same identity user id.
        this.store.setEventData(new EngineData(identityUserId, sessionId, attrs, set, lookalike, this.hasher.loadState(userIdAndSessionId.userId)));
        return Unit.INSTANCE;
    }
}
