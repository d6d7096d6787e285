/*
 * Holds the arguments of one renderEntryDate call so Compose can run that call again when its
 * scope is invalidated. The constructor keeps the entry, the minute count, the recent flag and the
 * caller's flags, plus a variant number naming the return point of renderEntryDate that built it.
 * invoke replays the call with the saved flags and returns Unit.
 */
package net.sydalor.android.comments4;

import net.sydalor.android.content.NewsItemData;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function2;

// Restart block that re-runs renderEntryDate; every variant does the same work.
public final class CommentItemContent implements n {
    /**
     * 0 to 4, set from the return point that created this object; invoke does the same work for
     * every value.
     */
    public final int variant;
    public final NewsItemData entry;
    /**
     * Minutes since publication as renderEntryDate received it; may be null, which that function
     * treats as 0.
     */
    public final Integer count;
    /**
     * The "under 60 minutes" flag renderEntryDate received as z.
     */
    public final boolean highlighted;
    /**
     * Flags as the caller passed them, before renderEntryDate added its own comparison bits, so
     * the replay compares its parameters again.
     */
    public final int flags;

    public CommentItemContent(NewsItemData newsItemData, Integer num, boolean z, int i, int i2) {
        this.variant = i2;
        this.entry = newsItemData;
        this.count = num;
        this.highlighted = z;
        this.flags = i;
    }

    /**
     * Compose passes the Composer and an Integer; the Integer is unboxed and discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the saved flags before ComposerUtils.updateChangedFlags forces the restarted call to
                // recompose instead of skipping.
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer3, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer4, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer5, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
