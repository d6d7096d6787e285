package net.sydalor.android.ui2;

import net.sydalor.android.animation.AnimatedValue;
import net.sydalor.android.animation.AnimationRun;
import net.sydalor.android.animation.FloatVector;
import net.sydalor.android.elrifen.LoadingPanel;
import net.sydalor.android.drawing.DrawingScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.painter.Painter;
import net.sydalor.android.graphics.Size;
import net.sydalor.android.jvm.FloatHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import net.sydalor.android.layout.LayoutItem;
import net.sydalor.android.layout.LayoutPlacer;
import net.sydalor.android.material.IndicatorOffset;
import net.sydalor.android.mathutil.DisplayUtils;
import net.sydalor.android.node.NodeDrawScope;
import net.sydalor.android.scrolling.DefaultScrollConsumer;
import net.sydalor.android.text.TextLayouter;
import androidx.compose.ui.text.TextStyle;
import net.sydalor.android.transform.Logger2;

/**
 * A single Function1 class whose behaviour is chosen by kind; target, callback and factor are cast
 * differently for each kind.
 */
public final class AnimatedValueAction implements Function1 {
    public final int kind;
    public final float factor;
    public final Object target;
    public final Object callback;

    public AnimatedValueAction(FlingAnimator animator, float factor, Function1 onDelta) {
        this.factor = factor;
        this.target = animator;
        this.callback = onDelta;
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                FlingAnimator animator = (FlingAnimator) this.target;
                Function1 onDelta = (Function1) this.callback;
                long longValue = (Long) obj;
                // On the first frame the start time is taken from this frame, so elapsed time
                // starts at zero.
                if (animator.startTime == Long.MIN_VALUE) {
                    animator.startTime = longValue;
                }
                float startValue = animator.value;
                FloatVector startVector = new FloatVector(startValue);
                // A factor of 0 jumps straight to the spec's full duration; otherwise elapsed time
                // is scaled, e.g. 32ms of elapsed time with factor 2 plays 16ms.
                long playTime = this.factor == 0.0f
                        ? animator.spec.durationNanos(new FloatVector(startValue), FlingAnimator.TARGET, animator.velocity)
                        : DisplayUtils.round((longValue - animator.startTime) / this.factor);
                float f = ((FloatVector) animator.spec.valueAt(playTime, startVector, FlingAnimator.TARGET, animator.velocity)).value;
                animator.velocity = (FloatVector) animator.spec.velocityAt(playTime, startVector, FlingAnimator.TARGET, animator.velocity);
                // Each frame starts again from the current value and velocity, so playTime is
                // measured from the previous frame.
                animator.startTime = longValue;
                // Reports how far the value moved this frame, as old minus new.
                float f2 = animator.value - f;
                animator.value = f;
                onDelta.invoke(f2);
                return Unit.INSTANCE;
            }
            case 1: {
                TextLayouter layouter = (TextLayouter) this.target;
                TextStyle style = (TextStyle) this.callback;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "marker");
                // The packed size keeps its width in the high 32 bits; the marker width is divided
                // by factor.
                return (int) (TextLayouter.measure(layouter, str, style, 0, 0L, 1020).size >> 32) / this.factor;
            }
            case 2: {
                FloatHolder consumedHolder = (FloatHolder) this.target;
                ScrollConsumer consumer = (DefaultScrollConsumer) this.callback;
                AnimationRun run = (AnimationRun) obj;
                float limit = this.factor;
                float targetValue = 0.0f;
                float current;
                // The target follows the animated value but is clamped at the limit on its sign
                // side; a zero limit keeps the target at 0.
                if (limit > 0.0f) {
                    current = ((Number) run.valueState.getValue()).floatValue();
                    if (!(current > limit)) {
                        limit = current;
                    }
                    targetValue = limit;
                } else if (limit < 0.0f) {
                    current = ((Number) run.valueState.getValue()).floatValue();
                    if (!(current < limit)) {
                        limit = current;
                    }
                    targetValue = limit;
                }
                float delta = targetValue - consumedHolder.value;
                // Stops the animation once the consumer takes less than offered or the value has
                // passed the clamp.
                if (delta != consumer.scrollBy(delta) || targetValue != ((Number) run.valueState.getValue()).floatValue()) {
                    run.cancel();
                }
                consumedHolder.value += delta;
                return Unit.INSTANCE;
            }
            case 3: {
                LayoutItem item = (LayoutItem) this.target;
                IndicatorOffset indicator = (IndicatorOffset) this.callback;
                LayoutPlacer placer = (LayoutPlacer) obj;
                AnimatedValue animation = indicator.animation;
                // Without a running animation, the item is placed at factor.
                LayoutPlacer.placeAt(placer, item, (int) (animation != null ? ((Number) animation.currentValue()).floatValue() : this.factor), 0);
                return Unit.INSTANCE;
            }
            default: {
                float factor = this.factor;
                Painter painter = (Painter) this.target;
                Size size = (Size) this.callback;
                NodeDrawScope drawScope = (NodeDrawScope) obj;
                drawScope.drawContent();
                DrawingScope drawingScope = drawScope.drawingScope;
                LoadingPanel loadingPanel = drawingScope.drawContext;
                long d = loadingPanel.getSize();
                // The canvas is saved before the translate and 45-degree rotation and restored in
                // finally, even if drawing throws.
                loadingPanel.getCanvas().save();
                try {
                    Logger2 transform = (Logger2) loadingPanel.transform;
                    transform.translate(factor, 0.0f);
                    transform.rotate(0L, 45.0f);
                    drawingScope.draw(painter, size);
                } finally {
                    com.lansano.otpublishers.headless.Internal.Helper.a.A(loadingPanel, d);
                }
                return Unit.INSTANCE;
            }
        }
    }

    public AnimatedValueAction(Object target, Object callback, float factor, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.factor = factor;
    }

    public AnimatedValueAction(float factor, Object target, Object callback, int kind) {
        this.kind = kind;
        this.factor = factor;
        this.target = target;
        this.callback = callback;
    }
}
