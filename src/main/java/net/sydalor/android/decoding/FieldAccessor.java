/*
 * Declares reads of a structure's elements by index: each typed read takes a descriptor plus the
 * element's position. readValue and readNullableValue also take a deserializer and the previously
 * decoded value. openElement returns a FieldReader for one element. readByte, readChar, readShort
 * and openElement take a PrimitiveDescriptor where the rest take a SerialDescriptor.
 */
package net.sydalor.android.decoding;

import com.lansano.otpublishers.headless.UI.DataModels.j;

import kotlinx.serialization.descriptors.SerialDescriptor;
import net.sydalor.android.elements.PrimitiveDescriptor;
import kotlinx.serialization.KSerializer;

public interface FieldAccessor {
    void clearState(SerialDescriptor headerEntry);

    j getDescriptor();

    boolean readBoolean(SerialDescriptor descriptor, int index);

    byte readByte(PrimitiveDescriptor decoder, int index);

    char readChar(PrimitiveDescriptor decoder, int index);

    double readDouble(SerialDescriptor descriptor, int index);

    float readFloat(SerialDescriptor descriptor, int index);

    int readInt(SerialDescriptor descriptor, int index);

    long readLong(SerialDescriptor descriptor, int index);

    /**
     * previousValue is handed through with the deserializer, so an implementation can see what was
     * already decoded for this element.
     */
    Object readValue(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    Object readNullableValue(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    short readShort(PrimitiveDescriptor decoder, int index);

    String readString(SerialDescriptor descriptor, int index);

    int sizeOf(SerialDescriptor descriptor);

    FieldReader openElement(PrimitiveDescriptor decoder, int index);
}
