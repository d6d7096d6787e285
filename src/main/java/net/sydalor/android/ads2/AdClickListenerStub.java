/*
 * Receiving end of the click-listener binder interface. Incoming transaction code 1 becomes a call
 * on the wrapped AdClickListener, and any other code is left unhandled.
 */
package net.sydalor.android.ads2;

import android.os.Parcel;

import net.sydalor.android.ads4.BinderStub;

public final class AdClickListenerStub extends BinderStub implements AdClickListener2 {
    public final AdClickListener adClickListener;

    public AdClickListenerStub(AdClickListener adClickListener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.adClickListener = adClickListener;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Returning false tells the binder layer that the code was not recognised. Code 1 carries
        // no arguments, so the request parcel is never read.
        if (i != 1) {
            return false;
        }
        onAdClicked();
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void onAdClicked() {
        this.adClickListener.onAdClicked();
    }
}
