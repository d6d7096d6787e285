/*
 * Sends calls to a remote module service over Binder, using the BinderProxy base for parcels and
 * transactions. Each method writes, in order, a handle binder, a name string, an int and a second
 * handle binder into a parcel from obtainParcel. It then performs the transaction and reads the
 * reply as an IObjectWrapper. The two methods send identical payloads and differ only in
 * transaction code, 2 versus 3.
 */
package net.sydalor.android.e20;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.d20.ObjectHandle;
import com.google.android.gms.dynamic.IObjectWrapper;
import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.q20.ParcelHelper;

public final class ModuleCallbackProxy extends BinderProxy {
    public ModuleCallbackProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    public final IObjectWrapper queryModuleWithCallback(ObjectHandle handle, String name, int i, ObjectHandle extraHandle) throws RemoteException {
        Parcel data = obtainParcel();
        // The write order must match what the receiving side reads, so reordering these writes
        // breaks the call.
        ParcelHelper.writeBinder(data, handle);
        data.writeString(name);
        data.writeInt(i);
        ParcelHelper.writeBinder(data, extraHandle);
        return ToStringHelper.readObjectWrapper(transactAndRead(2, data));
    }

    public final IObjectWrapper createModuleWithCallbackAsync(ObjectHandle handle, String name, int i, ObjectHandle extraHandle) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, handle);
        data.writeString(name);
        data.writeInt(i);
        ParcelHelper.writeBinder(data, extraHandle);
        return ToStringHelper.readObjectWrapper(transactAndRead(3, data));
    }
}
