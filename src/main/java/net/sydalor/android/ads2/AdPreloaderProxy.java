/*
 * Client-side AdPreloader: each call is marshalled into a fresh parcel from obtainParcel and sent
 * over the binder through sendTransaction.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;
import net.sydalor.android.ads4.RequestInfo;

public final class AdPreloaderProxy extends BinderProxy implements AdPreloader {
    public AdPreloaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloader", 0);
    }

    @Override
    public final void setPreloadLimit(int i) {
        Parcel data = obtainParcel();
        data.writeInt(i);
        // Transaction 18 carries only the limit, as a single int.
        sendTransaction(18, data);
    }

    @Override
    public final void preload(RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, requestInfo);
        // Transaction 8 carries the request as one strong interface reference.
        sendTransaction(8, data);
    }
}
