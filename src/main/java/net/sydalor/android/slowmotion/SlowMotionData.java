/*
 * Immutable list of slow motion segments that must be ordered by time without overlap, with
 * equality and hashing delegated to the list.
 */
package net.sydalor.android.slowmotion;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

import net.sydalor.android.common.MetadataEntry;

public final class SlowMotionData implements MetadataEntry {
    /**
     * Elements are expected to be Segment objects, since the constructor casts each one.
     */
    public final ArrayList segments;

    /**
     * The list is stored before the overlap check, and the constructor throws afterwards if the
     * check fails.
     */
    public SlowMotionData(ArrayList segments) {
        this.segments = segments;
        boolean overlapping = false;
        // Empty and single element lists skip the loop and always pass.
        if (!segments.isEmpty()) {
            long previousEnd = ((Segment) segments.get(0)).endTimeMs;
            int i = 1;
            while (true) {
                if (i >= segments.size()) {
                    break;
                }
                long start = ((Segment) segments.get(i)).startTimeMs;
                // Each start is compared only with the previous segment's end, so touching
                // segments such as 0 to 1000 then 1000 to 2000 pass, while 0 to 1000 then 500 to
                // 1500 fail.
                if (start < previousEnd) {
                    overlapping = true;
                    break;
                } else {
                    previousEnd = ((Segment) segments.get(i)).endTimeMs;
                    i++;
                }
            }
        }
        // Throws IllegalArgumentException on the first overlap found.
        Preconditions.checkArgument(!overlapping);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // List equality compares elements in order, so the same segments in a different order are
        // not equal.
        return other != null && SlowMotionData.class == other.getClass() && this.segments.equals(((SlowMotionData) other).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }
}
