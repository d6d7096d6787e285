/*
 * Keeps the pointer change and holders of DragGestures.awaitDragEvent across suspension; on resume
 * it stores the result, sets the sign bit of label to flag re-entry, and calls awaitDragEvent
 * again with this continuation.
 */
package net.sydalor.android.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import net.sydalor.android.jvm.BooleanHolder;
import net.sydalor.android.jvm.NumberHolder;
import net.sydalor.android.pointer.PointerChange;

public final class ScrollFlingContinuation extends ContinuationImpl {
    public PointerChange owner;
    public BooleanHolder spec;
    public NumberHolder state;
    public Object result;
    public int label;

    public ScrollFlingContinuation(Continuation resultCallback) {
        super(resultCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DragGestures.awaitDragEvent(null, 0L, this);
    }
}
