/*
 * Forwards a horizontal divider to MaterialCalls with default thickness and colour.
 */
package net.sydalor.android.dividers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import net.sydalor.android.callbacks5.MaterialCalls;

/** Material 3's HorizontalDivider at its defaults (mask bit 0: modifier). */
public final class Dividers {
    private Dividers() {
    }

    public static void horizontalDivider(Modifier modifier, boolean unused, Composer composer, int changed, int mask) {
        // Only mask bit 0 passes on; 6 sets the thickness and colour default bits, so mask 1 gives
        // 7.
        MaterialCalls.horizontalDivider(modifier, 0.0F, 0L, mask & 1 | 6, composer, 0);
    }
}
