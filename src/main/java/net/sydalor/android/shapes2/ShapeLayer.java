/*
 * Draws an animated stroke for a shape layer. The constructor hands the model's cap, join, miter
 * limit, opacity, width, dash and offset settings to the stroke base class and wires an animated
 * colour into the owning layer. On each draw the current colour and any colour filter are written
 * into the shared paint before the base class strokes. Value callbacks can later override the
 * colour or install a filter animation.
 */
package net.sydalor.android.shapes2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import net.sydalor.android.ads4.InputHandler;
import net.sydalor.android.core.AnimationDrawable;
import net.sydalor.android.core.AnimationProperty;
import net.sydalor.android.effects.DrawingContext;
import net.sydalor.android.keyframes.BaseKeyframeAnimation;
import net.sydalor.android.keyframes.ColorAnimation;
import net.sydalor.android.keyframes.ColorFilterAnimation;
import net.sydalor.android.layers.BaseLayer;
import net.sydalor.android.models.LayerModel;

public final class ShapeLayer extends BaseStrokeContent {
    /**
     * Stays null until a colour filter callback is added; later ones replace it rather than stack.
     */
    public ColorFilterAnimation colorFilterAnimation;
    public final boolean hidden;
    public final String layerName;
    public final ColorAnimation colorAnimation;
    public final BaseLayer layer;

    public ShapeLayer(AnimationDrawable lottieDrawable, BaseLayer baseLayer, LayerModel shapeStroke) {
        super(lottieDrawable, baseLayer, shapeStroke.capType.toPaintCap(), shapeStroke.joinType.toPaintJoin(), shapeStroke.miterLimit, shapeStroke.opacity, shapeStroke.width, shapeStroke.dashPattern, shapeStroke.offset);
        this.layer = baseLayer;
        this.layerName = shapeStroke.name;
        this.hidden = shapeStroke.hidden;
        BaseKeyframeAnimation animation = shapeStroke.color.createAnimation();
        this.colorAnimation = (ColorAnimation) animation;
        // Colour keyframe changes are reported to this object through the update listener.
        animation.addUpdateListener(this);
        baseLayer.addAnimation(animation);
    }

    @Override
    public final void addValueCallback(Object obj, InputHandler callback) {
        super.addValueCallback(obj, callback);
        PointF point = AnimationProperty.POINT;
        // property key of the stroke color
        Integer strokeColor = 2;
        // Compares by reference: a caller's autoboxed 2 matches because Java caches Integer values
        // from -128 to 127, but a separately allocated Integer would not.
        if (obj == strokeColor) {
            this.colorAnimation.setValueCallback(callback);
            return;
        }
        if (obj == AnimationProperty.COLOR_FILTER) {
            ColorFilterAnimation colorFilterAnimation = this.colorFilterAnimation;
            BaseLayer baseLayer = this.layer;
            // The previous filter animation is detached from the layer before its replacement is
            // added, so only one stays attached.
            if (colorFilterAnimation != null) {
                baseLayer.removeAnimation(colorFilterAnimation);
            }
            ColorFilterAnimation colorFilterAnimation2 = new ColorFilterAnimation(null, callback);
            this.colorFilterAnimation = colorFilterAnimation2;
            colorFilterAnimation2.addUpdateListener(this);
            baseLayer.addAnimation(colorFilterAnimation2);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, DrawingContext drawingContext) {
        // A hidden stroke draws nothing, not even through the base class.
        if (this.hidden) {
            return;
        }
        ColorAnimation colorAnimation = this.colorAnimation;
        // The colour is evaluated from the current keyframe and its interpolated progress on every
        // draw before being set on the paint.
        int color = colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(), colorAnimation.getInterpolatedCurrentKeyframeProgress());
        Paint paint = this.paint;
        paint.setColor(color);
        ColorFilterAnimation colorFilterAnimation = this.colorFilterAnimation;
        // Without a filter animation the paint's filter is left as it was.
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        super.draw(canvas, matrix, i, drawingContext);
    }

    @Override
    public final String getName() {
        return this.layerName;
    }
}
