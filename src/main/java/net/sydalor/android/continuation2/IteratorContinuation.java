/*
 * Continuation frame for StepRunner.runEach. Its public fields hold the loop's element, iterator,
 * index and owner across a suspension, and invokeSuspend resumes by calling runEach again with
 * this same object.
 */
package net.sydalor.android.continuation2;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
   public Integer element;
   public StepRunner owner;
   public Object result;
   public Iterator iterator;
   public int label;
   public int index;
   public final StepRunner target;

   public IteratorContinuation(StepRunner runner, Continuation<? super IteratorContinuation> completion) {
      super(completion);
      this.target = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label while keeping its low bits, so runEach receives the saved step
      // number together with a flag.
      this.label |= Integer.MIN_VALUE;
      return this.target.runEach(0, this);
   }
}
