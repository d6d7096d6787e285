/*
 * Switch table keyed by AnalyticsFeatureFlag ordinal, built once when the class loads, so code can
 * switch on small case numbers instead of on the enum.
 */
package net.sydalor.android.featureflags2;

import com.torvalix.app.core.common.interfaces.analytics.AnalyticsFeatureFlag;

public abstract class AnalyticsFeatureFlagMapping {
    /**
     * Indexed by AnalyticsFeatureFlag ordinal: ELRIFEN_ENABLED maps to 1, every other flag stays
     * 0.
     */
    public static final int[] $SwitchMap$com$torvalix$app$core$common$interfaces$analytics$AnalyticsFeatureFlag;

    static {
        // The array is sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[AnalyticsFeatureFlag.values().length];
        try {
            mapping[AnalyticsFeatureFlag.ELRIFEN_ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$interfaces$analytics$AnalyticsFeatureFlag = mapping;
    }
}
