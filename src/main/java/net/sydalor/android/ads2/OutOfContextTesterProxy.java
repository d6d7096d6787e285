/*
 * Client-side OutOfContextTester that marshals testAd into a single binder transaction.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;
import net.sydalor.android.dynamic.WrappedObject;

public final class OutOfContextTesterProxy extends BinderProxy implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }

    @Override
    public final void testAd(String str, WrappedObject wrappedObject, WrappedObject wrappedObject2) {
        Parcel data = obtainParcel();
        data.writeString(str);
        ParcelUtils.writeStrongInterface(data, wrappedObject);
        ParcelUtils.writeStrongInterface(data, wrappedObject2);
        // Transaction 1 carries the string, then the first and second wrapped objects as strong
        // interfaces. The order must match the order in which the receiver reads them.
        sendTransaction(1, data);
    }
}
