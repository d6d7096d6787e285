/*
 * A static forwarder to ShareSheetCalls.surface. The arguments keep their order, the mask goes
 * ahead of the composer, and 0 replaces the caller's changed flags.
 */
package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.sharecard.ShareSheetCalls;

/** Material 3's Surface in the compiled share card's call shape (see ShareSheetCalls.surface). */
public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Function2 content, Composer composer, int changed, int mask) {
        // Colors stay longs and elevations floats, passed without conversion.
        ShareSheetCalls.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, mask,
                composer, 0);
    }
}
