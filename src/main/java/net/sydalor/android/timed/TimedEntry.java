/*
 * Immutable record of a name, a timestamp and a duration, ordered by timestamp alone.
 */
package net.sydalor.android.timed;

public final class TimedEntry implements Comparable<TimedEntry> {
    public final String name;
    public final long timestamp;
    public final long duration;

    public TimedEntry(String name, long timestamp, long duration) {
        this.name = name;
        this.timestamp = timestamp;
        this.duration = duration;
    }

    @Override
    public final int compareTo(TimedEntry other) {
        // Long.compare avoids the overflow that subtracting two longs could cause. Entries with
        // equal timestamps compare as 0 even when their names or durations differ.
        return Long.compare(this.timestamp, other.timestamp);
    }
}
