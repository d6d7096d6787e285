/*
 * A deferred action that writes a user's state into a SessionRepository: user id, segment list,
 * resolved query state, then an EngineData snapshot. The snapshot's segment set comes from the
 * first value of the segment stream. It is kept only if that Pair's first element equals the
 * session's user id, and is empty otherwise. The calling thread blocks until the segment stream
 * emits.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.engine.model.LookalikeData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.SetsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.engine.model.EngineData;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.option.None;
import net.sydalor.android.option.Some;
import net.sydalor.android.option.Result2;

public final class SyncUserStateAction implements Function0 {

	public final SessionRepository session;
	public final String userId;
	public final List cohorts;
	public final EngineComponents store;
	public final UserIdAndSessionId userInfo;
	public final SessionRepository engine;
	public final Map extras;
	public final LookalikeData lookalikeData;

	public SyncUserStateAction(
		SessionRepository self,
		String userId,
		List cohorts,
		EngineComponents store,
		UserIdAndSessionId ids,
		SessionRepository engine,
		Map keys,
		LookalikeData lookalikeData
	) {
		this.session = self;
		this.userId = userId;
		this.cohorts = cohorts;
		this.store = store;
		this.userInfo = ids;
		this.engine = engine;
		this.extras = keys;
		this.lookalikeData = lookalikeData;
	}

	@Override
	public Object invoke() {
		// These three writes complete before the blocking segment read below starts.
		session.setUserId(userId);
		session.setSegments(cohorts);
		session.updateState(
			store.engineRepositoryManager.resolveState(userInfo.userId,
				engine
			)
		);
		// Shadows the field: from here userId is the id from userInfo, not the userId passed to
		// the constructor.
		String userId = userInfo.userId;
		String sessionId = userInfo.sessionId;
		Map<String, String> map = extras;
		Intrinsics.checkNotNull(map);
		Observable segmentObservable = store.segmentEventProcessor.segments
			.hide();
		Intrinsics.checkNotNullExpressionValue(segmentObservable, "hide(...)");
		// blockingFirst waits for the first segment emission and throws if the stream completes
		// empty.
		Result2 segmentPair = com.uber.rxdogtag.p.O(segmentObservable.blockingFirst());
		if (!(segmentPair instanceof None)) {
			if (!(segmentPair instanceof Some)) {
				throw new NoWhenBranchMatchedException();
			}
			Object value=
				((Some) segmentPair).value;
			// Example: a stored pair (u1, {a,b}) with session user u1 stays Some, and with session
			// user u2 it becomes None.
			if(userId.equals(((Pair) value).getFirst())){segmentPair=new Some(
				value);}
			else {segmentPair=None.INSTANCE;}
		}
		// Replaces the matched Pair with just its Set.
		if (!(segmentPair instanceof None)) {
			if (!(segmentPair instanceof Some)) {
				throw new NoWhenBranchMatchedException();
			}
			Object value=
				((Some) segmentPair).value;
			Set set =
				(Set) ((Pair) value).getSecond();

			segmentPair=new Some(set);
		}

		Set segments;
		// No stored value or a user mismatch yields an empty set rather than null.
		if (segmentPair instanceof None) {
			segments = SetsKt.emptySet();
		} else {
			if (!(segmentPair instanceof Some)) {
				throw new NoWhenBranchMatchedException();
			}
			segments = (Set) ((Some) segmentPair).value;
		}
		LookalikeData lookalikeData=this.lookalikeData;
		// A null lookalikeData throws here, before any event data is stored.
		Intrinsics.checkNotNull(lookalikeData);
		String trackServerAction = store.loadState(userId);
		session.setEventData(new EngineData(
			userId,
			sessionId,
			map,
			segments,
			lookalikeData,
			trackServerAction
		));
		return Unit.INSTANCE;
	}
}
