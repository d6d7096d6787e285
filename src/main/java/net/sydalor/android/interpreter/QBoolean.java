/*
 * Wraps a boolean scalar decoded from the JSON literals true or false.
 */
package net.sydalor.android.interpreter;

public final class QBoolean implements QScalar {

    public final boolean value;

    public QBoolean(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QBoolean) {
            return this.value == ((QBoolean) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Gives 1 for true and 0 for false; the branch returns the same values as z itself.
        int z = this.value ? 1 : 0;
        if (z != 0) {
            return 1;
        }
        return z;
    }

    @Override
    public final String toString() {
        return "QBoolean(value=" + this.value + ")";
    }
}
