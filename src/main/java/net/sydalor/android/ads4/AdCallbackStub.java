/*
 * A binder-stub callback that acknowledges ad events without acting on them. Each typed callback
 * method has an empty body, and handleTransaction answers recognised transaction codes with an
 * empty successful reply.
 */
package net.sydalor.android.ads4;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class AdCallbackStub extends BinderStub implements IAdCallback {
    /**
     * The string is passed unchanged to the BinderStub constructor.
     */
    public AdCallbackStub(String str) {
        super(str);
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLeftApplication() {
    }

    @Override
    public final void onAdLoadFailed() {
    }

    @Override
    public final void onAdOpened(zze event) {
    }

    // Codes 1 to 5 are acknowledged without further work; code 3 still consumes its parcelable argument.
    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1 || i == 2) {
            parcel2.writeNoException();
            return true;
        } else if (i == 3) {
            // The parsed event is not forwarded to onAdOpened or used further.
            zze event = (zze) ParcelUtils.readTyped(parcel, zze.CREATOR);
            ParcelUtils.finishReading(parcel);
            parcel2.writeNoException();
            return true;
        } else if (i == 4 || i == 5) {
            parcel2.writeNoException();
            return true;
        } else {
            // Any other code, for example 0 or 6, writes nothing to the reply parcel and returns
            // false.
            return false;
        }
    }
}
