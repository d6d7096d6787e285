/*
 * Captures the four arguments and the changed mask of one TitleListContent call, so that invoke
 * can repeat that call with whatever composer Compose passes in. The second invoke argument is
 * ignored.
 */
package net.sydalor.android.recompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.titlerow.TrendingTitleRowsKt;

/**
 * The restart lambda of TrendingTitleRowsKt.TitleListContent: it calls the composable again with
 * the same arguments and the caller's changed mask, its force bit kept.
 */
public final class TitleListContentUpdate implements Function2 {
    public final ImmutableList data;
    public final boolean showBorders;
    public final boolean showsTitle;
    public final Function1 onItemClicked;
    public final int changed;

    public TitleListContentUpdate(ImmutableList data, boolean showBorders, boolean showsTitle, Function1 onItemClicked, int changed) {
        this.data = data;
        this.showBorders = showBorders;
        this.showsTitle = showsTitle;
        this.onItemClicked = onItemClicked;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // ORing 1 sets the mask's lowest bit before updateChangedFlags adjusts it. For example, a
        // captured mask of 0b110 is passed on as 0b111 before that adjustment.
        TrendingTitleRowsKt.TitleListContent(data, showBorders, showsTitle, onItemClicked, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
