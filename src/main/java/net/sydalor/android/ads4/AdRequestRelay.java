/*
 * Delivers an ad event to the local tracker and then, when a remote listener is present, to that
 * listener over two binder transactions: code 3 carries the whole event as a parcelable, and code
 * 2 carries only its zza int.
 */
package net.sydalor.android.ads4;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

import net.sydalor.android.logging.LogTree;

public final class AdRequestRelay implements AdEventSink {
    public final AdLoadTracker adListener;
    public final RemoteAdListener remote;

    public AdRequestRelay(AdLoadTracker adLoadTracker, RemoteAdListener remoteAdListener) {
        this.adListener = adLoadTracker;
        this.remote = remoteAdListener;
    }

    @Override // net.sydalor.android.ads4.AdEventSink
    public final void sendAdEvent(zze zzeVar) {
        // The local tracker is notified first and unconditionally, so it still sees the event when
        // remote is null or the remote calls fail.
        this.adListener.sendAdEvent(zzeVar);
        RemoteAdListener remoteListener = this.remote;
        if (remoteListener != null) {
            try {
                Parcel parcel = remoteListener.obtainData();
                ParcelUtils.writeParcelable(parcel, zzeVar);
                remoteListener.transact(3, parcel);
            } catch (RemoteException e) {
                LogTree.warn("#007 Could not call remote method.", e);
            }
        }
        // Separate try block, so a RemoteException from the first transaction is only logged and
        // does not skip this one.
        RemoteAdListener remoteListener2 = this.remote;
        if (remoteListener2 != null) {
            try {
                int errorCode = zzeVar.zza;
                Parcel parcel = remoteListener2.obtainData();
                parcel.writeInt(errorCode);
                remoteListener2.transact(2, parcel);
            } catch (RemoteException e) {
                LogTree.warn("#007 Could not call remote method.", e);
            }
        }
    }
}
