/*
 * Immutable singly linked node that pairs a timestamp and a label with a reference to the
 * following node.
 */
package net.sydalor.android.ads4;

public final class ChainEntry {
    public final long timestamp;
    public final String label;
    public final ChainEntry next;

    public ChainEntry(long timestamp, String label, ChainEntry next) {
        this.timestamp = timestamp;
        this.label = label;
        this.next = next;
    }
}
