/*
 * Failure state wrapping a non-null throwable, compared by value on that throwable.
 */
package net.sydalor.android.errors;

import kotlin.jvm.internal.Intrinsics;

public final class OtherFailure extends DataState {
    public final Throwable cause;

    public OtherFailure(Throwable cause) {
        // Rejecting null here lets hashCode call cause.hashCode without a check; the error names
        // the value "e".
        Intrinsics.checkNotNullParameter(cause, "e");
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherFailure)) {
            return false;
        }
        OtherFailure otherFailure = (OtherFailure) other;
        // Throwable itself keeps identity equality, so two failures wrapping distinct but alike
        // exceptions are unequal.
        if (!Intrinsics.areEqual(this.cause, otherFailure.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Other(e=" + this.cause + ")";
    }
}
