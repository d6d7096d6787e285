package net.sydalor.android.inappmessages;

import net.sydalor.android.ar0.Intrinsics;
import net.sydalor.android.messages.Message;

public class MessageHolder {
    /**
     * Only checks that the message is non-null; nothing is stored.
     */
    public MessageHolder(Message message) {
        Intrinsics.g(message, "message");
    }
}
