/*
 * Holds the arguments of one renderEntries call so Compose can run it again when its scope is
 * invalidated; the variant records whether the empty-list return (0) or the normal end (1) created
 * it.
 */
package net.sydalor.android.comments4;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlinx.collections.immutable.ImmutableList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart block that re-runs renderEntries; both variants do the same work.
public final class EntriesListContent implements n {
    /**
     * 0 or 1; invoke does the same work for both.
     */
    public final int variant;
    public final ImmutableList entries;
    /**
     * The boolean renderEntries received as z, which controls the playback padding.
     */
    public final boolean expanded;
    public final Function1 onEntryClicked;
    /**
     * Flags as the caller passed them, before renderEntries added its comparison bits.
     */
    public final int flags;

    public EntriesListContent(ImmutableList itemList, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.entries = itemList;
        this.expanded = z;
        this.onEntryClicked = function1;
        this.flags = i;
    }

    /**
     * The Integer argument is ignored; the saved flags with bit 0 set force renderEntries to run
     * rather than skip.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CommentList.renderEntries(this.entries, this.expanded, this.onEntryClicked, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CommentList.renderEntries(this.entries, this.expanded, this.onEntryClicked, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
