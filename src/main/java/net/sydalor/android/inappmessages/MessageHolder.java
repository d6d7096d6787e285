/*
 * Built from a Message that must not be null; Intrinsics.checkNotNullParameter throws
 * NullPointerException otherwise.
 */
package net.sydalor.android.inappmessages;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.messages.Message;

public class MessageHolder {
    public MessageHolder(Message message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
