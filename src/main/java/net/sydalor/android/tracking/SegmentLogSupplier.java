/*
 * Builds a log message lazily, with the mode choosing the text. Modes 0 and 1 put a fixed label
 * before the list's string form, mode 2 returns h() of the first item, and any other mode reports
 * the item count through StringUtils.concat.
 */
package net.sydalor.android.tracking;

import java.util.ArrayList;

import net.sydalor.android.tagged.StringUtils;

public final class SegmentLogSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final ArrayList items;

    public SegmentLogSupplier(int i, ArrayList arrayList) {
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return "SegmentEventProcessor::mapQueryStatesToSet: " + this.items;
            case 1:
                return "SegmentEventProcessor::mapToEventEntities - current segments: " + this.items;
            case 2:
                // Needs a non-empty list; with no items get(0) throws IndexOutOfBoundsException.
                return ((net.sydalor.android.gr0.x) this.items.get(0)).h();
            default:
                return StringUtils.concat(this.items.size(), "JAVASCRIPT: processEvents(", ")");
        }
    }
}
