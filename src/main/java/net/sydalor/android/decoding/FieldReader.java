package net.sydalor.android.decoding;

import net.sydalor.android.descriptors.HeaderEntry;
import net.sydalor.android.serialization.ContextHandler;

/**
 * Unlike FieldAccessor, the typed reads here take no descriptor or index.
 */
public interface FieldReader {
    boolean hasNext();

    FieldReader openArray(HeaderEntry descriptor);

    FieldAccessor openChild(HeaderEntry descriptor);

    boolean readBooleanValue();

    byte readByteValue();

    char readCharValue();

    double readDoubleValue();

    float readFloatValue();

    int readIntValue();

    long readLongValue();

    Object readNullableValue(ContextHandler deserializer);

    short readShortValue();

    String readStringValue();

    int indexOf(HeaderEntry descriptor);
}
