package net.sydalor.android.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Material's HorizontalDivider in the compiled callers' form (SponsoredByView: the author list's
 * top rule): modifier, thickness in dp, packed color, then the composer and its flags.
 */
public final class Dividers {
    private Dividers() {
    }

    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed,
            int defaults) {
        MaterialCalls.materialDivider(modifier, thickness, color, composer, 0);
    }
}
