/*
 * Wraps a keyframe list and uses a stored variant number to choose which animation class to build
 * from it. The wrapper type passed to the base is always 3.
 */
package net.sydalor.android.animation2;

import java.util.List;

import net.sydalor.android.keyframe.ShapeAnimation;
import net.sydalor.android.keyframe.SimpleKeyframeAnimation;

public final class ShapeKeyframeSwitch extends net.sydalor.android.pool.BaseWrapper {
    public final int variant;

    public ShapeKeyframeSwitch(List data, int variant) {
        super(data, 3);
        this.variant = variant;
    }

    // The variant selects which keyframe animation is built from the same keyframes.
    @Override
    public final net.sydalor.android.keyframe.BaseKeyframeAnimation createContent() {
        // Variants 0 and 2 give ColorAnimation with 0 and 1, variants 1, 3 and 4 give
        // SimpleKeyframeAnimation with 0, 1 and 2, and variant 5 gives ShapeAnimation. Every other
        // value, negatives included, falls to ColorAnimation with 2; for example, variant 9 builds
        // ColorAnimation(list, 2). Each call returns a new object.
        switch (this.variant) {
            case 0:
                return new net.sydalor.android.keyframe.ColorAnimation((List) this.delegate, 0);
            case 1:
                return new SimpleKeyframeAnimation((List) this.delegate, 0);
            case 2:
                return new net.sydalor.android.keyframe.ColorAnimation((List) this.delegate, 1);
            case 3:
                return new SimpleKeyframeAnimation((List) this.delegate, 1);
            case 4:
                return new SimpleKeyframeAnimation((List) this.delegate, 2);
            case 5:
                return new ShapeAnimation((List) this.delegate);
            default:
                return new net.sydalor.android.keyframe.ColorAnimation((List) this.delegate, 2);
        }
    }
}
