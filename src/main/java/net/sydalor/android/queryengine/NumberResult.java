/*
 * Wraps a Number as a query result, readable as the number itself or as a truth value.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Intrinsics;

public final class NumberResult implements QueryResult2 {
    public final Number value;

    public NumberResult(Number number) {
        this.value = number;
    }

    @Override
    public final Number asNumber() {
        return this.value;
    }

    @Override
    public final boolean asBoolean() {
        // Any value whose double form is nonzero reads as true: 0.5 and NaN are true, while 0 and
        // -0.0 are false.
        return !(this.value.doubleValue() == 0.0d);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof NumberResult) && Intrinsics.areEqual(this.value, ((NumberResult) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return "NumberResult(value=" + this.value + ")";
    }
}
