/*
 * Wraps an upstream Flow. Each collect wraps the downstream collector in a new
 * WidgetPhotoCollector, built with the same limit and a mode of 0, 1 or 2 taken from kind, and
 * collects upstream into it.
 */
package net.sydalor.android.welredor;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public final class LimitedFlow implements Flow {

    public final int kind;
    public final Flow upstream;
    public final int limit;

    public LimitedFlow(Flow upstream, int limit, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.limit = limit;
    }

    @Override
    public final Object collect(FlowCollector downstream, Continuation continuation) {
        // Any kind other than 0 or 1 falls through to mode 2.
        switch (this.kind) {
            case 0:
                Object collect = this.upstream.collect(new WidgetPhotoCollector(downstream, this.limit, 0), continuation);
                // A suspension marker from upstream is passed back so the caller's coroutine can
                // resume later. Any other result is replaced with Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                Object collect2 = this.upstream.collect(new WidgetPhotoCollector(downstream, this.limit, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                Object collect3 = this.upstream.collect(new WidgetPhotoCollector(downstream, this.limit, 2), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}
