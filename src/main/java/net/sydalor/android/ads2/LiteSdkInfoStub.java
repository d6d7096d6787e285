/*
 * Binder stub for the lite SDK info interface. asInterface turns an IBinder into a LiteSdkInfo.
 * onTransact serves incoming calls by invoking the subclass's methods and writing their results
 * into the reply.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzez;

import net.sydalor.android.ads4.AdapterCreator;
import net.sydalor.android.ads4.BinderStub;
import net.sydalor.android.ads4.ParcelUtils;

public abstract class LiteSdkInfoStub extends BinderStub implements LiteSdkInfo {
    public LiteSdkInfoStub(String interfaceTranName) {
        super(interfaceTranName);
    }

    /**
     * A null binder yields null. A binder living in this process returns its local implementation
     * directly; otherwise calls go through a LiteSdkInfoProxy using the same descriptor.
     */
    public static LiteSdkInfo asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.ILiteSdkInfo");
        if (queryLocalInterface instanceof LiteSdkInfo) {
            return (LiteSdkInfo) queryLocalInterface;
        }
        return new LiteSdkInfoProxy(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo", 0);
    }

    @Override
    public final boolean onTransact(int code, Parcel src, Parcel result) {
        // Code 1 returns the version as a typed parcelable and code 2 returns the adapter creator
        // as a binder object; any other code returns false.
        if (code == 1) {
            zzez liteSdkInfoResult = getLiteSdkVersion();
            result.writeNoException();
            ParcelUtils.writeTypedObject(result, liteSdkInfoResult);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            AdapterCreator callbackResult = getAdapterCreator();
            result.writeNoException();
            ParcelUtils.writeStrongInterface(result, callbackResult);
            return true;
        }
    }
}
