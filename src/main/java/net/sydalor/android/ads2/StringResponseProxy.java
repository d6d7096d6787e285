/*
 * Fetches two strings over binder, code 1 for the primary and code 2 for the secondary. Each call
 * reads one string from the reply, then recycles the reply.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import net.sydalor.android.ads4.BinderProxy;

public final class StringResponseProxy extends BinderProxy implements StringResponse {
    @Override
    public final String getPrimaryString() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel parcel = transactForResult(1, obtainRequestParcel);
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    @Override
    public final String getSecondaryString() {
        Parcel obtainRequestParcel = obtainRequestParcel();
        Parcel parcel = transactForResult(2, obtainRequestParcel);
        String string = parcel.readString();
        parcel.recycle();
        return string;
    }

    /**
     * The caller supplies the descriptor and the int, unlike the proxies that fix their own
     * descriptor.
     */
    public StringResponseProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
