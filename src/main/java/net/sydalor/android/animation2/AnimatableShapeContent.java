/*
 * Bundles the animatable parts of a shape into one content source: a path builder, a path value,
 * two keyframe switches for position and direction, and five float values. Each part is set once
 * by the constructor, and any of them may be null. createDrawContent receives the drawable, the
 * composition and the layer but uses none of them.
 */
package net.sydalor.android.animation2;

import net.sydalor.android.model.ContentSource;
import net.sydalor.android.render.AnimationComposition;
import net.sydalor.android.render.AnimationDrawable;

public final class AnimatableShapeContent implements ContentSource {
    public final AnimatableFloatValue anchor;
    public final ShapeKeyframeSwitch direction;
    public final PathBuilder shape;
    public final AnimatableFloatValue scale;
    public boolean dirty;
    public final AnimatableValue path;
    public final ShapeKeyframeSwitch position;
    public final AnimatableFloatValue opacity;
    public final AnimatableFloatValue rotation;
    public final AnimatableFloatValue roundness;

    public AnimatableShapeContent() {
        // Delegates to the full constructor, so every component of an instance built this way is
        // null.
        this(null, null, null, null, null, null, null, null, null);
    }

    public AnimatableShapeContent(PathBuilder shape, AnimatableValue path, ShapeKeyframeSwitch position, AnimatableFloatValue rotation, ShapeKeyframeSwitch direction, AnimatableFloatValue opacity, AnimatableFloatValue roundness, AnimatableFloatValue anchor, AnimatableFloatValue scale) {
        // The dirty flag is the only non-final field, and every instance starts with it false.
        this.dirty = false;
        this.shape = shape;
        this.path = path;
        this.position = position;
        this.rotation = rotation;
        this.direction = direction;
        this.opacity = opacity;
        this.roundness = roundness;
        this.anchor = anchor;
        this.scale = scale;
    }

    @Override
    public final net.sydalor.android.shapes2.DrawContent createDrawContent(AnimationDrawable drawable, AnimationComposition composition, net.sydalor.android.layers.BaseLayer baseLayer) {
        return null;
    }
}
