/*
 * The table is sized by the current Mode count and filled at class load. Any entry left unset
 * stays 0, which AppEnvironment's lookups reject by throwing.
 */
package net.sydalor.android.environment;

import com.torvalix.app.core.common.variant.Mode;

// Maps each Mode to the case index used by AppEnvironment.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$com$torvalix$app$core$common$variant$Mode;

    static {
        int[] mapping = new int[Mode.values().length];
        // Each assignment has its own try, so a missing constant (NoSuchFieldError) skips only its
        // own entry instead of failing class initialisation.
        try {
            mapping[Mode.QA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mode.UAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Mode.PROD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torvalix$app$core$common$variant$Mode = mapping;
    }
}
