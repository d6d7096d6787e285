package net.sydalor.android.notificationcategory;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import net.sydalor.android.decoding.FieldAccessor;
import net.sydalor.android.decoding.FieldReader;
import net.sydalor.android.decoding.FieldVisitor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import net.sydalor.android.handlers.BooleanHandler;
import net.sydalor.android.handlers.GeneratedHandler;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import net.sydalor.android.handlers.LongHandler;
import net.sydalor.android.handlers.StringHandler;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for NotificationCategory, shared through the INSTANCE singleton built in the static
 * block.
 */
public final class TouchFilterListener implements GeneratedHandler {

    public static final TouchFilterListener INSTANCE;

    static {
        TouchFilterListener instance = new TouchFilterListener();
        INSTANCE = instance;
        // The order of addElement calls fixes the element indices 0 to 3 that decode and encode
        // use, and the field bits 1, 2, 4 and 8. The count 4 must match the number of elements.
        // The true flag marks lastUpdated and name as optional.
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.notifications.NotificationCategory", instance, 4);
        headerTable.addElement("reference", false);
        headerTable.addElement("enabled", false);
        headerTable.addElement("lastUpdated", true);
        headerTable.addElement("name", true);
        descriptor = headerTable;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] getChildHandlers() {
        StringHandler stringSerializer = StringHandler.INSTANCE;
        // Handler order must match the element indices. The two optional elements use nullable
        // wrappers, so they accept null.
        return new KSerializer[]{stringSerializer, BooleanHandler.INSTANCE, BuiltinSerializersKt.getNullable(LongHandler.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object decodeValue(FieldReader decoder) {
        SerialDescriptor headerEntry = descriptor;
        FieldAccessor output = decoder.openChild(headerEntry);
        Object lastUpdated = null;
        Object name = null;
        boolean enabled = false;
        Object reference = null;
        boolean shouldContinue = true;
        int fieldIndex = 0;

        while (shouldContinue) {
            // sizeOf returns the index of the next element present in the input, or -1 once there
            // are none left.
            int index = output.sizeOf(headerEntry);
            if (index == -1) {
                shouldContinue = false;
            } else if (index == 0) {
                reference = output.readString(headerEntry, 0);
                // Each element read sets its bit. The NotificationCategory constructor throws
                // unless bits 1 and 2 are both set, so reference and enabled are required.
                fieldIndex |= 1;
            } else if (index == 1) {
                enabled = output.readBoolean(headerEntry, 1);
                fieldIndex |= 2;
            } else if (index == 2) {
                // The previous value is passed in, so a repeated element reuses it rather than
                // starting over.
                lastUpdated = output.readGenericField(headerEntry, 2, LongHandler.INSTANCE, lastUpdated);
                fieldIndex |= 4;
            } else if (index == 3) {
                name = output.readGenericField(headerEntry, 3, StringHandler.INSTANCE, name);
                fieldIndex |= 8;
            } else {
                // An unknown index throws instead of being skipped.
                throw new UnknownFieldException(index);
            }
        }

        // The child state is cleared before the object is built.
        output.clearState(headerEntry);
        return new NotificationCategory(fieldIndex, (String) reference, enabled, (Long) lastUpdated, (String) name);
    }

    @Override
    public final void encodeValue(CompositeEncoder encoder, Object value) {
        Intrinsics.checkNotNullParameter((NotificationCategory) value, "value");
        SerialDescriptor headerEntry = descriptor;
        FieldVisitor input = encoder.openStructure(headerEntry);
        CompositeEncoder structure = (CompositeEncoder) input;
        String reference = ((NotificationCategory) value).reference;
        structure.writeStringElement(headerEntry, 0, reference);
        boolean enabled = ((NotificationCategory) value).enabled;
        structure.writeBooleanElement(headerEntry, 1, enabled);
        // A null optional element is left out unless shouldWriteDefault is true. On decode its bit
        // then stays unset and the field comes back null.
        if (structure.shouldWriteDefault(headerEntry) || ((NotificationCategory) value).lastUpdated != null) {
            Long lastUpdated = ((NotificationCategory) value).lastUpdated;
            structure.writeNullableElement(headerEntry, 2, LongHandler.INSTANCE, lastUpdated);
        }
        if (structure.shouldWriteDefault(headerEntry) || ((NotificationCategory) value).name != null) {
            String name = ((NotificationCategory) value).name;
            structure.writeNullableElement(headerEntry, 3, StringHandler.INSTANCE, name);
        }
        // Closes the structure after all four elements are written.
        input.visitStart(headerEntry);
    }
}
