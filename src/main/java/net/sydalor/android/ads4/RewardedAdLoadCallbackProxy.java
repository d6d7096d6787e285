/*
 * Sends rewarded-ad load callbacks across a binder: each call writes its arguments into a Parcel
 * and sends a transaction. Code 1 signals a load event, 2 a failure with its error code, and 3 a
 * loaded result.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdLoadCallbackProxy extends BinderProxy implements RewardedAdLoadCallback {
   public RewardedAdLoadCallbackProxy(IBinder binder) {
      // The descriptor string is the interface name the receiving binder expects.
      super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback", 0);
   }

   @Override
   public final void onAdFailedToLoad(int errorCode) {
      Parcel data = this.createData();
      data.writeInt(errorCode);
      this.sendTransaction(2, data);
   }

   @Override
   public final void onAdLoaded(zze value) {
      Parcel data = this.createData();
      ParcelUtils.writeParcelable(data, value);
      this.sendTransaction(3, data);
   }

   @Override
   public final void onLoadEvent() {
      this.sendTransaction(1, this.createData());
   }
}
