/*
 * Adapts stored delegates to several RxJava functional interfaces by casting the delegate on each
 * call and forwarding the argument. apply picks the delegate type by kind. accept(Object) does the
 * same for BatchResponseHandler, EventSink and a one-letter class. test always uses
 * SegmentEventMapper2. The four-argument a, the two-argument accept and run ignore kind. The kind
 * a caller passes must match the delegate type of the method the stream actually calls, or that
 * cast throws ClassCastException.
 */
package net.sydalor.android.tracking;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import net.sydalor.android.callbacks.PairCallback;
import net.sydalor.android.engine.EngineTrackFunction;
import net.sydalor.android.engine.SegmentQueryFunction;
import net.sydalor.android.ops.ResultMapper;

public final class FunctionAdapter implements Function, Predicate, BiConsumer, Consumer, Action,
        io.reactivex.functions.i {
    /**
     * Read only by apply, test and accept(Object); in test every branch does the same thing.
     */
    public final int kind;
    /**
     * Stored as Object with no check at construction; its type is first checked by the cast in
     * whichever method is called.
     */
    public final Object delegate;

    public FunctionAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public Object a(Object o1, Object o2, Object o3, Object o4) {
        CombineFunction function = (CombineFunction) this.delegate;
        return function.combine(o1, o2, o3, o4);
    }

    @Override
    public void accept(Object o1, Object o2) {
        ((PairCallback) delegate).invoke(o1, o2);
    }

    @Override
    public Object apply(Object o1) {
        // Kinds not listed, such as 5 or 29, fall to the default branch and are treated as a
        // ResultMapper.
        switch (kind) {
            case 0:
                {
                    // The pipeline builds kind 0 around an EventBatchFunction for its subscription
                    // step.
                    EventBatchFunction function = (EventBatchFunction) this.delegate;
                    return function.invoke(o1);
                }
            case 1:
                {
                    // The pipeline builds kind 1 around a SegmentQueryFunction for the segment
                    // query of each batch.
                    SegmentQueryFunction function = (SegmentQueryFunction) this.delegate;
                    return function.invoke(o1);
                }
            case 2:
                {
                    // The pipeline builds kind 2 around an EngineTrackFunction for the engine
                    // tracking step.
                    EngineTrackFunction function = (EngineTrackFunction) this.delegate;
                    return function.invoke(o1);
                }
            case 3:
                {
                    com.pubmatic.sdk.webrendering.mraid.s function = (com.pubmatic.sdk.webrendering.mraid.s) this.delegate;
                    return function.invoke(o1);
                }
            case 4:
                {
                    PublishEventsFunction function = (PublishEventsFunction) this.delegate;
                    return function.invoke(o1);
                }
            case 6:
                {
                    // Kinds 4, 6 and 16 all forward to PublishEventsFunction in the same way.
                    PublishEventsFunction function = (PublishEventsFunction) this.delegate;
                    return function.invoke(o1);
                }
            case 7:
                {
                    // Kinds 7, 12, 18, 23 and 26 all forward to SegmentEventMapper2 in the same
                    // way.
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return function.invoke(o1);
                }
            case 8:
                {
                    BatchResponseHandler function = (BatchResponseHandler) this.delegate;
                    return function.invoke(o1);
                }
            case 12:
                {
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return function.invoke(o1);
                }
            case 16:
                {
                    PublishEventsFunction function = (PublishEventsFunction) this.delegate;
                    return function.invoke(o1);
                }
            case 17:
                {
                    com.pubmatic.sdk.webrendering.mraid.s function = (com.pubmatic.sdk.webrendering.mraid.s) this.delegate;
                    return function.invoke(o1);
                }
            case 18:
                {
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return function.invoke(o1);
                }
            case 23:
                {
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return function.invoke(o1);
                }
            case 26:
                {
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return function.invoke(o1);
                }
            case 28:
                {
                    IdMapper function = (IdMapper) this.delegate;
                    return function.invoke(o1);
                }
            default:
                {
                    ResultMapper function = (ResultMapper) this.delegate;
                    return function.invoke(o1);
                }
        }
    }

    @Override
    public void run() {
        ((SchedulerHolder) delegate).scheduler = null;
    }

    @Override
    public boolean test(Object o1) {
        // Every branch, the default included, casts to SegmentEventMapper2, so kind has no effect
        // here. A null result from the mapper throws NullPointerException when it is unboxed to
        // boolean.
        switch (kind) {
            case 5:
                {
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return (Boolean) function.invoke(o1);
                }
            case 15:
                {
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return (Boolean) function.invoke(o1);
                }
            default:
                {
                    SegmentEventMapper2 function = (SegmentEventMapper2) this.delegate;
                    return (Boolean) function.invoke(o1);
                }
        }
    }

    @Override
    public void accept(Object o1) {
        // Kinds 10, 11 and 13 go to BatchResponseHandler, and 21 and 22 go to EventSink. Kinds 14,
        // 19 and every unlisted kind go to the one-letter class. The delegate's return value is
        // discarded.
        switch (kind) {
            case 10:
                {
                    ((BatchResponseHandler) delegate).invoke(o1);
                    return;
                }
            case 11:
                {
                    ((BatchResponseHandler) delegate).invoke(o1);
                    return;
                }
            case 13:
                {
                    ((BatchResponseHandler) delegate).invoke(o1);
                    return;
                }
            case 14:
                {
                    ((com.pubmatic.sdk.webrendering.mraid.s) delegate).invoke(o1);
                    return;
                }
            case 19:
                {
                    ((com.pubmatic.sdk.webrendering.mraid.s) delegate).invoke(o1);
                    return;
                }
            case 21:
                {
                    ((EventSink) delegate).invoke(o1);
                    return;
                }
            case 22:
                {
                    ((EventSink) delegate).invoke(o1);
                    return;
                }
            default:
                {
                    ((com.pubmatic.sdk.webrendering.mraid.s) delegate).invoke(o1);
                    return;
                }
        }
    }
}
