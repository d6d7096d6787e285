/*
 * Wraps a value with start and stop flags and a flag buffer. Equality and hashing use only the
 * wrapped value, so holders of equal values act as the same key whatever their flags.
 */
package net.sydalor.android.ads4;

import net.sydalor.android.media.FlagSetBuilder;

public final class ValueHolder2 {
    public boolean started;
    public boolean stopped;
    public final Object value;
    public FlagSetBuilder buffer;

    public ValueHolder2(Object value) {
        this.value = value;
        this.buffer = new FlagSetBuilder(1);
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return value.equals(((ValueHolder2) o).value);
    }

    @Override public int hashCode() {
        // A null value makes this, and equals, throw NullPointerException.
        return value.hashCode();
    }
}
