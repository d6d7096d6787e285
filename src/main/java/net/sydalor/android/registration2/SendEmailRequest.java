/*
 * Request body made of identifiers and a delivery object. Callers build it through the
 * two-argument constructor, and a serializer uses the bitmask constructor that requires both
 * elements. Equality compares both objects whole; the hash uses identifiers' email address and
 * delivery's own hashCode.
 */
package net.sydalor.android.registration2;

import net.sydalor.android.zephr.Delivery;
import net.sydalor.android.zephr.Identifiers;

@kotlinx.serialization.Serializable
public final class SendEmailRequest {
    public final Identifiers identifiers;

    public final Delivery delivery;

    public static final SendEmailRequestCompanion Companion = new SendEmailRequestCompanion();

    /**
     * No null checks; hashCode later dereferences both fields.
     */
    public SendEmailRequest(Identifiers identifiers, Delivery delivery) {
        this.identifiers = identifiers;
        this.delivery = delivery;
    }

    // Used by the serializer; both fields must have been read.
    public SendEmailRequest(int seen1, Identifiers identifiers, Delivery delivery) {
        // Needs bits 0 and 1. If only delivery was read, seen1 = 2, 2 & 3 = 2, and the exception
        // is thrown.
        if (3 != (seen1 & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 3, SendEmailRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.identifiers = identifiers;
        this.delivery = delivery;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendEmailRequest)) {
            return false;
        }
        SendEmailRequest request = (SendEmailRequest)other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.identifiers, request.identifiers)) {
            return false;
        } else {
            return kotlin.jvm.internal.Intrinsics.areEqual(this.delivery, request.delivery);
        }
    }

    @Override
    public final int hashCode() {
        int identifiersHash = this.identifiers.emailAddress.hashCode();
        // The emailAddress hash times 31 plus delivery.hashCode(). Of identifiers, only the email
        // address contributes.
        return this.delivery.hashCode() + identifiersHash * 31;
    }

    @Override
    public final String toString() {
        return "SendEmailRequest(identifiers=" + this.identifiers + ", delivery=" + this.delivery + ")";
    }
}
