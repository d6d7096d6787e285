/*
 * Binder proxy configured entirely by the caller's descriptor and int, adding no calls.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;

import net.sydalor.android.ads4.BinderProxy;

public final class PlainServiceProxy extends BinderProxy {
    public PlainServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
