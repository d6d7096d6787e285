/*
 * Singleton holding a default spring spec built by FloatUtils.createSpec and one shared
 * NoOpOffsetCalculator.
 */
package net.sydalor.android.ui2;

import net.sydalor.android.animation.FloatUtils;
import androidx.compose.animation.core.SpringSpec;

public final class DefaultAnimations {

    public static final DefaultAnimations INSTANCE = new DefaultAnimations();

    public static final SpringSpec DEFAULT_ANIMATION_SPEC = FloatUtils.createSpec(0.0f, 0.0f, null, 7);

    public static final NoOpOffsetCalculator DEFAULT_SCROLLER = new NoOpOffsetCalculator();
}
