/*
 * Binder proxy bound to the preloader-creator descriptor with int argument 0. It adds no calls of
 * its own beyond BinderProxy.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;

import net.sydalor.android.ads4.BinderProxy;

public final class AdPreloaderCreatorProxy extends BinderProxy {
    public AdPreloaderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdPreloaderCreator", 0);
    }
}
