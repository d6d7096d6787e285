/*
 * Declares sequential reads with no element index: typed values, a nullable value through a
 * deserializer, and indexOf for a descriptor. openArray returns another FieldReader and openChild
 * returns a FieldAccessor for nested content.
 */
package net.sydalor.android.decoding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;

public interface FieldReader {
    boolean hasNext();

    FieldReader openArray(SerialDescriptor descriptor);

    FieldAccessor openChild(SerialDescriptor descriptor);

    boolean readBooleanValue();

    byte readByteValue();

    char readCharValue();

    double readDoubleValue();

    float readFloatValue();

    int readIntValue();

    long readLongValue();

    Object readNullableValue(KSerializer deserializer);

    short readShortValue();

    String readStringValue();

    int indexOf(SerialDescriptor descriptor);
}
