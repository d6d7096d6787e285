/*
 * Wraps a boolean as a query result, so a rule's outcome can be read either as a truth value or as
 * a number.
 */
package net.sydalor.android.queryengine;

public final class BooleanResult implements QueryResult2 {
    public final boolean value;

    public BooleanResult(boolean z) {
        this.value = z;
    }

    @Override
    public final Number asNumber() {
        // Reads true as the integer 1 and false as 0.
        return Integer.valueOf(this.value ? 1 : 0);
    }

    @Override
    public final boolean asBoolean() {
        return this.value;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof BooleanResult) && this.value == ((BooleanResult) obj).value;
    }

    public final int hashCode() {
        // The hash is 1 for true and 0 for false, which agrees with equals comparing only value.
        boolean z = this.value;
        int i = z ? 1 : 0;
        if (z) {
            return 1;
        }
        return i;
    }

    public final String toString() {
        return "BooleanResult(value=" + this.value + ")";
    }
}
