/*
 * Operations one message type needs from outside the message itself: writing, equality, size,
 * hash, merging from a byte range or a reader, creating instances, making an instance immutable
 * and checking that it is initialized.
 */
package net.sydalor.android.ads4;

import java.io.IOException;

import net.sydalor.android.input.MessageReader;

public interface MessageSchema {
    void writeTo(Object input, MessageWriter output);

    boolean equalsMessage(ProtoMessage lhs, ProtoMessage rhs);

    int sizeOf(ProtoMessage input);

    int hashCodeOf(ProtoMessage input);

    void mergeFromBytes(Object input, byte[] data, int offset, int length, ParseContext context);

    void mergeFromReader(Object input, MessageReader reader, ExtensionRegistry context) throws IOException;

    ProtoMessage newInstance();

    void mergeFrom(Object input, Object reader);

    void makeImmutable(Object input);

    boolean isInitialized(Object input);
}
