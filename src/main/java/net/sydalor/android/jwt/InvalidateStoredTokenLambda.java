/*
 * Runs as a one-argument suspend lambda. When invoked, it hands an InvalidatedListenerLambda for
 * the captured externalId to the token store's jwtInvalidatedListeners dispatcher. create copies
 * the captured store and id into a new instance bound to the given continuation, and invoke drives
 * that copy. invokeSuspend does the work without suspending.
 */
package net.sydalor.android.jwt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.results.ResultChecks;
import kotlin.Unit;

public final class InvalidateStoredTokenLambda extends SuspendLambda implements Function1 {
   public final JwtTokenStore tokenStore;
   public final String externalId;

   public InvalidateStoredTokenLambda(JwtTokenStore tokenStore, String externalId, Continuation<? super InvalidateStoredTokenLambda> continuation) {
      super(1, continuation);
      this.tokenStore = tokenStore;
      this.externalId = externalId;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new InvalidateStoredTokenLambda(this.tokenStore, this.externalId, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      // A fresh instance per call gives each invocation its own continuation, separate from this
      // object. The return value of invokeSuspend is ignored, and Unit is returned.
      InvalidateStoredTokenLambda lambda = (InvalidateStoredTokenLambda) this.create((Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption result is rethrown before any listener is dispatched.
      ResultChecks.throwOnFailure(result);
      JwtTokenStore store = this.tokenStore;
      // Each dispatch builds a new callback that carries only the id, so listeners see the id
      // captured when this lambda was created.
      store.jwtInvalidatedListeners.dispatch(new InvalidatedListenerLambda(store, this.externalId));
      return Unit.INSTANCE;
   }
}
