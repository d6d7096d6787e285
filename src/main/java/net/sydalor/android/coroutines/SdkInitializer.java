/*
 * Two SDK start-up steps as a Function1, chosen by mode. Mode 0 takes the user/session ids and a
 * flag, and gathers the first third-party data, first lookalikes and first connectivity value. It
 * hands them to Single.k with a ZipFunction around a PairMapper of the ids and flag. It then
 * de-duplicates consecutive updates, moves delivery to the session scheduler and runs a
 * ScriptInitializer on each item. Any other mode takes a six-field tuple and runs
 * SyncUserStateAction under the metrics tracker. It then records and flushes one
 * sdk_initialisation_total count tagged by connectivity.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.engine.model.LookalikeData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lookalike.LookalikeProvider;
import net.sydalor.android.ad.ResultMapper;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.metrics.MetricsTracker;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.util.Tuple6;
import net.sydalor.android.wrappers.ZipFunction;

public final class SdkInitializer implements Function1 {
	public final int mode;
	public final EngineComponents state;
	public final SessionRepository sessionState;
	public final SessionRepository engineState;

	public SdkInitializer(
		EngineComponents engineComponents,
		SessionRepository session,
		SessionRepository engine,
		int type
	) {
		this.mode = type;
		this.state = engineComponents;
		this.sessionState = session;
		this.engineState = engine;
	}

	@Override
	public Object invoke(Object p0) {
		switch (mode) {
			case 0: {
				Pair p = (Pair)p0;
				Intrinsics.checkNotNullParameter(p, "<destruct>");
				UserIdAndSessionId b = (UserIdAndSessionId) p.first;
				// Unboxing the flag throws NullPointerException if the pair's second element is
				// null.
				boolean b2 = (Boolean) p.second;
				EngineComponents engineComponents = state;
				// hide() exposes the processor's stream as a plain Observable, so downstream code
				// cannot cast it back to its source type.
				Observable thirdPartyData = engineComponents.thirdPartyDataProcessor.thirdPartyData.hide();
				Intrinsics.checkNotNullExpressionValue(thirdPartyData, "hide(...)");
				// Only the first value of each source is used; firstOrError fails the Single if
				// that source completes without emitting.
				Single thirdPartyObservable = thirdPartyData.firstOrError();
				Intrinsics.checkNotNullExpressionValue(thirdPartyObservable, "firstOrError(...)");
				Single lookalikeData
					= ((LookalikeProvider) engineComponents.lookalikeProvider).lookalikes.firstOrError();

				Intrinsics.checkNotNullExpressionValue(lookalikeData, "firstOrError(...)");
				Single networkConnectivity = engineComponents.networkConnectivityProvider.connectivity.firstOrError();
				ResultMapper customMapper = new ResultMapper(12)
					;
				MapStep r = new MapStep(
					customMapper, 12) ;
				io.reactivex.internal.operators.single.f connectivityObservable =
					new io.reactivex.internal.operators.single.f(networkConnectivity, r, 1);
				PairMapper cc = new PairMapper(b, b2, 0);
				ZipFunction single1 = new ZipFunction(cc, 3);

				Observable update = Single
					.k( single1,  thirdPartyObservable,  lookalikeData,  connectivityObservable)
					.j();
				// distinctUntilChanged drops an update equal to the one just before it, so
				// identical consecutive inputs do not trigger the initializer twice.
				Observable distinct = update
					.distinctUntilChanged();
				// From here on, including the doOnNext initializer, work runs on the scheduler
				// returned by sessionState.
				Observable result = distinct
					.observeOn(
						sessionState.getScheduler());

				ScriptInitializer initializer = new ScriptInitializer(
					engineComponents,
					engineState, 2);
				MapStep auto = new MapStep(
					initializer, 13);

				// Nothing upstream is subscribed until the caller subscribes to the returned
				// Observable.
				return result
					.doOnNext(auto);
			}
			default: {
				// Tuple6 order is userId, ids, cohorts list, extras map, lookalike data and
				// connectivity flag.
				Tuple6 p = (Tuple6)p0;
				Object a = p.first;
				Intrinsics.checkNotNullExpressionValue(a, "component1(...)");
				String userId = (String) a;
				UserIdAndSessionId b = (UserIdAndSessionId) p.second;
				List c = (List) p.third;
				Map d = (Map) p.fourth;
				LookalikeData lookalikeData = (LookalikeData) p.fifth;
				Boolean connectivity = (Boolean) p.sixth;
				EngineComponents engineComponents = state;
				MetricsTracker metricTracker = engineComponents.metricTracker;
				SyncUserStateAction todo = new SyncUserStateAction(
					sessionState,
					userId,
					c,
					engineComponents,
					b,
					engineState,
					d,
					lookalikeData
				);
				ResultMapper skateboard= new ResultMapper(15);
				// The sync action goes through trackSuspend with a ResultMapper, and the metric
				// below is recorded only after that call returns.
				metricTracker.trackSuspend(
					todo,
					skateboard
				);
				// A null connectivity value fails here, before the tag is built.
				Intrinsics.checkNotNull(connectivity);
				// Example: true tags the count connectivity=online, and false tags it
				// connectivity=offline.
				String includesNetworkPref = connectivity.booleanValue() ?
					"online" :
					"offline";
				metricTracker.record(
						new Metric(
							"sdk_initialisation_total",
							1.0,
							MapsKt.mapOf(new Pair(
								"connectivity",
								includesNetworkPref
							))
						))
					;
				metricTracker.flush();
				return Unit.INSTANCE;
			}
		}
	}

}
