/*
 * A Function1 with three behaviours against one SessionRepository, chosen by mode. Mode 0 unpacks
 * a Triple into UpdateData and stores it on the owner for its side effect. Mode 1 repackages a
 * Tuple4 as a TupleResult. Any other mode filters the owner's config stream with a PairMatcher
 * built from the user/session ids and takes the first match. It then returns that match wrapped,
 * together with a CallbackAdapter around SwitchLambda, in the single-operator object.
 */
package net.sydalor.android.coroutines;

import com.welredor.android.engine.model.LookalikeData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sydalor.android.article.CallbackAdapter;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.engine.model.UpdateData;
import net.sydalor.android.coroutine2.TrackerSubscription;
import net.sydalor.android.tracking.UserIdAndSessionId;
import net.sydalor.android.util.Tuple4;
import net.sydalor.android.util.TupleResult;

public final class LookalikeMapper implements Function1 {
	/**
	 * Picks the branch in invoke: 0 and 1 are special cases, and every other value takes the
	 * default config branch.
	 */
	public final int mode;
	public final SessionRepository owner;

	public LookalikeMapper(SessionRepository self, int type) {
		this.mode = type;
		this.owner = self;
	}

	@Override
	public Object invoke(Object p0) {
		switch (mode) {
			default: {
				// Expects Pair(Pair(List, TrackerSubscription), UserIdAndSessionId); any other
				// shape fails with ClassCastException in the casts below.
				Pair p = (Pair)p0;
				Intrinsics.checkNotNullParameter(p, "<destruct>");
				Pair i = (Pair) p.first;
				UserIdAndSessionId b = (UserIdAndSessionId) p.second;
				Object first = i.first;
				Intrinsics.checkNotNullExpressionValue(first, "component1(...)");
				List a = (List) first;
				TrackerSubscription b2 = (TrackerSubscription) i.second;
				Observable validDataObservable = owner.observeConfig();
				PairMatcher pairMatcher = new PairMatcher(b, 2);
				// firstOrError makes this Single fail if the config stream completes before any
				// item passes the filter.
				Single bugReportData = validDataObservable
					.filter(new CallbackAdapter(pairMatcher, 25))
					.firstOrError();
				SwitchLambda customMapper = new SwitchLambda(a,
					b,
					b2,
					11
				);
				CallbackAdapter g = new CallbackAdapter(customMapper, 26);
				return new io.reactivex.internal.operators.single.f(bugReportData, g, 1);
			}
			case 1: {
				Tuple4 p = (Tuple4) p0;
				Intrinsics.checkNotNullParameter(p,
					"<destruct>"
				);
				return new TupleResult(
					owner,
					(Map) p.first,
					(LookalikeData) p.second,
					p.third
				);
			}
			case 0: {
				Triple p = (Triple) p0;
				Map uuid = (Map) p.first;
				LookalikeData data = (LookalikeData) p.second;
				// respond.first becomes the UpdateData string and respond.second its Set.
				Pair respond = (Pair) p.third;
				UpdateData tank = new UpdateData(
					(String) respond.first,
					uuid,
					data,
					(Set) respond.second
				);
				// The caller gets only Unit back, so this branch exists for the store on the
				// owner.
				owner.setLookalikeData(tank);
				return Unit.INSTANCE;
			}
		}
	}

}
