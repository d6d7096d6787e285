/*
 * Implements l by collecting the stored du0.c block into a CollectorWrapper built around the given
 * m scope. kind picks the wrapper's mode code, and block.c runs with the caller's pq0.d. The call
 * then either passes up the coroutine-suspended marker or finishes with Unit.INSTANCE.
 */
package net.sydalor.android.flow2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.debounce.l;
import net.sydalor.android.debounce.m;
import kotlin.Unit;
import net.sydalor.android.tracking.CollectorWrapper;

public final class ScopedFlowCollector implements l {
    /**
     * 0 selects wrapper code 6 and 1 selects 7. Any other value, negatives included, falls through
     * to 13.
     */
    public final int kind;
    public final net.sydalor.android.du0.c block;

    /**
     * The arguments come source first and kind second, the reverse of the field order.
     */
    public ScopedFlowCollector(net.sydalor.android.du0.c flowSource, int i) {
        this.kind = i;
        this.block = flowSource;
    }

    @Override
    public final Object c(m collectorScope, net.sydalor.android.pq0.d resultCallback) {
        switch (this.kind) {
            case 0: {
                CollectorWrapper wrapper = new CollectorWrapper(collectorScope, 6);
                Object result = this.block.c(wrapper, resultCallback);
                // A suspended marker is passed up unchanged so the caller suspends too. Any other
                // result is replaced by Unit.INSTANCE.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1: {
                CollectorWrapper wrapper = new CollectorWrapper(collectorScope, 7);
                Object result2 = this.block.c(wrapper, resultCallback);
                // Same rule as case 0 with the test inverted: suspension passes through, and
                // anything else becomes Unit.
                if (result2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result2;
            }
            default: {
                CollectorWrapper wrapper = new CollectorWrapper(collectorScope, 13);
                Object result3 = this.block.c(wrapper, resultCallback);
                if (result3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result3;
            }
        }
    }
}
