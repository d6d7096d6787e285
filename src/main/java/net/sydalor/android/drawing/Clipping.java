/*
 * Exposes Compose's Modifier.clip as a static Java call, returning the modifier clipped to the
 * shape.
 */
package net.sydalor.android.drawing;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** Modifier.clip, for the compiled share card. */
public final class Clipping {
    private Clipping() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
