/*
 * Continuation frame for StepRunner.runStep. It holds the owner and index across a suspension, and
 * invokeSuspend stores the result and then calls runStep again with this object.
 */
package net.sydalor.android.continuation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
   public StepRunner owner;
   public int index;
   public Object result;
   public int label;
   public final StepRunner target;

   public StepContinuation(StepRunner runner, Continuation<? super StepContinuation> completion) {
      super(completion);
      this.target = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label without touching the stored step number.
      this.label |= Integer.MIN_VALUE;
      return this.target.runStep(0, this);
   }
}
