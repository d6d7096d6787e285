/*
 * UserModelBase subtype with no state beyond the wrapped model, which it null-checks again.
 */
package net.sydalor.android.user2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.subscription.SubscriptionModel;

public final class UserRecord extends UserModelBase {
   public UserRecord(SubscriptionModel model) {
      super(model);
      Intrinsics.checkNotNullParameter(model, "model");
   }
}
