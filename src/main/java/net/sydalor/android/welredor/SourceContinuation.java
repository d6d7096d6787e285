package net.sydalor.android.welredor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.tracking.CollectorWrapper;

/**
 * Holds the suspended state of a CollectorWrapper's emit. On resumption it records the result,
 * sets the top bit of label, and re-enters the owner's emit with a null value and itself as the
 * continuation.
 */
public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper owner;

    public SourceContinuation(CollectorWrapper collectorWrapper, Continuation continuation) {
        super(continuation);
        this.owner = collectorWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
