/*
 * Reads and writes NotificationCategory as a four-element structure in which reference and enabled
 * are required, while lastUpdated and name are optional and nullable. Decoding loops over whatever
 * elements the input holds, records one bit per element, and passes the values and bits to
 * NotificationCategory's seenFields constructor, which checks the required ones. Encoding always
 * writes the required fields and skips null optional fields unless the encoder asks for defaults.
 */
package net.sydalor.android.notificationcategory;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class TouchFilterListener implements GeneratedSerializer {

    public static final TouchFilterListener INSTANCE;

    static {
        TouchFilterListener instance = new TouchFilterListener();
        INSTANCE = instance;
        // Element indexes follow this order: 0 reference, 1 enabled, 2 lastUpdated, 3 name. The
        // true flag marks the last two optional, and deserialize and serialize use the same
        // indexes.
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.notifications.NotificationCategory", instance, 4);
        headerTable.addElement("reference", false);
        headerTable.addElement("enabled", false);
        headerTable.addElement("lastUpdated", true);
        headerTable.addElement("name", true);
        descriptor = headerTable;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Serializers are listed by element index. lastUpdated and name use nullable wrappers, so
        // an explicit null in the input is accepted.
        return new KSerializer[]{stringSerializer, BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor headerEntry = descriptor;
        CompositeDecoder output = decoder.beginStructure(headerEntry);
        Object lastUpdated = null;
        Object name = null;
        boolean enabled = false;
        Object reference = null;
        boolean shouldContinue = true;
        // fieldIndex collects one bit per element read (1 reference, 2 enabled, 4 lastUpdated, 8
        // name), matching the masks the constructor tests.
        int fieldIndex = 0;

        while (shouldContinue) {
            int index = output.decodeElementIndex(headerEntry);
            if (index == -1) {
                shouldContinue = false;
            } else if (index == 0) {
                reference = output.decodeStringElement(headerEntry, 0);
                fieldIndex |= 1;
            } else if (index == 1) {
                enabled = output.decodeBooleanElement(headerEntry, 1);
                fieldIndex |= 2;
            } else if (index == 2) {
                // The earlier value is passed in as the element's previous value. An explicit null
                // still sets bit 4 and leaves lastUpdated null.
                lastUpdated = output.decodeNullableSerializableElement(headerEntry, 2, LongSerializer.INSTANCE, lastUpdated);
                fieldIndex |= 4;
            } else if (index == 3) {
                name = output.decodeNullableSerializableElement(headerEntry, 3, StringSerializer.INSTANCE, name);
                fieldIndex |= 8;
            } else {
                // Indexes beyond 3 raise UnknownFieldException; -1 ends the loop instead.
                throw new UnknownFieldException(index);
            }
        }

        output.endStructure(headerEntry);
        // Input holding only reference "a" and enabled true yields fieldIndex 3, giving a null
        // lastUpdated and name. If reference is absent it stays null here, but the constructor
        // throws before storing it.
        return new NotificationCategory(fieldIndex, (String) reference, enabled, (Long) lastUpdated, (String) name);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter((NotificationCategory) value, "value");
        SerialDescriptor headerEntry = descriptor;
        CompositeEncoder input = encoder.beginStructure(headerEntry);
        CompositeEncoder structure = input;
        String reference = ((NotificationCategory) value).reference;
        structure.encodeStringElement(headerEntry, 0, reference);
        boolean enabled = ((NotificationCategory) value).enabled;
        structure.encodeBooleanElement(headerEntry, 1, enabled);
        // A null lastUpdated is left out unless the encoder asks for defaults; a reader then
        // leaves bit 4 unset and restores null.
        if (structure.shouldEncodeElementDefault(headerEntry, 2) || ((NotificationCategory) value).lastUpdated != null) {
            Long lastUpdated = ((NotificationCategory) value).lastUpdated;
            structure.encodeNullableSerializableElement(headerEntry, 2, LongSerializer.INSTANCE, lastUpdated);
        }
        if (structure.shouldEncodeElementDefault(headerEntry, 3) || ((NotificationCategory) value).name != null) {
            String name = ((NotificationCategory) value).name;
            structure.encodeNullableSerializableElement(headerEntry, 3, StringSerializer.INSTANCE, name);
        }
        input.endStructure(headerEntry);
    }
}
