/*
 * Client-side Binder proxy. Each AdEventCallback method fills a parcel from obtainParcel and sends
 * it with a fixed transaction code, 2 or 3.
 */
package net.sydalor.android.ads4;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AdServiceProxy extends BinderProxy implements AdEventCallback {
    public AdServiceProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }

    @Override
    public final void onResult(String value) {
        Parcel parcel = obtainParcel();
        parcel.writeString(value);
        transact(2, parcel);
    }

    @Override
    public final void onEvent(String name, Bundle bundle, String extra) {
        Parcel parcel = obtainParcel();
        // The parcel is written as name, then extra, then the bundle, so the receiver must read in
        // that order rather than in parameter order.
        parcel.writeString(name);
        parcel.writeString(extra);
        ParcelUtils.writeParcelable(parcel, bundle);
        transact(3, parcel);
    }
}
