/*
 * Result variant carrying FacebookLoginData. equals compares the data null-safely through
 * Intrinsics.areEqual, hashCode calls data.hashCode directly, and toString prints
 * Success(data=...).
 */
package net.sydalor.android.result2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.login2.FacebookLoginData;

public final class SuccessResult extends Result {
    public final FacebookLoginData data;

    public SuccessResult(FacebookLoginData facebookLoginData) {
        this.data = facebookLoginData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        // areEqual treats two null data values as equal and otherwise defers to the data's equals.
        if (!Intrinsics.areEqual(this.data, ((SuccessResult) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
