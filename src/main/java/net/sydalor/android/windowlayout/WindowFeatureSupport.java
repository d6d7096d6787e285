/*
 * Picks an SDK compatibility strategy once, at construction, from the API level of the running
 * platform.
 */
package net.sydalor.android.windowlayout;

import android.os.Build;

import kotlin.collections.CollectionsKt;

import net.sydalor.android.sdkcompat.Api34CompatStrategy;
import net.sydalor.android.sdkcompat.LegacyCompatStrategy;
import net.sydalor.android.sdkcompat.SdkCompatStrategy;

public final class WindowFeatureSupport implements WindowFeatureProvider {

    /**
     * Fixed for the object's lifetime. Example: SDK_INT 33 gives the legacy strategy, and 34 or
     * above gives the API 34 one.
     */
    public final SdkCompatStrategy featureLevel;

    public WindowFeatureSupport() {
        // API 34 and newer get their own strategy
        SdkCompatStrategy shiftDefault = Build.VERSION.SDK_INT < 34 ? LegacyCompatStrategy.INSTANCE : Api34CompatStrategy.INSTANCE;
        this.featureLevel = shiftDefault;
        CollectionsKt.arrayListOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
