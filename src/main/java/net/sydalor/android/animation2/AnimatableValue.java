/*
 * Contract: build an animation, expose keyframes, report static state.
 */
package net.sydalor.android.animation2;

import java.util.List;

public interface AnimatableValue {
    net.sydalor.android.keyframe.BaseKeyframeAnimation createContent();

    List getKeyframes();

    boolean isStatic();
}
