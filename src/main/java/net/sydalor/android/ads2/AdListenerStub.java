/*
 * Inbound side of the ad listener interface. onTransact reads a numeric transaction code, reads
 * any argument from the request parcel, and calls the matching AdListener2 method, which a
 * subclass implements. It then writes a no-exception marker into the reply.
 */
package net.sydalor.android.ads2;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

import net.sydalor.android.ads4.BinderStub;
import net.sydalor.android.ads4.ParcelUtils;

public abstract class AdListenerStub extends BinderStub implements AdListener2 {
    public AdListenerStub() {
        // Hands BinderStub the interface descriptor this stub answers to.
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Codes 1 to 9 each map to one callback, and only codes 2 and 8 carry an argument. Any
        // other code returns false and writes nothing to the reply.
        switch (i) {
            case 1:
                onAdClicked();
                break;
            case 2:
                int errorCode = parcel.readInt();
                ParcelUtils.finishReading(parcel);
                onAdFailedToLoad(errorCode);
                break;
            case 3:
                onAdOpened();
                break;
            case 4:
                onAdLoaded();
                break;
            case 5:
                onAdImpression();
                break;
            case 6:
                onAdLeftApplication();
                break;
            case 7:
                onAdClosed();
                break;
            case 8:
                zze error = (zze) ParcelUtils.readParcelable(parcel, zze.CREATOR);
                ParcelUtils.finishReading(parcel);
                onAdWithError(error);
                break;
            case 9:
                onAdSwipeGestureClicked();
                break;
            default:
                return false;
        }
        // This is reached only after the callback returns normally, so a callback that throws
        // leaves the reply empty.
        parcel2.writeNoException();
        return true;
    }
}
