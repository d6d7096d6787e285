/*
 * Recomposition entry for a story card. It keeps the card's chip, selection, padding, style,
 * flags, click handler and modifier, and when invoked with a composer it draws the card again with
 * them.
 */
package net.sydalor.android.news;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.sections.ChipItem;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class SectionChipsLambda implements Function2 {
    public final ChipItem $chip;
    public final int $flags;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final long $padding;
    public final boolean $selected;
    public final TextStyle $shape;

    public SectionChipsLambda(ChipItem cVar, boolean z, long padding, TextStyle q1Var, int i, Function0 function0, Modifier modifier, int i2) {
        this.$chip = cVar;
        this.$selected = z;
        this.$padding = padding;
        this.$shape = q1Var;
        this.$flags = i;
        this.$onClick = function0;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the force bit goes into the changed mask, so the card compares all of its arguments
        // again instead of relying on stored change bits.
        int changed = ComposerUtils.updateChangedFlags(1);
        StoryCardKt.StoryCard(this.$chip, this.$selected, this.$padding, this.$shape, this.$flags, this.$onClick, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
