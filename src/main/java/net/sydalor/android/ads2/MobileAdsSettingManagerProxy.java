/*
 * Client-side proxy for the mobile ads settings manager binder interface. Each method obtains a
 * parcel from the base class, writes its arguments in the order the remote side expects, and sends
 * them under a fixed transaction code: 1 destroy, 6 showAd, 11 adapter creator listener, 12
 * initialization callback, 13 initialization statuses, 14 ad metadata listener, 18 publisher id,
 * 19 initialize. Only getInitializationStatuses reads a reply; the others go through transact,
 * which returns nothing to the caller.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzfr;
import com.google.android.gms.internal.ads.zzbsh;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.dynamic.IObjectWrapper;
import net.sydalor.android.ads4.AdapterCreator;
import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ItemListener;
import net.sydalor.android.ads4.ParcelUtils;

public final class MobileAdsSettingManagerProxy extends BinderProxy implements MobileAdsSettingsManager {

    public MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 0);
    }

    @Override
    public final void setInitializationCallback(ItemListener itemListener) {
        Parcel obtainParcel = obtainParcel();
        // The listener goes across as a binder object so the remote side can call back into it.
        ParcelUtils.writeStrongInterface(obtainParcel, itemListener);
        transact(12, obtainParcel);
    }

    @Override
    public final void initialize() {
        transact(19, obtainParcel());
    }

    @Override
    public final void setOnAdMetadataListener(zzfr zzfr) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeTypedValue(obtainParcel, zzfr);
        transact(14, obtainParcel);
    }

    @Override
    public final void showAd(IObjectWrapper objectWrapper, String adUnitPath) {
        Parcel obtainParcel = obtainParcel();
        // Sends a null string first, then the wrapper as a binder object, under code 6.
        obtainParcel.writeString(null);
        ParcelUtils.writeStrongInterface(obtainParcel, objectWrapper);
        transact(6, obtainParcel);
    }

    @Override
    public final void setPublisherId(String publisherId) {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(publisherId);
        transact(18, obtainParcel);
    }

    @Override
    public final void setOnPublisherAdListener(AdapterCreator params) {
        Parcel obtainParcel = obtainParcel();
        ParcelUtils.writeStrongInterface(obtainParcel, params);
        transact(11, obtainParcel);
    }

    @Override
    public final List getInitializationStatuses() {
        Parcel transactAndRead = transactAndRead(13, obtainParcel());
        // The reply is decoded into a list of status parcelables before the parcel is recycled,
        // because the list must be read while the reply is still intact.
        ArrayList createTypedArrayList = transactAndRead.createTypedArrayList(zzbsh.CREATOR);
        transactAndRead.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void destroy() {
        transact(1, obtainParcel());
    }
}
