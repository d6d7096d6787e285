/*
 * A two-mode function used to build an Rx stream that waits until a jitter end time has passed.
 * Mode 0 takes the end time in milliseconds and starts a timer for the time left on the provider's
 * clock. It then flat-maps the tick into a mode 1 instance. Mode 1 ignores its input apart from a
 * null check and creates an Observable from a CallbackAdapter bound to the provider and context.
 */
package net.sydalor.android.network2;

import android.content.Context;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import net.sydalor.android.adapters.CallbackAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.metrics.FunctionAdapter;

public final class JitterDelayFunction implements Function1 {
    public final int mode;
    public final ConnectivityProvider provider;
    public final Context context;

    public JitterDelayFunction(ConnectivityProvider connectivityProvider, Context context, int i) {
        this.mode = i;
        this.provider = connectivityProvider;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Long value = (Long) obj;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "jitterEndTime");
                long longValue = value;
                // Clamping at zero keeps the timer delay non-negative when the end time is
                // already past, for example end 1000 and now 1200 gives no wait.
                m<Long> timer = Observable.timer(Math.max(0L, longValue - ((Number) this.provider.currentTimeFunc.invoke()).longValue()), TimeUnit.MILLISECONDS);
                JitterDelayFunction jitterDelayFunction = new JitterDelayFunction(this.provider, this.context, 1);
                // The mode 1 instance reuses this provider and context, so both stages read the
                // same clock and the same Context.
                return timer.flatMap(new FunctionAdapter(jitterDelayFunction, 18));
            default:
                Intrinsics.checkNotNullParameter(value, "it");
                return Observable.create(new CallbackAdapter(18, this.provider, this.context));
        }
    }
}
