/*
 * Wraps the user record returned on a successful login, with value equality on that record. One
 * constructor null-checks the user for direct use. The other takes the decoder's seen mask and
 * rejects input without a user.
 */
package net.sydalor.android.registration2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.registration4.CarouselItemWithIndex;

@kotlinx.serialization.Serializable
public final class LoginSuccess {
    public static final LoginSuccessCompanion Companion = new LoginSuccessCompanion();
    public final CarouselItemWithIndex user;

    public LoginSuccess(CarouselItemWithIndex user) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((LoginSuccess) other).user)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.user.hashCode();
    }

    public String toString() {
        return "LoginSuccess(user=" + this.user + ")";
    }

    /**
     * Called by LoginSuccessSerializer.deserialize. Seen 1 stores user; seen 0 throws
     * MissingFieldException, and the trailing throw only ends the path.
     */
    public LoginSuccess(int seen, CarouselItemWithIndex user) {
        if (1 == (seen & 1)) {
            this.user = user;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, LoginSuccessSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
