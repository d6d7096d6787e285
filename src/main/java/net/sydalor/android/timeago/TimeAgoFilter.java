package net.sydalor.android.timeago;

/**
 * A test on a single long value; true means it passes.
 */
public interface TimeAgoFilter {
    boolean accepts(long value);
}
