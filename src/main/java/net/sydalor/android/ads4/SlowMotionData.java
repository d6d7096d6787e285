/*
 * Metadata item holding slow-motion segments. Equality, hashing and text form all come from the
 * segment list, which is kept as passed rather than copied.
 */
package net.sydalor.android.ads4;

import java.util.ArrayList;

public final class SlowMotionData implements MetadataItem {

    public final ArrayList segments;

    /**
     * Rejects a list in which any segment starts before its predecessor ends, comparing neighbours
     * only. Touching segments pass: [0,10] then [10,20] is accepted, [0,10] then [5,20] is not. An
     * empty list passes.
     */
    public SlowMotionData(ArrayList list) {
        this.segments = list;
        boolean overlapping = false;
        if (!list.isEmpty()) {
            long previousEnd = ((Segment) list.get(0)).end;
            for (int i = 1; i < list.size(); i++) {
                if (((Segment) list.get(i)).start < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((Segment) list.get(i)).end;
            }
        }
        BaseCommand.checkArgument(!overlapping);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equal when the other object is a SlowMotionData with an equal segment list.
        return obj != null && SlowMotionData.class == obj.getClass() && this.segments.equals(((SlowMotionData) obj).segments);
    }

    public final int hashCode() {
        return this.segments.hashCode();
    }

    public final String toString() {
        return "SlowMotion: segments=".concat(this.segments.toString());
    }
}
