/*
 * Stateless painter that reports an unspecified intrinsic size and draws nothing.
 */
package net.sydalor.android.painter;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import net.sydalor.android.paint.BasePainter;

@SuppressWarnings("unused")
public final class EmptyPainter extends BasePainter {
    /**
     * A single shared instance serves all uses because it has no state.
     */
    public static final EmptyPainter instance = new EmptyPainter();

    @Override
    public long getIntrinsicSize() {
        // Unspecified size: both packed dimensions are NaN
        return 9205357640488583168L;
    }

    @Override
    public void onDraw(ContentDrawScope drawScope) {
        // Do nothing
    }
}
