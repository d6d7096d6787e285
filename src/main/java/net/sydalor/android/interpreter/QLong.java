/*
 * Wraps a long scalar, produced for unquoted numeric JSON text without a dot; equality uses ==,
 * and the hash is Long.hashCode, which folds the high and low 32 bits together.
 */
package net.sydalor.android.interpreter;

public final class QLong implements QScalar {
    public final long value;

    public QLong(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QLong) {
            return this.value == ((QLong) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return "QLong(value=" + this.value + ")";
    }
}
