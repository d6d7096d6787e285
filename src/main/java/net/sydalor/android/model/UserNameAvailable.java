package net.sydalor.android.model;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

@Serializable
public final class UserNameAvailable {
    public static final UserNameAvailableCompanion Companion = new UserNameAvailableCompanion();

    public final Boolean available;
    public final String message;

    /**
     * Mask bit 1 guards message and bit 2 guards available; a clear bit forces null whatever value
     * is passed.
     */
    public UserNameAvailable(int i, String message, Boolean available) {
        if ((i & 1) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((i & 2) == 0) {
            this.available = null;
        } else {
            this.available = available;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserNameAvailable)) {
            return false;
        }
        UserNameAvailable userNameAvailable = (UserNameAvailable) obj;
        return Intrinsics.areEqual(this.message, userNameAvailable.message) && Intrinsics.areEqual(this.available, userNameAvailable.available);
    }

    public final int hashCode() {
        String str = this.message;
        // Nulls hash as 0, so an all-null instance hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.available;
        return hashCode + (bool != null ? bool.hashCode() : 0);
    }

    public final String toString() {
        return "UserNameAvailable(message=" + this.message + ", available=" + this.available + ")";
    }
}
