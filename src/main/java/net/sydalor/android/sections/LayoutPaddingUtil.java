/*
 * Static helpers for text and window layout. applyCenterGravity either left-aligns a TextView with
 * no side padding, or centres it in its parent using uneven side padding; until the view has been
 * laid out, that work waits for a layout listener. buildWindowSizeClass maps two sizes and a flag
 * to a WindowLayout. The static initializer builds two composable lambdas once, when the class
 * loads.
 */
package net.sydalor.android.sections;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.callbacks5.DispatchLambda;
import kotlin.Pair;

public abstract class LayoutPaddingUtil {
    public static final int compactFlags = 0;
    public static final int wideFlags = 0;
    public static final int paddingFlags = 0;
    public static final int gravityFlags = 0;
    public static final ComposableLambdaImpl compactSpec;
    public static final ComposableLambdaImpl wideSpec;

    static {
        DispatchLambda dispatchLambda = new DispatchLambda(11);
        compactSpec = new ComposableLambdaImpl(-1737312228, false, dispatchLambda);
        wideSpec = new ComposableLambdaImpl(687874968, false, new DispatchLambda(12));
    }

    public static final void applyCenterGravity(TextView textView, boolean z) {
        // 17 is Gravity.CENTER and 8388627 is START | CENTER_VERTICAL; when not centring, the side
        // padding goes back to zero.
        textView.setGravity(z ? 17 : 8388627);
        if (!z) {
            setHorizontalPadding(textView, 0, 0);
            return;
        }
        if (textView.isLaidOut() && !textView.isLayoutRequested()) {
            ViewParent parent = textView.getParent();
            View view = parent instanceof View ? (View) parent : null;
            if (view != null) {
                int paddingLeft = view.getPaddingLeft();
                int width = view.getWidth() - view.getPaddingRight();
                // If the parent's inner width is empty or inverted, the padding is left as it is.
                if (width <= paddingLeft) {
                    return;
                }
                // Pad the side with less free space so the text ends up centred in the parent.
                int difference = (width - textView.getRight()) - (textView.getLeft() - paddingLeft);
                // Example: the parent's inner edges are 10 and 290 and the text spans 50 to 200,
                // so the right gap is 90, the left gap 40 and the difference 50. Left padding of
                // 50 moves the centred text 25 to the right, from 125 to the parent's centre at
                // 150.
                Pair pair2 = difference >= 0 ? new Pair(Integer.valueOf(difference), 0) : new Pair(0, Integer.valueOf(-difference));
                setHorizontalPadding(textView, ((Number) pair2.getFirst()).intValue(), ((Number) pair2.getSecond()).intValue());
                return;
            }
            return;
        }
        textView.addOnLayoutChangeListener(new com.lansano.otpublishers.headless.UI.TVUI.fragments.t(textView, 4));
    }

    public static final WindowLayout buildWindowSizeClass(int i, int i2, boolean z) {
        boolean isWide = i >= 600;
        // With i2 at least 600 or i at least 840, the third flag is set and z passes through.
        // Otherwise z picks the fourth flag instead; for example, i 700, i2 400 and z true give
        // (true, false, false, true).
        if (i2 >= 600 || i >= 840) {
            return new WindowLayout(isWide, z, true, false);
        }
        if (z) {
            return new WindowLayout(isWide, false, false, true);
        }
        return new WindowLayout(isWide, false, true, false);
    }

    public static final void setHorizontalPadding(TextView textView, int i, int i2) {
        // Skips setPadding when nothing changes, since setPadding requests a new layout.
        if (textView.getPaddingLeft() == i && textView.getPaddingRight() == i2) {
            return;
        }
        textView.setPadding(i, textView.getPaddingTop(), i2, textView.getPaddingBottom());
    }
}
