/*
 * Binder proxy tied to the IMobileAdsSettingManagerCreator descriptor, adding nothing beyond
 * BinderProxy.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;

import net.sydalor.android.ads4.BinderProxy;

public final class MobileAdsSettingManagerProxy2 extends BinderProxy {
    public MobileAdsSettingManagerProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator", 0);
    }
}
