/*
 * Generic binder proxy that passes any descriptor and index straight to the base proxy.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy extends BinderProxy implements IInterface {
    public RemoteServiceProxy(IBinder binder, String descriptor, int index) {
        super(binder, descriptor, index);
    }
}
