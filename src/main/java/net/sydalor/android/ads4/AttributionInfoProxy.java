/*
 * Client-side binder proxy for the IAttributionInfo interface: each call packs a request parcel,
 * sends it as a numbered transaction, reads one reply value and recycles the reply parcel.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.Parcel;

public final class AttributionInfoProxy extends BinderProxy implements AttributionInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 0);
    }

    @Override
    public final String getDescription() {
        Parcel in = obtainData();
        Parcel out = transactAndRead(2, in);
        String result = out.readString();
        out.recycle();
        return result;
    }

    @Override
    public final java.util.ArrayList getEntries() {
        Parcel in = obtainData();
        Parcel out = transactAndRead(3, in);
        // Transaction code 3 returns a list, which is read back with the class loader held by
        // ParcelUtils.
        java.util.ArrayList result = out.readArrayList(ParcelUtils.CLASS_LOADER);
        out.recycle();
        return result;
    }
}
