package net.sydalor.android.decoding;

import com.lansano.otpublishers.headless.UI.DataModels.j;

import net.sydalor.android.descriptors.HeaderEntry;
import net.sydalor.android.elements.PrimitiveDescriptor;
import net.sydalor.android.serialization.ContextHandler;

/**
 * Element reads take a descriptor and an element index; byte, char and short reads and openElement
 * take a PrimitiveDescriptor instead.
 */
public interface FieldAccessor {
    void clearState(HeaderEntry headerEntry);

    j getDescriptor();

    boolean readBoolean(HeaderEntry descriptor, int index);

    byte readByte(PrimitiveDescriptor decoder, int index);

    char readChar(PrimitiveDescriptor decoder, int index);

    double readDouble(HeaderEntry descriptor, int index);

    float readFloat(HeaderEntry descriptor, int index);

    int readInt(HeaderEntry descriptor, int index);

    long readLong(HeaderEntry descriptor, int index);

    Object readValue(HeaderEntry descriptor, int index, ContextHandler deserializer, Object previousValue);

    Object readNullableValue(HeaderEntry descriptor, int index, ContextHandler deserializer, Object previousValue);

    short readShort(PrimitiveDescriptor decoder, int index);

    String readString(HeaderEntry descriptor, int index);

    int sizeOf(HeaderEntry descriptor);

    FieldReader openElement(PrimitiveDescriptor decoder, int index);
}
