/*
 * Keeps one list and uses it in three ways. As an AnimatableValue, it builds either a simple
 * animation or a path animation, chosen by the first element. As a QueryWriter, it appends encoded
 * name=value strings. Its drawing methods append one path command object per call, in call order.
 * The list accepts any object, but the animation methods cast elements to Rule, so mixing uses on
 * one instance makes those casts fail.
 */
package net.sydalor.android.animation2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.keyframe.PathAnimation;
import net.sydalor.android.keyframe.SimpleKeyframeAnimation;
import net.sydalor.android.query.QueryWriter;
import net.sydalor.android.v4.CubicTo;
import net.sydalor.android.v4.LineTo;
import net.sydalor.android.v4.MoveTo;
import net.sydalor.android.v4.QuadTo;
import net.sydalor.android.v4.RelativeCubicTo;
import net.sydalor.android.v4.RelativeLineTo;
import net.sydalor.android.v4.componentContext;

/**
 * Wraps a single list that serves as animation keyframes, path commands or
 * encoded query parameters, depending on how the instance is used.
 */
public final class PathBuilder implements AnimatableValue, QueryWriter {
    public final ArrayList keyframes;

    public PathBuilder(ArrayList keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * An argument of 2 presizes the list to 32 slots, and any other value gets a default-capacity
     * list. Capacity changes only how the list grows, not what it holds.
     */
    public PathBuilder(int i) {
        switch (i) {
            case 2:
                this.keyframes = new ArrayList(32);
                break;
            default:
                this.keyframes = new ArrayList();
                break;
        }
    }

    @Override
    public net.sydalor.android.keyframe.BaseKeyframeAnimation createContent() {
        ArrayList arrayList = this.keyframes;
        // Only the first element decides the result. If it reports static, a
        // SimpleKeyframeAnimation with argument 1 is built; otherwise a PathAnimation is built
        // over the whole list. An empty list throws IndexOutOfBoundsException.
        return ((net.sydalor.android.rules.Rule) arrayList.get(0)).isStatic() ? new SimpleKeyframeAnimation(arrayList, 1) : new PathAnimation(arrayList);
    }

    @Override
    public List getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        ArrayList arrayList = this.keyframes;
        // The value is static only with exactly one element that is itself static. For an empty
        // list, the size test short-circuits before get(0) is reached.
        return arrayList.size() == 1 && ((net.sydalor.android.rules.Rule) arrayList.get(0)).isStatic();
    }

    @Override
    public void addQueryParam(String str, String str2) throws UnsupportedEncodingException {
        // Only the value is null-checked. A null name is formatted as the text null.
        Intrinsics.checkNotNullParameter(str2, "value");
        // Stores the name, then =, then the URL-encoded value; for example, addQueryParam("q", "a
        // b") adds "q=a+b". Locale.US keeps the formatting independent of the device locale, and
        // the name itself is not encoded.
        this.keyframes.add(String.format(Locale.US, "%s=%s", Arrays.copyOf(new Object[]{str, URLEncoder.encode(str2, "UTF-8")}, 2)));
    }

    public void close() {
        // Appends the shared Close singleton, so repeated calls add the same object more than
        // once.
        this.keyframes.add(net.sydalor.android.v4.Close.INSTANCE);
    }

    public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.keyframes.add(new CubicTo(f, f2, f3, f4, f5, f6));
    }

    public void cubicToRelative(float f, float f2, float f3, float f4, float f5, float f6) {
        this.keyframes.add(new RelativeCubicTo(f, f2, f3, f4, f5, f6));
    }

    public void horizontalLineTo(float f) {
        this.keyframes.add(new net.sydalor.android.v4.HorizontalLineTo(f));
    }

    public void moveTo(float f, float f2) {
        this.keyframes.add(new MoveTo(f, f2));
    }

    public void lineTo(float f, float f2) {
        this.keyframes.add(new LineTo(f, f2));
    }

    public void relativeLineTo(float f, float f2) {
        this.keyframes.add(new RelativeLineTo(f, f2));
    }

    public void quadTo(float f, float f2, float f3, float f4) {
        this.keyframes.add(new QuadTo(f, f2, f3, f4));
    }

    public void verticalLineTo(float f) {
        this.keyframes.add(new componentContext(f));
    }
}
