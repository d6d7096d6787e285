/*
 * Keeps the locals of DragGestures.awaitDragStart, such as the pointer change, gesture state and
 * saved value, across suspension. On resume it stores the result, sets the sign bit of label to
 * flag re-entry, and calls awaitDragStart again with this continuation and null and zero
 * placeholder arguments.
 */
package net.sydalor.android.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.gesture.GestureState;
import net.sydalor.android.jvm.IndexHolder;
import net.sydalor.android.pointer.PointerChange;
import net.sydalor.android.pointer.PointerScope;

public final class DragContinuation extends ContinuationImpl {
    public Function2 function;
    public PointerScope density;
    public IndexHolder indexHolder;
    public GestureState gestureState;
    public PointerChange change;
    public float savedValue;
    public Object result;
    public int label;

    public DragContinuation(Continuation resultCallback) {
        super(resultCallback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DragGestures.awaitDragStart(null, 0L, null, this);
    }
}
