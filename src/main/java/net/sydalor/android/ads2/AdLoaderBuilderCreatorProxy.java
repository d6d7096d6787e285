/*
 * Client-side binder proxy for the IAdLoaderBuilderCreator interface descriptor, passing that
 * descriptor and 0 to BinderProxy.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;

import net.sydalor.android.ads4.BinderProxy;

public final class AdLoaderBuilderCreatorProxy extends BinderProxy {
    public AdLoaderBuilderCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator", 0);
    }
}
