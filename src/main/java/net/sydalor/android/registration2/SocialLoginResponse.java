/*
 * Holds the session string returned by a social login, which is required on decode. Equality, hash
 * and text form are taken from it.
 */
package net.sydalor.android.registration2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class SocialLoginResponse {
    public static final SocialLoginResponseCompanion Companion = new SocialLoginResponseCompanion();
    public final String session;

    /**
     * Called with the decoder's seen mask. Seen 1 stores session; seen 0 throws
     * MissingFieldException, and the trailing throw only ends the path.
     */
    public SocialLoginResponse(int seen, String session) {
        if (1 == (seen & 1)) {
            this.session = session;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SocialLoginResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialLoginResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.session, ((SocialLoginResponse) other).session)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Relies on session being non-null, which holds after a successful decode because the
        // string element decoder returns a non-null value.
        return this.session.hashCode();
    }

    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("SocialLoginResponse(session="), this.session, ')');
    }
}
