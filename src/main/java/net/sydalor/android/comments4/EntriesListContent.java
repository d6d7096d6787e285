package net.sydalor.android.comments4;

import kotlin.Unit;
import net.sydalor.android.state3.l;
import net.sydalor.android.state3.p;
import net.sydalor.android.ut0.b;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart block that re-runs renderEntries; both variants do the same work.
public final class EntriesListContent implements n {
    /**
     * 0 comes from the early exit for an empty list and 1 from the normal path; both re-run the
     * same call.
     */
    public final int variant;
    public final b entries;
    public final boolean expanded;
    public final Function1 onEntryClicked;
    public final int flags;

    public EntriesListContent(b itemList, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.entries = itemList;
        this.expanded = z;
        this.onEntryClicked = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                l composer = (l) obj;
                ((Integer) obj2).getClass();
                // Bit 0 set on the saved flags forces the restarted call to recompose rather than
                // skip.
                CommentList.renderEntries(this.entries, this.expanded, this.onEntryClicked, composer, p.C(this.flags | 1));
                return Unit.INSTANCE;
            default:
                l composer2 = (l) obj;
                ((Integer) obj2).getClass();
                CommentList.renderEntries(this.entries, this.expanded, this.onEntryClicked, composer2, p.C(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
