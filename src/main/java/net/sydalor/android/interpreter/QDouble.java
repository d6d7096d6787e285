/*
 * Wraps a double scalar, produced for unquoted numeric JSON text that contains a dot.
 */
package net.sydalor.android.interpreter;

public final class QDouble implements QScalar {

    public final double value;

    public QDouble(double value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof QDouble) {
            // Comparing through Double.equals makes NaN equal to NaN and 0.0 differ from -0.0,
            // unlike ==, which keeps equals consistent with hashCode.
            return Double.valueOf(this.value).equals(Double.valueOf(((QDouble) obj).value));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Double.valueOf(this.value).hashCode();
    }

    @Override
    public final String toString() {
        return "QDouble(value=" + this.value + ")";
    }
}
