/*
 * Client-side Binder proxy for the Google Play services advertising-ID service. Each call writes
 * the service's interface token into a fresh Parcel, makes a synchronous transact on the held
 * IBinder, rethrows any remote exception through readException, then reads the result. getId uses
 * transaction 1 and returns a string. isLimitAdTrackingEnabled uses transaction 2 with one extra
 * int and maps a nonzero reply to true.
 */
package net.sydalor.android.rx;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingIdProxy implements IInterface {

    public final IBinder remote;

    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(data, "obtain()");

        Parcel reply = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(reply, "obtain()");

        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            data.writeInt(1);

            this.remote.transact(2, data, reply, 0);

            reply.readException();
            return reply.readInt() != 0;
        } finally {
            // Both parcels are recycled in finally, so they go back to the pool even when transact
            // or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(data, "obtain()");

        Parcel reply = Parcel.obtain();
        Intrinsics.checkNotNullExpressionValue(reply, "obtain()");

        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");

            this.remote.transact(1, data, reply, 0);

            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
