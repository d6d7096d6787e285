/*
 * Creator-side binder proxy. Its single call asks the remote side for an OutOfContextTester and
 * turns the binder in the reply into a usable object.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import net.sydalor.android.ads4.BinderProxy;
import net.sydalor.android.ads4.ParcelUtils;
import net.sydalor.android.ads4.RequestInfo;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class OutOfContextTesterBinderProxy extends BinderProxy {

    public OutOfContextTesterBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Creates a client implementation of an {@link OutOfContextTester}.
     */
    public final OutOfContextTester createOutOfContextTester(IObjectWrapper context, RequestInfo requestInfo) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, context);
        ParcelUtils.writeStrongInterface(data, requestInfo);
        // A fixed int follows the two interfaces. The remote side reads the arguments in exactly
        // this order, so it must not change.
        data.writeInt(262180000);
        // Unlike one-way calls, this blocks until the remote side returns a reply parcel.
        final Parcel reply = sendTransactionForReply(1, data);
        OutOfContextTester outOfContextTester = null;
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply yields a null tester.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTester");
            // If the binder is implemented in this process under the tester descriptor, that local
            // object is used directly; otherwise calls go through a new OutOfContextTesterProxy.
            if (queryLocalInterface instanceof OutOfContextTester) {
                outOfContextTester = (OutOfContextTester) queryLocalInterface;
            } else {
                outOfContextTester = new OutOfContextTesterProxy(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it, and it must not be
        // touched after this point.
        reply.recycle();
        return outOfContextTester;
    }
}
