/*
 * Builds a table once at class load, indexed by FeatureFlagOverrideState ordinal, that gives each
 * constant a fixed case number from 1 to 3, independent of declaration order.
 */
package net.sydalor.android.featureflag;

import com.torvalix.app.core.common.model.firebase.featureflag.FeatureFlagOverrideState;

/**
 * Ordinal lookup table for switches over FeatureFlagOverrideState.
 */
public abstract class FeatureFlagOverrideStateMapping {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$model$firebase$featureflag$FeatureFlagOverrideState;

    static {
        // The table is sized from values().length, and any slot not set below stays 0.
        int[] is = new int[FeatureFlagOverrideState.values().length];
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves
        // only that slot at 0. For example, OverrideToFalse always gets 2, whatever its ordinal.
        try {
            is[FeatureFlagOverrideState.OverrideToTrue.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeatureFlagOverrideState.OverrideToFalse.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FeatureFlagOverrideState.NoOverride.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$model$firebase$featureflag$FeatureFlagOverrideState = is;
    }
}
