/*
 * Joins two float values, one per dimension, into a single animatable value whose animation is a
 * SplitDimensionAnimation over both.
 */
package net.sydalor.android.animation2;

import java.util.List;

import net.sydalor.android.keyframe.SplitDimensionAnimation;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final AnimatableFloatValue firstPath;
    public final AnimatableFloatValue secondPath;

    public SplitDimensionPathValue(AnimatableFloatValue animatableFloatValue, AnimatableFloatValue animatableFloatValue2) {
        this.firstPath = animatableFloatValue;
        this.secondPath = animatableFloatValue2;
    }

    @Override
    public final net.sydalor.android.keyframe.BaseKeyframeAnimation createContent() {
        // Each call builds fresh animations from both parts, and a null part throws
        // NullPointerException.
        return new SplitDimensionAnimation(this.firstPath.createContent(), this.secondPath.createContent());
    }

    @Override
    public final List getKeyframes() {
        // No combined keyframe list exists, so this always throws and callers must read the parts
        // instead.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // The value is static only if both parts are, and evaluation stops at the first part that
        // is not static.
        return this.firstPath.isStatic() && this.secondPath.isStatic();
    }
}
