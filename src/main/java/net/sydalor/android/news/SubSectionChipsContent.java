/*
 * Restart lambda for a sub-section row or a top-stories list, chosen by variant. Variant 0 calls
 * SubSectionChipRow again and any other variant calls TopStories, each with the stored list,
 * selection and click handler and an empty Modifier.
 */
package net.sydalor.android.news;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class SubSectionChipsContent implements Function2 {
    // Selects which of the merged composable bodies runs.
    public final int variant;
    public final List $subSections;
    public final boolean $selected;
    public final Function1 $onChipClick;
    public final int $flags;

    /**
     * i is the caller's change flags and i2 picks the variant.
     */
    public SubSectionChipsContent(List list, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.$subSections = list;
        this.$selected = z;
        this.$onChipClick = function1;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // OR-ing in 1 sets the force bit, so the body runs again even if no argument
                    // changed.
                    int changed = ComposerUtils.updateChangedFlags(this.$flags | 1);
                    SubSectionChips.SubSectionChipRow(this.$subSections, this.$selected, this.$onChipClick, Modifier.Companion, composer, changed);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ComposerUtils.updateChangedFlags(this.$flags | 1);
                    StoryCardKt.TopStories(this.$subSections, this.$selected, this.$onChipClick, Modifier.Companion, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
