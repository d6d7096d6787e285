/*
 * Server-side dispatcher for the ad loader binder interface. It decodes each incoming transaction
 * code, calls the matching method a subclass supplies, and writes a no-exception header plus any
 * result into the reply.
 */
package net.sydalor.android.ads2;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzm;

import net.sydalor.android.ads4.BinderStub;
import net.sydalor.android.ads4.ParcelUtils;

public abstract class AdLoaderStub extends BinderStub implements AdLoader {
    public AdLoaderStub() {
        super(interfaceTranName);
    }

    /**
     * Interface descriptor handed to the base stub constructor.
     */
    private static final String interfaceTranName = "com.google.android.gms.ads.internal.client.IAdLoader";

    @Override
    public final boolean onTransact(int code, Parcel src, Parcel result) {
        switch (code) {
            case 1:
                zzm zzmVar = (zzm) ParcelUtils.readTypedValue(src, zzm.CREATOR);
                // Checks that the request parcel has been fully consumed before acting on it.
                ParcelUtils.enforceNoDataAvail(src);
                loadAd(zzmVar);
                result.writeNoException();
                return true;
            case 2:
                String responseId = getResponseId();
                result.writeNoException();
                result.writeString(responseId);
                return true;
            case 3:
                boolean isLoading = isLoading();
                result.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Booleans cross the binder as an int: 1 for true, 0 for false.
                result.writeInt(isLoading ? 1 : 0);
                return true;
            case 4:
                String mediationAdapterName = getMediationAdapterName();
                result.writeNoException();
                result.writeString(mediationAdapterName);
                return true;
            case 5:
                zzm zzmVar2 = (zzm) ParcelUtils.readTypedValue(src, zzm.CREATOR);
                // Code 5 carries the request followed by an int flags value, read in that order.
                int readInt = src.readInt();
                ParcelUtils.enforceNoDataAvail(src);
                loadAdWithFlags(zzmVar2, readInt);
                result.writeNoException();
                return true;
            // Unknown codes return false, so the binder layer treats the call as unhandled.
            default:
                return false;
        }
    }
}
