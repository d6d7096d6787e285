/*
 * Immutable success value that pairs a payload with an optional NetworkSnapshot and a boolean
 * flag. It has value-based equality, hashing and a readable string form.
 */
package net.sydalor.android.result;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.networkstate.NetworkSnapshot;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class SuccessResult extends Result {

    public final Object data;
    public final NetworkSnapshot connectionData;
    public final boolean shouldShowUpdateButton;

    public SuccessResult(Object data, NetworkSnapshot connectionData, boolean shouldShowUpdateButton) {
        this.data = data;
        this.connectionData = connectionData;
        this.shouldShowUpdateButton = shouldShowUpdateButton;
    }

    // Bits 2 and 4 of mask make connectionData and shouldShowUpdateButton fall back to their defaults.
    public SuccessResult(Object data, NetworkSnapshot connectionData, boolean shouldShowUpdateButton, int mask) {
        // Example: mask 6 sets both bits, so the result holds null and false whatever was passed,
        // while mask 0 keeps both arguments.
        this(data, (mask & 2) != 0 ? null : connectionData, (mask & 4) != 0 ? false : shouldShowUpdateButton);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessResult)) return false;
        SuccessResult other = (SuccessResult) o;
        // Intrinsics.areEqual treats two nulls as equal, so null payloads or snapshots still
        // compare equal.
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        if (!Intrinsics.areEqual(this.connectionData, other.connectionData)) return false;
        return this.shouldShowUpdateButton == other.shouldShowUpdateButton;
    }

    @Override
    public final int hashCode() {
        Object data = this.data;
        int i = (data == null ? 0 : data.hashCode()) * 31;
        NetworkSnapshot connectionData = this.connectionData;
        // Combines the fields with multiplier 31. With both references null and the flag true, the
        // result is (0 * 31 + 0) * 31 + Boolean.hashCode(true) = 1231.
        return Boolean.hashCode(this.shouldShowUpdateButton) + (i + (connectionData != null ? connectionData.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Success(data=");
        sb.append(this.data);
        sb.append(", connectionData=");
        sb.append(this.connectionData);
        sb.append(", shouldShowUpdateButton=");
        return ToStringHelper.appendAndBuild(sb, this.shouldShowUpdateButton, ')');
    }
}
