/*
 * Decides whether content is present for a coroutine step. It answers true when its stored value
 * is non-null or when the channel, read as a BufferedContentChannel, is closed, and false
 * otherwise. Each call to invoke builds a fresh copy through create, saves the argument as value
 * on that copy, and runs it at once with Unit as the result. The mode field picks one of two
 * branches, which compute the same answer.
 */
package net.sydalor.android.sp0;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.sydalor.android.recovery.BufferedContentChannel;
import net.sydalor.android.recovery.ContentChannel;
import kotlin.Unit;
import net.sydalor.android.results.ResultChecks;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ContentPresenceCheck extends SuspendLambda implements Function2 {
   public Object value;
   public final int mode;
   public final ContentChannel predicate;

   public ContentPresenceCheck(ContentChannel predicate, Continuation completion, int mode) {
      super(2, completion);
      this.mode = mode;
      this.predicate = predicate;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The copy keeps the same predicate channel and takes mode 0 for 0 and mode 1 for any other
      // value, so a call never changes this instance's value.
      int mode = this.mode;
      ContentPresenceCheck check;
      switch (mode) {
         case 0:
            check = new ContentPresenceCheck(this.predicate, completion, 0);
            check.value = value;
            break;
         default:
            check = new ContentPresenceCheck(this.predicate, completion, 1);
            check.value = value;
      }

      return check;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      int mode = this.mode;
      Continuation callback = (Continuation)completion;
      switch (mode) {
         case 0:
            return ((ContentPresenceCheck)this.create(value, callback)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((ContentPresenceCheck)this.create(value, callback)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      boolean present = true;
      ContentChannel channel = this.predicate;
      boolean outcome = true;
      switch (mode) {
         case 0:
            CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultChecks.throwOnFailure(result);
            // The order of the checks matters, because the channel is cast and queried only when
            // value is null. Example: value null and channel open gives false, value null and
            // channel closed gives true, and any non-null value gives true without touching the
            // channel.
            if (this.value != null || ((BufferedContentChannel)channel).isClosed()) {
               outcome = present;
            } else {
               outcome = false;
            }

            return Boolean.valueOf(outcome);
         default:
            CoroutineSingletons defaultMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultChecks.throwOnFailure(result);
            if (this.value == null && !((BufferedContentChannel)channel).isClosed()) {
               outcome = false;
            }

            return Boolean.valueOf(outcome);
      }
   }
}
