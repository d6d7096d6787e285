/*
 * Caller-configured binder proxy that also implements IInterface, so it can be passed wherever an
 * IInterface is expected.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;

import net.sydalor.android.ads4.BinderProxy;

public final class InterfaceServiceProxy extends BinderProxy implements IInterface {
    public InterfaceServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
