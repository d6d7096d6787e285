/*
 * Lookup table from each InitState ordinal to a small switch case number, built once when the
 * class loads.
 */
package net.sydalor.android.startup2;

import com.onesignal.internal.InitState;

public abstract class InitStateMap {
    // Switch case index for each InitState ordinal.
    public static final int[] $SwitchMap$com$onesignal$internal$InitState;

    static {
        int[] ordinals = new int[InitState.values().length];
        try {
            // Each constant is guarded separately, so one absent at runtime leaves its slot 0,
            // which matches no case.
            ordinals[InitState.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InitState.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InitState.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$onesignal$internal$InitState = ordinals;
    }
}
