/*
 * General BinderProxy that also implements IInterface, and passes its binder, descriptor string
 * and int through unchanged.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;

import net.sydalor.android.ads4.BinderProxy;

public final class BinderInterfaceProxy extends BinderProxy implements IInterface {
    public BinderInterfaceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
