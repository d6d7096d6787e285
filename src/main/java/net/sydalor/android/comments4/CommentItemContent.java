package net.sydalor.android.comments4;

import net.sydalor.android.content.NewsItemData;
import kotlin.Unit;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.p;
import kotlin.jvm.functions.Function2;

// Restart block that re-runs renderEntryDate; every variant does the same work.
public final class CommentItemContent implements n {
    /**
     * Selects which return path of renderEntryDate registered this block; the value never changes
     * what is re-run.
     */
    public final int variant;
    public final NewsItemData entry;
    public final Integer count;
    public final boolean highlighted;
    public final int flags;

    public CommentItemContent(NewsItemData newsItemData, Integer num, boolean z, int i, int i2) {
        this.variant = i2;
        this.entry = newsItemData;
        this.count = num;
        this.highlighted = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All five branches call renderEntryDate the same way, so the variant only records which
        // early exit created the block.
        switch (this.variant) {
            case 0:
                l composer = (l) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the saved flags before p.C forces the restarted call to
                // recompose instead of skipping.
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer, p.C(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                l composer2 = (l) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer2, p.C(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                l composer3 = (l) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer3, p.C(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                l composer4 = (l) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer4, p.C(this.flags | 1));
                return Unit.INSTANCE;
            default:
                l composer5 = (l) obj;
                ((Integer) obj2).intValue();
                CommentComposables.renderEntryDate(this.entry, this.count, this.highlighted, composer5, p.C(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
