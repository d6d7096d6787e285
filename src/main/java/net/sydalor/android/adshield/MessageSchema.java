/*
 * Declares the operations a schema supplies for one message type: creating, comparing, hashing,
 * merging, clearing, checking initialization, measuring size, reading from a byte range or a
 * reader, and writing to a ProtoWriter, which may throw zzacf.
 */
package net.sydalor.android.adshield;

import com.google.android.gms.internal.pal.zzacf;

public interface MessageSchema {
    boolean equalsMessage(GeneratedMessageLite message, GeneratedMessageLite other);

    int getSerializedSize(Object message);

    int hashMessage(GeneratedMessageLite message);

    boolean isInitialized(Object message);

    void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, net.sydalor.android.parsing.DecodeState state);

    void mergeMessages(GeneratedMessageLite message, GeneratedMessageLite other);

    Object newInstance();

    void parseFrom(Object message, net.sydalor.android.input.Bounds reader, IndexMap registry);

    void writeTo(Object message, ProtoWriter writer) throws zzacf;

    void clearMessage(Object message);
}
