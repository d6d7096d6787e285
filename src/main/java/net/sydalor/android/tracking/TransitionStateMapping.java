/*
 * Maps TransitionEventPublishingState ordinals to fixed case numbers for switch statements:
 * DISABLED to 1, ENABLED to 2, and any other state to 0. Each assignment is guarded against
 * NoSuchFieldError, so a missing constant leaves its slot at 0.
 */
package net.sydalor.android.tracking;

import com.welredor.android.event.TransitionEventPublishingState;

public abstract class TransitionStateMapping {
    public static final int[] $SwitchMap$com$welredor$android$event$TransitionEventPublishingState;

    static {
        int[] mapping = new int[TransitionEventPublishingState.values().length];
        try {
            mapping[TransitionEventPublishingState.DISABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TransitionEventPublishingState.ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$welredor$android$event$TransitionEventPublishingState = mapping;
    }
}
