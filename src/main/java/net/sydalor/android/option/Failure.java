/*
 * Holds one value as the failure side of Result. Two Failures are equal when their values are
 * equal, and two nulls count as equal. The hash is the value's hash, or 0 for null. toString
 * prints "Either.Left(" followed by the value and ")".
 */
package net.sydalor.android.option;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class Failure<T extends Object> extends Result<T> {
    public final T value;

    /**
     * Creates a [Failure] instance with the given [value].
     *
     * @param value
     */
    public Failure(T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The check ignores type arguments, so Failures with different T but equal values are
        // equal.
        if (!(other instanceof Failure)) {
            return false;
        }
        Failure<?> failure = (Failure<?>) other;
        if (!Intrinsics.areEqual(value, failure.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T t = value;
        return t == null ? 0 : t.hashCode();
    }

    @Override
    public final String toString() {
        // ToStringHelper.appendTo appends the value and the closing character.
        return ToStringHelper.appendTo(new StringBuilder("Either.Left("), value, ')');
    }
}
