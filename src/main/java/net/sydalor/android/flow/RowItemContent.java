/*
 * Restart body for a single carousel item: it stores every argument of a carouselItem call and
 * replays that call with the composer it is given, ignoring the flags passed to it.
 */
package net.sydalor.android.flow;

import net.sydalor.android.content.NewsItemData;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.uiutil.CarouselComposables;

public final class RowItemContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final NewsItemData $item;
    public final Function0 $onClick;
    public final boolean $selected;
    public final boolean $showDivider;
    public final float $spacing;

    public RowItemContent(NewsItemData item, float spacing, boolean showDivider, boolean selected, Function0 onClick, int changed, int defaults) {
        this.$item = item;
        this.$spacing = spacing;
        this.$showDivider = showDivider;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 is set on the stored changed flags before updating them; it is the bit that this
        // package's shouldExecute checks take as their second argument, and $$default is passed
        // through unchanged.
        int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        CarouselComposables.carouselItem(this.$item, this.$spacing, this.$showDivider, this.$selected, this.$onClick, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
