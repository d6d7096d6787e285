/*
 * Turns each AdManager call into a binder transaction against the IAdManager interface descriptor.
 * Every method starts from obtainRequestParcel, appends its arguments in a fixed order and sends
 * the parcel under a fixed integer code. The code and the argument order must match what the
 * remote side reads, so neither can be changed on its own. Setters and lifecycle calls go through
 * transactOneway and read nothing back. Getters use transactForResult and take their value from
 * the reply parcel. Methods that return interfaces either use the same-process object or wrap the
 * returned binder in a new proxy.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;
import net.sydalor.android.ads4.SafeBrowsingConfig;
import net.sydalor.android.lambdas2.ToStringHelper;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdManagerProxy extends BinderProxy implements AdManager {
    public AdManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManager", 0);
    }

    /**
     * Code 26; a null binder in the reply gives null. queryLocalInterface returns an object only
     * when the binder was registered in this process under the IVideoController descriptor, and
     * that object is used directly. A binder from another process gets null there and is wrapped
     * in a VideoControllerProxy instead.
     */
    @Override
    public final VideoController getVideoController() {
        VideoController videoControllerProxy;
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel parcel = transactForResult(26, obtainRequestParcel);
        IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
        if (iBinderReadStrongBinder == null) {
            videoControllerProxy = null;
        } else {
            IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            videoControllerProxy = iInterfaceQueryLocalInterface instanceof VideoController ? (VideoController) iInterfaceQueryLocalInterface : new VideoControllerProxy(iBinderReadStrongBinder);
        }
        // The reply is recycled only after the binder has been read out of it.
        parcel.recycle();
        return videoControllerProxy;
    }

    @Override
    public final void setAdListener(AdListenerStub adListenerStub) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        // Listeners and callbacks go in through writeStrongInterface, while data objects such as
        // zzfw go through writeParcelable.
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, adListenerStub);
        transactOneway(45, parcelObtainRequestParcel);
    }

    /**
     * Code 47; the reply holds a single long, which is read before the reply parcel is recycled.
     */
    @Override
    public final long getCreationTime() {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        Parcel parcel = transactForResult(47, parcelObtainRequestParcel);
        long j = parcel.readLong();
        parcel.recycle();
        return j;
    }

    @Override
    public final void setCorrelator(zzfw zzfwVar) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(parcelObtainRequestParcel, zzfwVar);
        transactOneway(29, parcelObtainRequestParcel);
    }

    @Override
    public final void setAutoRefreshInterval(long j) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        parcelObtainRequestParcel.writeLong(j);
        transactOneway(48, parcelObtainRequestParcel);
    }

    @Override
    public final void loadAd(zzm zzmVar, AdRequestParams2 adRequestParams2) {
        // Order matters: the zzm parcelable is written before the AdRequestParams2 interface, and
        // the remote side reads them back in the same order.
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(parcelObtainRequestParcel, zzmVar);
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, adRequestParams2);
        transactOneway(43, parcelObtainRequestParcel);
    }

    @Override
    public final void setManualImpressionsEnabled(boolean z) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ClassLoader classLoader = ParcelUtils.classLoader;
        // The boolean travels as an int, 1 for true and 0 for false, the same encoding requestAd
        // decodes from its reply.
        parcelObtainRequestParcel.writeInt(z ? 1 : 0);
        transactOneway(22, parcelObtainRequestParcel);
    }

    @Override
    public final void setAdSize(zzr zzrVar) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(parcelObtainRequestParcel, zzrVar);
        transactOneway(13, parcelObtainRequestParcel);
    }

    @Override
    public final void setAdEventListener(AdClickListener2 adClickListener2) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, adClickListener2);
        transactOneway(20, parcelObtainRequestParcel);
    }

    @Override
    public final void setAppEventListener(AppEventCallback appEventCallback) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, appEventCallback);
        transactOneway(8, parcelObtainRequestParcel);
    }

    @Override
    public final void destroy() {
        // destroy, initialize and start carry no arguments, only the parcel from
        // obtainRequestParcel, under codes 2, 5 and 6.
        transactOneway(2, obtainRequestParcel());
    }

    @Override
    public final String getAdUnitPath() {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        // Code 31; the reply carries one string, which is read before the reply is recycled.
        Parcel parcel = transactForResult(31, parcelObtainRequestParcel);
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final void setAdCallback(AdListener2 adListener2) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, adListener2);
        transactOneway(7, parcelObtainRequestParcel);
    }

    @Override
    public final void setObjectWrapper(IObjectWrapper objectWrapper) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, objectWrapper);
        transactOneway(44, parcelObtainRequestParcel);
    }

    @Override
    public final boolean requestAd(zzm zzmVar) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(parcelObtainRequestParcel, zzmVar);
        // Code 4 sends the zzm and waits for a reply, unlike loadAd, which sends zzm with code 43
        // and reads nothing back.
        Parcel parcel = transactForResult(4, parcelObtainRequestParcel);
        // Any nonzero int counts as true. For example, 1 or 2 both give true, and only 0 gives
        // false.
        boolean z = parcel.readInt() != 0;
        parcel.recycle();
        return z;
    }

    @Override
    public final void setTestDeviceEnabled(boolean z) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ClassLoader classLoader = ParcelUtils.classLoader;
        parcelObtainRequestParcel.writeInt(z ? 1 : 0);
        transactOneway(34, parcelObtainRequestParcel);
    }

    @Override
    public final NativeAdInfo getAdapterInfo() {
        NativeAdInfo nativeAdInfoProxy;
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel parcel = transactForResult(41, obtainRequestParcel);
        IBinder iBinderReadStrongBinder = parcel.readStrongBinder();
        if (iBinderReadStrongBinder == null) {
            nativeAdInfoProxy = null;
        } else {
            // Same lookup as getVideoController, here for the IResponseInfo descriptor, with
            // NativeAdInfoProxy as the wrapper for a binder from another process.
            IInterface iInterfaceQueryLocalInterface = iBinderReadStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            nativeAdInfoProxy = iInterfaceQueryLocalInterface instanceof NativeAdInfo ? (NativeAdInfo) iInterfaceQueryLocalInterface : new NativeAdInfoProxy(iBinderReadStrongBinder);
        }
        parcel.recycle();
        return nativeAdInfoProxy;
    }

    @Override
    public final void setAdInspectorListener(PaidEventListener paidEventListener) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, paidEventListener);
        transactOneway(42, parcelObtainRequestParcel);
    }

    @Override
    public final void setSafeBrowsingConfig(SafeBrowsingConfig safeBrowsingConfig) {
        Parcel parcelObtainRequestParcel = obtainRequestParcel();
        ParcelUtils.writeStrongInterface(parcelObtainRequestParcel, safeBrowsingConfig);
        transactOneway(40, parcelObtainRequestParcel);
    }

    @Override
    public final IObjectWrapper getContext() {
        // Code 1; the reply parcel is passed whole to ToStringHelper.asInterface, which builds the
        // IObjectWrapper, rather than being read here.
        return ToStringHelper.asInterface(transactForResult(1, obtainRequestParcel()));
    }

    @Override
    public final void initialize() {
        transactOneway(5, obtainRequestParcel());
    }

    @Override
    public final void start() {
        transactOneway(6, obtainRequestParcel());
    }

    @Override
    public final zzr getAdSizeInfo() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel parcel = transactForResult(12, obtainRequestParcel);
        // zzr.CREATOR rebuilds the zzr written by the remote side, the same type that setAdSize
        // sends out with code 13.
        zzr zzrVar = (zzr) ParcelUtils.readParcelable(parcel, zzr.CREATOR);
        parcel.recycle();
        return zzrVar;
    }
}
