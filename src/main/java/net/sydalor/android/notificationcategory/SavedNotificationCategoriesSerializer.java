package net.sydalor.android.notificationcategory;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.decoding.FieldAccessor;
import net.sydalor.android.decoding.FieldReader;
import net.sydalor.android.decoding.FieldVisitor;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import net.sydalor.android.handlers.GeneratedHandler;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import net.sydalor.android.handlers.IntHandler;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

/**
 * Serializer for SavedNotificationCategories, which has a single required int element named saved.
 */
public final class SavedNotificationCategoriesSerializer implements GeneratedHandler {
    public static final SavedNotificationCategoriesSerializer INSTANCE;

    static {
        SavedNotificationCategoriesSerializer instance = new SavedNotificationCategoriesSerializer();
        INSTANCE = instance;
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.notifications.SavedNotificationCategories", instance, 1);
        headerTable.addElement("saved", false);
        descriptor = headerTable;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] getChildHandlers() {
        // One handler, matching element index 0.
        return new KSerializer[]{IntHandler.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object decodeValue(FieldReader decoder) {
        SerialDescriptor descriptorEntry = SavedNotificationCategoriesSerializer.descriptor;
        FieldAccessor composite = decoder.openChild(descriptorEntry);

        boolean shouldContinue = true;
        int bitMask = 0;
        int savedValue = 0;

        while (shouldContinue) {
            int index = composite.sizeOf(descriptorEntry);

            if (index == -1) {
                shouldContinue = false;
            } else {
                // Any index other than 0 throws, so extra elements are rejected.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                savedValue = composite.readInt(descriptorEntry, 0);
                // Setting the bit lets the constructor accept the value. If saved never appears,
                // bitMask stays 0 and the constructor throws.
                bitMask = 1;
            }
        }

        composite.clearState(descriptorEntry);
        return new SavedNotificationCategories(bitMask, savedValue);
    }

    @Override
    public void encodeValue(CompositeEncoder encoder, Object value) {
        Intrinsics.checkNotNullParameter((SavedNotificationCategories) value, "value");
        SerialDescriptor descriptorEntry = descriptor;
        FieldVisitor composite = encoder.openStructure(descriptorEntry);
        int savedValue = ((SavedNotificationCategories) value).saved;
        ((CompositeEncoder) composite).writeIntElement(0, savedValue, descriptorEntry);
        // Closes the structure after the single element.
        composite.visitStart(descriptorEntry);
    }
}
