// Stand-in for the ad SDK's binder-proxy base (play-services-ads internals that the obfuscated build
// moved under the app's packages): the remote binder and its interface descriptor, parcels that start
// with the interface token, and the plain AIDL transact calls. The subclasses name these calls in
// several ways; each name here is one of those forms.
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A new parcel that starts with this interface's token. */
    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    protected final Parcel obtainRequestParcel() {
        return obtainParcel();
    }

    protected final Parcel obtainData() {
        return obtainParcel();
    }

    protected final Parcel createData() {
        return obtainParcel();
    }

    /** Sends the call and returns the reply, after reading any exception the remote side wrote. */
    protected final Parcel transactForResult(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw failed(e);
        } finally {
            data.recycle();
        }
    }

    protected final Parcel transactAndRead(int code, Parcel data) {
        return transactForResult(code, data);
    }

    protected final Parcel transactForReply(int code, Parcel data) {
        return transactForResult(code, data);
    }

    /** Sends the call and waits for it, with no value to read back. */
    protected final void transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw failed(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    protected final void sendTransaction(int code, Parcel data) {
        transact(code, data);
    }

    /** Sends the call without waiting for the remote side. */
    protected final void transactOneway(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw failed(e);
        } finally {
            data.recycle();
        }
    }

    /** The subclasses' methods declare no checked exception, so a failed call surfaces unchecked. */
    private static RuntimeException failed(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
    }
}
