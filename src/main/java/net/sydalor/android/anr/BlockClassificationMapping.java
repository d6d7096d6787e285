/*
 * Lookup table that turns BlockClassification ordinals into the case numbers 1 to 4, so code can
 * switch on the enum through a plain int array.
 */
package net.sydalor.android.anr;

import com.onesignal.debug.internal.crash.BlockClassification;

public abstract class BlockClassificationMapping {
    public static final int[] $SwitchMap$com$onesignal$debug$internal$crash$BlockClassification;

    static {
        // The array is sized from the enum when the class loads. Each store is guarded by
        // NoSuchFieldError, so a constant missing from the enum at runtime is left out, and any
        // unlisted ordinal keeps the value 0.
        int[] mapping = new int[BlockClassification.values().length];
        try {
            mapping[BlockClassification.FROZEN_PROCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BlockClassification.RESPONSIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BlockClassification.FOREGROUND_ANR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BlockClassification.BACKGROUND_WARNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$onesignal$debug$internal$crash$BlockClassification = mapping;
    }
}
