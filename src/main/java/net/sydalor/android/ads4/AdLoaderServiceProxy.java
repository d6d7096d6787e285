/*
 * Client-side binder proxy for an ad loading service. Each method writes its arguments into a
 * parcel from obtainData and hands it to send with a fixed transaction code. Requests carrying a
 * zzcbv use codes 4, 5 and 6, lookup by string key uses 7, and removal of an entry uses 9.
 * Callbacks are written as binder interfaces so the service can reply to them later.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzcbv;

public final class AdLoaderServiceProxy extends BinderProxy implements AdServiceInterface {
    public AdLoaderServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void requestCached(zzcbv request, AdServiceCallback callback) {
        Parcel data = obtainData();
        // Write order must match the service's read order: request first, then callback.
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeInterface(data, callback);
        send(6, data);
    }

    @Override
    public final void removeEntry(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        send(9, data);
    }

    @Override
    public final void requestAd(zzcbv request, AdServiceCallback callback) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeInterface(data, callback);
        send(4, data);
    }

    @Override
    public final void requestByKey(String str, AdServiceCallback callback) {
        Parcel data = obtainData();
        data.writeString(str);
        ParcelHelper.writeInterface(data, callback);
        send(7, data);
    }

    @Override
    public final void requestSignals(zzcbv request, AdServiceCallback callback) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeInterface(data, callback);
        send(5, data);
    }
}
