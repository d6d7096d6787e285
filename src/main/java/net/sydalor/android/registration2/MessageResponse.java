/*
 * Holds a single required message string from a server reply; equality, hash and text form are
 * based on that string. Instances come only from the seen-mask constructor used by
 * MessageResponseSerializer.
 */
package net.sydalor.android.registration2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.tagged.StringUtils;

@kotlinx.serialization.Serializable
public final class MessageResponse {
    public static final MessageResponseCompanion Companion = new MessageResponseCompanion();
    public final String message;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((MessageResponse) other).message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return StringUtils.appendAndClose(new StringBuilder("MessageResponse(message="), this.message, ')');
    }

    /**
     * Seen 1 stores message. Seen 0, from input that lacks message, throws MissingFieldException,
     * and the trailing throw only ends the path.
     */
    public MessageResponse(int seen, String message) {
        if (1 == (seen & 1)) {
            this.message = message;
        } else {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, MessageResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
