/*
 * Adapts a LazyVerticalGrid call of the full compiled shape to the shorter ShareSheetCalls entry
 * point.
 */
package net.sydalor.android.grids;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.sharecard.ShareSheetCalls;

/** Compose's LazyVerticalGrid in the compiled call shape (see ShareSheetCalls.lazyVerticalGrid). */
public final class LazyGrids {
    /**
     * Static entry points only; no instance is made.
     */
    private LazyGrids() {
    }

    public static void lazyVerticalGrid(Modifier modifier, Object state, PaddingValues contentPadding,
            Arrangement.HorizontalOrVertical spacing, Object horizontalArrangement, Object flingBehavior,
            boolean reverseLayout, Object overscroll, Function1 content, Composer composer, int changed, int mask) {
        // Only the modifier, padding, spacing, content and composer are passed on, with 0 as the
        // last argument; the other parameters do not reach the grid.
        ShareSheetCalls.lazyVerticalGrid(modifier, contentPadding, spacing, content, composer, 0);
    }
}
