/*
 * Client-side binder proxy that sends setCallback across the binder as transaction code 1, writing
 * the callback as an interface into a freshly obtained parcel.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.Parcel;

public final class AdListenerProxy extends BinderProxy implements IListener {

    public AdListenerProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final void setCallback(ListenerCallback listenerCallback) {
        Parcel data = obtainParcel();
        ParcelUtils.writeInterface(data, listenerCallback);
        sendParcel(1, data);
    }

}
