/*
 * Restart lambda for three composables whose arguments share one shape. Variant 0 calls
 * SubSectionChipRow again, variant 1 calls TopStories, and any other variant renders a comment
 * entry. The subject is held as an Object so it can be a list or a single entry, and each branch
 * casts it back, so the stored subject must match the variant.
 */
package net.sydalor.android.news;

import java.util.List;

import net.sydalor.android.commentmodel.CommentEntry;
import net.sydalor.android.comments4.CommentComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.ui.Modifier;

public final class SubSectionChipsLambda implements Function2 {
    // Selects which of the merged composable bodies runs.
    public final int variant;
    public final Object $subSections;
    public final boolean $selected;
    public final Function1 $onChipClick;
    public final Modifier $modifier;
    public final int $flags;

    /**
     * The list form takes the variant from its caller, which must pass 0 or 1; with 2 the list
     * would be cast to CommentEntry.
     */
    public SubSectionChipsLambda(List list, boolean z, Function1 function1, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.$subSections = list;
        this.$selected = z;
        this.$onChipClick = function1;
        this.$modifier = modifier;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // OR-ing in 1 forces the body to run again with the stored modifier, even if
                    // no argument changed.
                    int changed = ComposerUtils.updateChangedFlags(this.$flags | 1);
                    SubSectionChips.SubSectionChipRow((List) this.$subSections, this.$selected, this.$onChipClick, this.$modifier, composer, changed);
                    break;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = ComposerUtils.updateChangedFlags(this.$flags | 1);
                    StoryCardKt.TopStories((List) this.$subSections, this.$selected, this.$onChipClick, this.$modifier, composer, changed);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = ComposerUtils.updateChangedFlags(this.$flags | 1);
                    CommentComposables.renderEntry((CommentEntry) this.$subSections, this.$selected, this.$modifier, this.$onChipClick, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The entry form always sets variant 2 and takes the modifier before the handler, the same
     * order renderEntry uses.
     */
    public SubSectionChipsLambda(CommentEntry entry, boolean z, Modifier modifier, Function1 function1, int i) {
        this.variant = 2;
        this.$subSections = entry;
        this.$selected = z;
        this.$modifier = modifier;
        this.$onChipClick = function1;
        this.$flags = i;
    }
}
