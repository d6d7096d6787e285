/*
 * Turns four arguments into one result object, with the mode set at construction choosing which
 * type is built. Mode 0 checks that all four are non-null and bundles them into an lq0.p. Any
 * other mode passes them unchecked and in the same order to a new g3.o.
 */
package net.sydalor.android.tracking;

import android.content.Context;

import androidx.compose.foundation.text.selection.SelectedTextType;

import com.welredor.android.event.TransitionEventPublishingState;

public final class SegmentFactory implements kotlin.jvm.functions.Function4 {
    public final int mode;

    public SegmentFactory(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return e(obj, obj2, obj3, obj4);
    }

    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments are cast without checks, so callers must pass the types each mode expects
        // or get a ClassCastException.
        switch (this.mode) {
            case 0:
                {
                    kotlin.Pair userIdToQueryStates = (kotlin.Pair) obj;
                    UserIdAndSessionId userIdAndSessionId = (UserIdAndSessionId) obj2;
                    Integer maxEvents = (Integer) obj3;
                    TransitionEventPublishingState isAggregationEnabled = (TransitionEventPublishingState) obj4;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userIdToQueryStates, "userIdToQueryStates");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userIdAndSessionId, "userIdAndSessionId");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maxEvents, "maxEvents");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isAggregationEnabled, "isAggregationEnabled");
                    // The first two arguments swap places here: userIdAndSessionId comes first,
                    // then the query-state pair, and maxEvents and isAggregationEnabled are joined
                    // into one Pair as the third argument.
                    return new net.sydalor.android.lq0.p(userIdAndSessionId, userIdToQueryStates,
                            new kotlin.Pair(maxEvents, isAggregationEnabled));
                }
            default:
                {
                    net.sydalor.android.pq0.i coroutineContext = (net.sydalor.android.pq0.i) obj;
                    Context context = (Context) obj2;
                    SelectedTextType selectedTextType = (SelectedTextType) obj3;
                    net.sydalor.android.z5.b params = (net.sydalor.android.z5.b) obj4;
                    // Unlike mode 0 there are no null checks, so null arguments reach the g3.o
                    // constructor as they are.
                    return new net.sydalor.android.g3.o(coroutineContext, context, selectedTextType, params);
                }
        }
    }
}
