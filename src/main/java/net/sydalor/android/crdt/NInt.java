/*
 * Wraps a long as a NumericValue: addition and multiplication go through LanguageParser, while
 * ordering and equality are worked out here against the long field.
 */
package net.sydalor.android.crdt;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.util.CompanionParser;

public final class NInt implements NumericValue {
    public final long number;

    public NInt(long number) {
        this.number = number;
    }

    @Override
    public final Number getNumber() {
        return Long.valueOf(this.number);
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
            // The long is widened to double for this comparison. Above 2^53 in magnitude,
            // neighbouring longs can map to the same double and then compare as that double.
            return CompanionParser.compare((double) this.number, ((NFloat) other).number);
        }
        if (other instanceof NInt) {
            return CompanionParser.compare(this.number, ((NInt) other).number);
        }
        // Any NumericValue other than NFloat or NInt ends here.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NInt)) {
            return false;
        }
        // Only another NInt can be equal, so NInt(1) never equals NFloat(1.0).
        return this.number == ((NInt) other).number;
    }

    @Override
    public final int hashCode() {
        return Long.valueOf(this.number).hashCode();
    }

    @Override
    public final String toString() {
        // The text is built by ToStringHelper from the prefix, the long and a closing parenthesis.
        return ToStringHelper.append(new StringBuilder("NInt(number="), this.number, ')');
    }
}
