/*
 * The per-listener callback passed to dispatch by InvalidateStoredTokenLambda, carrying the
 * externalId of the invalidated token. invoke throws ClassCastException for any non-null listener.
 * For null, the event construction ends in a thrown exception, which is caught, turned into a
 * failure and logged with the externalId, and Unit is returned.
 */
package net.sydalor.android.jwt;

import net.sydalor.android.events.UserJwtInvalidatedEvent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.results.ResultChecks;
import net.sydalor.android.stdlib.Result;
import kotlin.Unit;

public final class InvalidatedListenerLambda extends Lambda implements Function1 {
  public final String externalId;

  public InvalidatedListenerLambda(JwtTokenStore tokenStore, String externalId) {
    super(1);
    this.externalId = externalId;
  }

  @Override
  public final Object invoke(Object listener) {
    // Only a null listener gets past this check; the call on it fails and the failure is logged.
    if (listener != null) {
      throw new ClassCastException();
    }
    Intrinsics.checkNotNullParameter(null, "listener");
    String externalId = this.externalId;

    try {
      new UserJwtInvalidatedEvent(externalId);
      throw null;
    } catch (Throwable thrown) {
      // Returning from the catch keeps the listener's exception from reaching the caller of
      // invoke.
      Throwable e = Result.a(ResultChecks.createFailure(thrown));
      if (e != null) {
        LogTree.error("JwtTokenStore: IUserJwtInvalidatedListener threw for externalId=" + externalId, e);
      }
      return Unit.INSTANCE;
    }
  }
}
