/*
 * Routes load outcomes from the binder load callback to a NativeUtils receiver. On success the
 * receiver is given the AdLoadResult captured at construction; on failure it is given the error
 * after conversion with zzb().
 */
package net.sydalor.android.ads2;

import com.google.android.gms.ads.internal.client.zze;

import net.sydalor.android.ads4.AdLoadResult;
import net.sydalor.android.interop.NativeUtils;

public final class AdLoaderCallbackWrapper extends LoadCallbackStub {
    public final NativeUtils adListener;
    public final AdLoadResult adLoader;

    public AdLoaderCallbackWrapper(NativeUtils nativeUtils, AdLoadResult adLoadResult) {
        this.adListener = nativeUtils;
        this.adLoader = adLoadResult;
    }

    @Override
    public final void onLoaded() {
        NativeUtils nativeUtils = this.adListener;
        AdLoadResult adLoadResult = this.adLoader;
        // Success is forwarded only when both the receiver and the result are present. If either
        // is null, the event is silently dropped.
        if (nativeUtils != null && adLoadResult != null) {
            nativeUtils.onEvent(adLoadResult);
        }
    }

    @Override
    public final void onLoadFailed(zze error) {
        NativeUtils nativeUtils = this.adListener;
        if (nativeUtils != null) {
            nativeUtils.onResult(error.zzb());
        }
    }
}
