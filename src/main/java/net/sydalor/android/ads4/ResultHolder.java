/*
 * Pairs a result value with the metadata of the Session that produced it.
 */
package net.sydalor.android.ads4;

public final class ResultHolder implements LockedEntry {
    public final Object value;
    public SessionMetadata metadata;

    public ResultHolder(final Object data, final Session conn) {
        this.value = data;
        // Captured once here, so later reassignments of conn.metadata are not seen.
        this.metadata = conn.metadata;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public SessionMetadata getMetadata() {
        return metadata;
    }
}
