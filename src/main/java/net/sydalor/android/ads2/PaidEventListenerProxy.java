/*
 * Client-side PaidEventListener. Paid events go out as transaction 1 with the event written as a
 * parcelable. The enabled query is transaction 2, which waits for a reply.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzt;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;

public final class PaidEventListenerProxy extends BinderProxy implements PaidEventListener {
    public PaidEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 0);
    }

    @Override
    public final void setPaidEventListener(zzt paidEvent) {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, paidEvent);
        sendTransaction(1, data);
    }

    @Override
    public final boolean isPaidEventEnabled() {
        Parcel reply = sendTransactionForReply(2, obtainParcel());
        ClassLoader classLoader = ParcelUtils.classLoader;
        // Any nonzero int in the reply counts as enabled; for example, the stub's 1 gives true.
        // The reply is recycled only after the int has been read.
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
}
