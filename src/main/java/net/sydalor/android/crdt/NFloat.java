/*
 * Wraps a double as a NumericValue: addition and multiplication go through LanguageParser, while
 * ordering and equality are worked out here against the double field.
 */
package net.sydalor.android.crdt;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.util.CompanionParser;

public final class NFloat implements NumericValue {
    public final double number;

    public NFloat(double number) {
        this.number = number;
    }

    @Override
    public final Number getNumber() {
        return Double.valueOf(this.number);
    }

    @Override
    public final NumericValue plus(NumericValue other) {
        return LanguageParser.add(this, other);
    }

    @Override
    public final NumericValue times(NumericValue other) {
        return LanguageParser.multiply(this, other);
    }

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException for any argument that is not a NumericValue.
        NumericValue other = (NumericValue) o;
        if (other instanceof NFloat) {
            return CompanionParser.compare(this.number, ((NFloat) other).number);
        }
        if (other instanceof NInt) {
            // The NInt's long is widened to double before comparing.
            return CompanionParser.compare(this.number, (double) ((NInt) other).number);
        }
        // Any NumericValue other than NFloat or NInt ends here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NFloat)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches the
        // Double-based hashCode. An NInt holding the same value is never equal.
        return Double.compare(this.number, ((NFloat) other).number) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.valueOf(this.number).hashCode();
    }

    @Override
    public final String toString() {
        return "NFloat(number=" + this.number + ')';
    }
}
