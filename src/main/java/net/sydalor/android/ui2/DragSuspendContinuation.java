/*
 * Keeps the pointer scope and onDrag of DragGestures.drag across suspension; resuming stores the
 * result, flags the sign bit of label and re-enters drag with this continuation.
 */
package net.sydalor.android.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.pointer.PointerScope;

public final class DragSuspendContinuation extends ContinuationImpl {
    public PointerScope density;
    public Function1 onDrag;
    public Object result;
    public int label;

    public DragSuspendContinuation(Continuation resultCallback) {
        super(resultCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DragGestures.drag(null, 0L, null, this);
    }
}
