/*
 * Client-side binder proxy for the ad loader interface: loadAd writes the request parcelable into
 * a parcel and sends it as transaction code 1, which AdLoaderStub decodes.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzm;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;

public final class AdLoaderProxy extends BinderProxy implements AdLoader {

    public AdLoaderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void loadAd(zzm zzmVar) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeTypedValue(obtainParcel, zzmVar);
        transact(1, obtainParcel);
    }
}
