package net.sydalor.android.ui2;

import net.sydalor.android.animation.FloatUtils;
import net.sydalor.android.animation.StateConfig;

/**
 * Shared defaults: an animation spec and a scroller that does no adjustment.
 */
public final class DefaultAnimations {

    public static final DefaultAnimations INSTANCE = new DefaultAnimations();

    public static final StateConfig DEFAULT_ANIMATION_SPEC = FloatUtils.createSpec(0.0f, 0.0f, null, 7);

    public static final NoOpOffsetCalculator DEFAULT_SCROLLER = new NoOpOffsetCalculator();
}
