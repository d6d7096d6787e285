/*
 * Saves the locals of FlingAnimator.animate across suspension; on resume it stores the result,
 * sets the sign bit of label to flag re-entry, and calls animate again with null arguments and
 * this continuation.
 */
package net.sydalor.android.ui2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.kotlinbase.Callback;

public final class DecayContinuation extends ContinuationImpl {
    public Callback callback;
    public Function0 onFinished;
    public float savedValue;
    public Object result;
    public int label;
    public final FlingAnimator owner;

    public DecayContinuation(FlingAnimator owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animate(null, null, this);
    }
}
