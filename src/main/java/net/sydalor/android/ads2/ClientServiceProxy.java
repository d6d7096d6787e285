/*
 * Binder proxy whose descriptor string and int argument are supplied by the caller and passed
 * unchanged to BinderProxy.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;

import net.sydalor.android.ads4.BinderProxy;

public final class ClientServiceProxy extends BinderProxy {
    public ClientServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
