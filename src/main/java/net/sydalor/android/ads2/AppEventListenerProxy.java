/*
 * Client-side proxy that delivers named app events to a remote listener.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.Parcel;

import net.sydalor.android.ads4.BinderProxy;

public final class AppEventListenerProxy extends BinderProxy implements AppEventCallback {
    public AppEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }

    @Override
    public final void onAppEvent(String name, String eventData) {
        Parcel data = obtainParcel();
        data.writeString(name);
        data.writeString(eventData);
        // Transaction 1 carries the name and then the data as two strings. The receiver must read
        // them back in this same order.
        sendTransaction(1, data);
    }
}
