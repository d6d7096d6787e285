/*
 * Wraps keyframe data held by the base wrapper and builds a FloatAnimation from it, casting the
 * delegate to a keyframe list.
 */
package net.sydalor.android.animation2;

import java.util.List;

import net.sydalor.android.keyframe.FloatAnimation;

public final class AnimatableFloatValue extends net.sydalor.android.pool.BaseWrapper {
    @Override
    public final FloatAnimation createContent() {
        return new FloatAnimation((List) this.delegate);
    }

    public AnimatableFloatValue(Object data, int type) {
        super(data, type);
    }

}
