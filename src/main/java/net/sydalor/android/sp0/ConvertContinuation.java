/*
 * Holds the suspended state of a ConvertingCollector emit; when resumed it stores the result and
 * calls the owner's emit again with a null value, so the owner's emit is re-entered with this
 * object as its continuation.
 */
package net.sydalor.android.sp0;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConvertContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowCollector collector;
   public final ConvertingCollector owner;

   public ConvertContinuation(ConvertingCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the call as a resumption of the suspended emit
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit(null, this);
   }
}
