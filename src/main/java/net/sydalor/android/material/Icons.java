/*
 * A static forwarder to MaterialCalls.iconPainter. The mask goes ahead of the composer, and 0
 * replaces the caller's changed flags.
 */
package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import net.sydalor.android.callbacks5.MaterialCalls;

/** Material 3's Icon of a painter (mask: painter 0, description 1, modifier 2, tint 3). */
public final class Icons {
    private Icons() {
    }

    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        // The tint stays a long and is passed without conversion.
        MaterialCalls.iconPainter(painter, contentDescription, modifier, tint, mask, composer, 0);
    }
}
