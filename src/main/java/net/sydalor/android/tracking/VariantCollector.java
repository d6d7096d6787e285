package net.sydalor.android.tracking;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Ref.IntRef;
import net.sydalor.android.collectors.RefStateCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;


/*
 * Collects the upstream flow through a collector picked by the variant.
 */
public final class VariantCollector implements Flow {
    public final int variant;
    public final Flow upstream;

    public VariantCollector(Flow upstream, int variant) {
        this.variant = variant;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Every variant wraps the caller's collector and lets the upstream drive it; the variant
        // only decides which wrapper and which mode number are used, so a new case must keep the
        // same suspend handling below.
        switch (variant) {
            case 0:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 1);
                    Object result = upstream.collect(forwarding, continuation);
                    // A suspending collect returns COROUTINE_SUSPENDED, which must be passed back
                    // unchanged so the coroutine machinery resumes later; any other result means
                    // collection finished and is reported as Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 1:
                {
                    // A fresh ref object per collect call keeps state from leaking between
                    // separate collections of the same flow.
                    IntRef ref = new IntRef();
                    RefStateCollector stateCollector = new RefStateCollector(ref, collector, 6);
                    Object result = upstream.collect(stateCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 2:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 5);
                    Object result = upstream.collect(forwarding, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 3:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 9);
                    Object result = upstream.collect(forwarding, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 4:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 10);
                    Object result = upstream.collect(forwarding, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 5:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 11);
                    Object result = upstream.collect(forwarding, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 6:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 15);
                    Object result = upstream.collect(forwarding, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            case 7:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 16);
                    Object result = upstream.collect(forwarding, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            // Any variant outside 0 to 7, including negative values, falls through to mode 21
            // rather than failing.
            default:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 21);
                    Object result = upstream.collect(forwarding, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
