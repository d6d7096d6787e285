/*
 * Binder proxy fixed to the native ad view delegate creator interface descriptor, with transaction
 * code 0.
 */
package net.sydalor.android.ads4;

import android.os.IBinder;

public final class NativeAdViewCreatorProxy extends BinderProxy implements NativeAdViewCreator {
    public NativeAdViewCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator", 0);
    }
}
