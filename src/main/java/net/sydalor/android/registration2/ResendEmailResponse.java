/*
 * Immutable response wrapper around a single message string. Its only constructor takes a
 * seen-element mask from ResendEmailResponseSerializer and rejects input without the message
 * element.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class ResendEmailResponse {

    public static final ResendEmailResponseCompanion Companion = new ResendEmailResponseCompanion();
    public final String message;

    /**
     * Bit 1 set means the message element was decoded; if it is clear, the missing-field exception
     * is thrown and no object is created.
     */
    public ResendEmailResponse(int seenMask, String message) {
        if (1 == (seenMask & 1)) {
            this.message = message;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 1, ResendEmailResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResendEmailResponse)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((ResendEmailResponse) obj).message);
    }

    @Override
    public final int hashCode() {
        // message is dereferenced directly, so it must be non-null.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("ResendEmailResponse(message="), this.message, ')');
    }
}
