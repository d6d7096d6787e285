/*
 * Holds the animated start, end and offset of a path trim taken from a model. It registers all
 * three with the owning layer and subscribes to their changes, then passes each change on to its
 * own registered listeners so dependent content can react.
 */
package net.sydalor.android.shapes2;

import com.airbnb.lottie.model.content.ShapeTrimPath$Type;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.keyframes.AnimationListener;
import net.sydalor.android.keyframes.FloatAnimation;
import net.sydalor.android.layers.BaseLayer;
import net.sydalor.android.models.TrimPathModel;
import net.sydalor.android.values.AnimatableFloatValue;

public final class TrimPathContent implements Content, AnimationListener {
    public final FloatAnimation end;
    public final FloatAnimation offset;
    public final ShapeTrimPath$Type type;
    public final boolean hidden;

    public final FloatAnimation start;
    /**
     * Listeners in registration order; duplicates are kept and notified once per entry.
     */
    public final ArrayList listeners = new ArrayList();

    public TrimPathContent(BaseLayer baseLayer, TrimPathModel parcelDiff) {
        this.hidden = parcelDiff.hidden;
        this.type = (ShapeTrimPath$Type) parcelDiff.type;
        FloatAnimation animation = parcelDiff.start.createAnimation();
        this.start = animation;
        FloatAnimation animation2 = ((AnimatableFloatValue) parcelDiff.end).createAnimation();
        this.end = animation2;
        FloatAnimation animation3 = ((AnimatableFloatValue) parcelDiff.offset).createAnimation();
        this.offset = animation3;
        baseLayer.addAnimation(animation);
        baseLayer.addAnimation(animation2);
        baseLayer.addAnimation(animation3);
        animation.addUpdateListener(this);
        animation2.addUpdateListener(this);
        animation3.addUpdateListener(this);
    }

    @Override // net.sydalor.android.keyframes.AnimationListener
    public final void onValueChanged() {
        // The size is re-read each pass, so a listener added during notification is also called in
        // the same round.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Takes no part in content wiring; the lists passed in are ignored.
     */
    @Override // net.sydalor.android.shapes.Content
    public final void setContents(List list, List list2) {
    }

    public final void addListener(AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }
}
