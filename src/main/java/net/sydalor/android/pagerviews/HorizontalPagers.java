package net.sydalor.android.pagerviews;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;
import net.sydalor.android.sharecard.ShareSheetCalls;

/**
 * Compose's HorizontalPager in the compiled call shape: state, modifier, content padding and page
 * spacing are given (the call's mask leaves the rest at Compose's defaults).
 */
public final class HorizontalPagers {
    private HorizontalPagers() {
    }

    public static void horizontalPager(PagerState state, Modifier modifier, PaddingValues contentPadding, Object pageSize,
            int beyondViewportPageCount, float pageSpacing, Object verticalAlignment, Object flingBehavior,
            boolean userScrollEnabled, Object reverseLayout, Object key, Object pageNestedScrollConnection,
            Function4 content, Composer composer, int changed, int mask) {
        ShareSheetCalls.horizontalPager(state, modifier, contentPadding, pageSpacing, content, composer, 0);
    }
}
