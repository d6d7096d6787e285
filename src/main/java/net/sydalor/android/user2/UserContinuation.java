/*
 * Continuation frame for UserResolver.resolve. It stores the resumed result and re-enters resolve
 * with itself.
 */
package net.sydalor.android.user2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UserResolver target;

   public UserContinuation(UserResolver resolver, Continuation<? super UserContinuation> completion) {
      super(completion);
      this.target = resolver;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Passes null as the first argument on every resumption.
      return this.target.resolve(null, this);
   }
}
