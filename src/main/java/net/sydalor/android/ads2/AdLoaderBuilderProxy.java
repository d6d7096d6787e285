/*
 * Client-side binder proxy for the remote IAdLoaderBuilder interface. Each setter writes its
 * arguments into a fresh request parcel from createRequestParcel and sends it under a fixed
 * transaction code through sendAndRecycle. build sends code 1 with an empty request, then turns
 * the binder in the reply into an AdLoader. The codes and the order of the writes must match what
 * the remote side expects, or calls reach the wrong method or read garbled data.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbmk;

import net.sydalor.android.ads4.AdClickListener;
import net.sydalor.android.ads4.AdLoadedListener;
import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.IListener;
import net.sydalor.android.ads4.ParcelUtils;

public final class AdLoaderBuilderProxy extends BinderProxy implements AdLoaderBuilder {
    public AdLoaderBuilderProxy(IBinder iBinder) {
        // The descriptor names the remote interface that the wrapped binder is expected to serve.
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilder", 0);
    }

    @Override
    public final void setAdLoadListener(AdListener2 adListener) {
        Parcel data = createRequestParcel();
        ParcelUtils.writeInterface(data, adListener);
        // Code 2 selects the load-listener setter on the remote side, and sendAndRecycle frees the
        // request parcel after sending.
        sendAndRecycle(2, data);
    }

    @Override
    public final void setNativeAdListener(IListener listener) {
        Parcel data = createRequestParcel();
        ParcelUtils.writeInterface(data, listener);
        sendAndRecycle(10, data);
    }

    @Override
    public final void setNativeAdOptions(zzbmk options) {
        Parcel data = createRequestParcel();
        ParcelUtils.writeParcelable(data, options);
        // Options are written as a parcelable rather than as a binder interface, because they are
        // data, not a callback.
        sendAndRecycle(6, data);
    }

    @Override
    public final void setAdLoaderListeners(String str, AdLoadedListener loadedListener, AdClickListener clickListener) {
        Parcel data = createRequestParcel();
        // The string is written before the two interfaces, and the remote side must read them in
        // this same order.
        data.writeString(str);
        ParcelUtils.writeInterface(data, loadedListener);
        ParcelUtils.writeInterface(data, clickListener);
        sendAndRecycle(5, data);
    }

    @Override
    public final AdLoader build() {
        AdLoader adLoader;
        // sendForReply hands back the reply parcel, which this method owns and must recycle before
        // returning.
        Parcel reply = sendForReply(1, createRequestParcel());
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply means no loader, so null is returned instead of a proxy
        // around nothing.
        if (readStrongBinder == null) {
            adLoader = null;
        } else {
            // When the binder lives in this process, queryLocalInterface returns the real
            // AdLoader, so calls skip IPC. Otherwise it is wrapped in an AdLoaderProxy with the
            // same descriptor.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoader");
            if (queryLocalInterface instanceof AdLoader) {
                adLoader = (AdLoader) queryLocalInterface;
            } else {
                adLoader = new AdLoaderProxy(readStrongBinder, "com.google.android.gms.ads.internal.client.IAdLoader", 0);
            }
        }
        // The binder reference read earlier stays usable after the parcel is recycled.
        reply.recycle();
        return adLoader;
    }
}
