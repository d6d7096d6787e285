package net.sydalor.android.timeago;

/**
 * A test on a single long value; true means it passes.
 */
public interface TimeAgoFilter {
    boolean accepts(long value);

    /** The same test under the name the comments list calls it by. */
    default boolean g(long value) {
        return accepts(value);
    }
}
