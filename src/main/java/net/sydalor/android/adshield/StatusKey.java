/*
 * Holds a key's status, numeric id and parameters as a value that cannot be changed after
 * construction, with equality based on its fields.
 */
package net.sydalor.android.adshield;

import java.util.Arrays;

public final class StatusKey {
    public final KeyParameters parameters;
    public final int keyId;
    public final KeyStatus status;

    public StatusKey(KeyStatus status, int keyId, KeyParameters parameters) {
        this.status = status;
        this.keyId = keyId;
        this.parameters = parameters;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof StatusKey)) {
            return false;
        }
        StatusKey statusKey = (StatusKey) obj;
        // Status is compared with ==, and a null parameters field on this object makes equals
        // throw.
        return this.status == statusKey.status && this.keyId == statusKey.keyId && this.parameters.equals(statusKey.parameters);
    }

    @Override
    public final int hashCode() {
        // Hashes the parameters' own hash code, which matches equals because equals compares
        // parameters with equals.
        return Arrays.hashCode(new Object[]{this.status, Integer.valueOf(this.keyId), Integer.valueOf(this.parameters.hashCode())});
    }

    @Override
    public final String toString() {
        // Formats, for example, keyId 42 as "(status=S, keyId=42, parameters='P')".
        return String.format("(status=%s, keyId=%s, parameters='%s')", this.status, Integer.valueOf(this.keyId), this.parameters);
    }
}
