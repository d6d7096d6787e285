/*
 * Receiving side of the paid-event interface, together with asInterface for turning an IBinder
 * into a PaidEventListener. Paid events are always reported as enabled. Incoming events are
 * unmarshalled and acknowledged, but the stub takes no further action on them.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzt;

import net.sydalor.android.ads4.BinderStub;
import net.sydalor.android.ads4.ParcelUtils;

public final class PaidEventListenerStub extends BinderStub implements PaidEventListener {
    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns null for a null binder. If the binder holds an in-process implementation under this
     * descriptor, that object is returned directly; otherwise a new PaidEventListenerProxy wraps
     * the binder.
     */
    public static PaidEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (queryLocalInterface instanceof PaidEventListener) {
            return (PaidEventListener) queryLocalInterface;
        }
        return new PaidEventListenerProxy(iBinder);
    }

    @Override
    public final boolean isPaidEventEnabled() {
        return true;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        // Code 2 answers the enabled query by writing 1, consistent with isPaidEventEnabled. Any
        // code other than 1 or 2 returns false.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            ClassLoader classLoader = ParcelUtils.classLoader;
            parcel2.writeInt(1);
            return true;
        }
        // For code 1, the event is unmarshalled with the zzt creator and the parcel is checked as
        // fully consumed before the call is acknowledged.
        zzt paidEvent = (zzt) ParcelUtils.readParcelable(parcel, zzt.CREATOR);
        ParcelUtils.ensureFullyRead(parcel);
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void setPaidEventListener(zzt paidEvent) {
    }
}
