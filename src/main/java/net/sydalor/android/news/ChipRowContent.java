/*
 * Recomposition entry for an expandable section. It keeps the arguments of the original call and,
 * when invoked with a composer, draws the section again with the same text, selection, toggle,
 * modifier, sub-sections, chips, enabled flag, colour and click handlers.
 */
package net.sydalor.android.news;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class ChipRowContent implements Function2 {
    public final List $chips;
    public final boolean $enabled;
    public final int $flags;
    public final Modifier $modifier;
    public final Function1 $onChipClick;
    public final Function1 $onPreviewClick;
    public final Function0 $onToggle;
    public final boolean $selected;
    public final List $subSections;
    public final Function0 $textColor;
    public final String $text;

    public ChipRowContent(String str, boolean z, Function0 function0, Modifier modifier, List list, List list2, boolean z2, Function0 function02, Function1 function1, Function1 function12, int i, int i2) {
        this.$text = str;
        this.$selected = z;
        this.$onToggle = function0;
        this.$modifier = modifier;
        this.$subSections = list;
        this.$chips = list2;
        this.$enabled = z2;
        this.$textColor = function02;
        this.$onChipClick = function1;
        this.$onPreviewClick = function12;
        // The stored flags are the last int argument; they are passed through as the section's
        // final argument.
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument, the composer, is used; the second is ignored.
        Composer composer = (Composer) obj;
        // The changed mask is built from the force bit 1 alone, so no argument is marked unchanged
        // and the section compares each one again.
        int changed = ComposerUtils.updateChangedFlags(1);
        SectionsUiKt.ExpandableSection(this.$text, this.$selected, this.$onToggle, this.$modifier, this.$subSections, this.$chips, this.$enabled, this.$textColor, this.$onChipClick, this.$onPreviewClick, composer, changed, this.$flags);
        return Unit.INSTANCE;
    }
}
