/*
 * Client side of a Binder interface for loading modules, built on BinderProxy. Each method fills a
 * parcel from obtainParcel with a handle binder, a name and an int, and createModuleWithCallback
 * adds a second handle. It then sends the parcel with its own transaction code and reads the reply
 * as an IObjectWrapper. The codes are 2, 4 and 8, and the receiving side picks the operation by
 * that code, so these numbers cannot change independently.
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

public final class ModuleServiceProxy extends BinderProxy {
    public ModuleServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    public final IObjectWrapper queryModule(ObjectHandle handle, String name, int i) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, handle);
        data.writeString(name);
        data.writeInt(i);
        // Transaction code 2. The reply is read back as an IObjectWrapper.
        return ToStringHelper.readObjectWrapper(transactAndRead(2, data));
    }

    public final IObjectWrapper createModule(ObjectHandle handle, String name, int i) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, handle);
        data.writeString(name);
        data.writeInt(i);
        // Same payload as queryModule, but sent as transaction 4.
        return ToStringHelper.readObjectWrapper(transactAndRead(4, data));
    }

    public final IObjectWrapper createModuleWithCallback(ObjectHandle handle, String name, int i, ObjectHandle extraHandle) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBinder(data, handle);
        data.writeString(name);
        data.writeInt(i);
        ParcelHelper.writeBinder(data, extraHandle);
        // Same fields as ModuleCallbackProxy's calls, but under transaction code 8.
        return ToStringHelper.readObjectWrapper(transactAndRead(8, data));
    }
}
