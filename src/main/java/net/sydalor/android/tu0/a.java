/*
 * Serializer contract in which a supplies the descriptor, b writes a value through an Encoder, and
 * c reads a value back from a decoder.
 */
package net.sydalor.android.tu0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import net.sydalor.android.decoding.c;
import kotlinx.serialization.encoding.Encoder;

public interface a {
    SerialDescriptor a();

    void b(Encoder encoder, Object value);

    Object c(c decoder);
}
