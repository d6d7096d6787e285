/*
 * Client-side binder proxy that reports an ad click to a remote listener by sending transaction
 * code 1 with an otherwise empty request parcel.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;

import net.sydalor.android.ads4.BinderProxy;

public final class AdClickListenerProxy extends BinderProxy implements AdClickListener2 {
    public AdClickListenerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void onAdClicked() {
        sendTransaction(1, obtainParcel());
    }
}
