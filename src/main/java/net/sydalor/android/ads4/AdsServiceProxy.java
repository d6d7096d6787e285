/*
 * Client-side binder proxy that turns each ad lifecycle callback into one transaction on a remote
 * AdsService. Every method obtains a parcel, writes the wrapper as a binder interface, appends any
 * extra argument and sends it with a fixed code: 1 started, 3 impression, 4 ended, 5 opened, 6
 * closed, 7 loaded, 8 skipped, 9 error, 11 pause, 13 muted. The codes and the argument order must
 * match what the remote side reads.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcct;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class AdsServiceProxy extends BinderProxy implements AdsService {
    public AdsServiceProxy(IBinder remote, String interfaceDescriptor, int layoutId) {
        super(remote, interfaceDescriptor, layoutId);
    }

    @Override
    public final void notifyPause(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        sendTransaction(11, data);
    }

    @Override
    public final void reportAdLoaded(IObjectWrapper wrapper, zzcct payload) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        // The wrapper goes in before the payload, and the receiver has to read them in that same
        // order or it will misparse the parcel.
        ParcelUtils.writeParcelable(data, payload);
        sendTransaction(7, data);
    }

    @Override
    public final void notifyAdClosed(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        sendTransaction(6, data);
    }

    @Override
    public final void notifyErrorCode(IObjectWrapper wrapper, int i) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        // The int follows the wrapper, so code 9 carries two values in that order.
        data.writeInt(i);
        sendTransaction(9, data);
    }

    @Override
    public final void notifyAdOpened(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        sendTransaction(5, data);
    }

    @Override
    public final void notifyAdStarted(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        sendTransaction(1, data);
    }

    @Override
    public final void notifyAdImpression(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        sendTransaction(3, data);
    }

    @Override
    public final void notifyAdEnded(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        sendTransaction(4, data);
    }

    @Override
    public final void notifyAdSkipped(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        sendTransaction(8, data);
    }

    @Override
    public final void notifyAdMuted(IObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, wrapper);
        // Codes 2, 10 and 12 are not used by this proxy.
        sendTransaction(13, data);
    }
}
