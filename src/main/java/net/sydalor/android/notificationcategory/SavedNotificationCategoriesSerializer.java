/*
 * Converts SavedNotificationCategories to and from any kotlinx.serialization format as a structure
 * with one required int element, saved. deserialize collects the element and a seen-bit, then lets
 * the class constructor check that the element was present. serialize always writes it.
 */
package net.sydalor.android.notificationcategory;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class SavedNotificationCategoriesSerializer implements GeneratedSerializer {
    public static final SavedNotificationCategoriesSerializer INSTANCE;

    static {
        SavedNotificationCategoriesSerializer instance = new SavedNotificationCategoriesSerializer();
        INSTANCE = instance;
        // The descriptor lists one element, saved, marked not optional. It is assigned here, and
        // the field declared below has no initializer, so it keeps this value.
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.notifications.SavedNotificationCategories", instance, 1);
        headerTable.addElement("saved", false);
        descriptor = headerTable;
    }

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 of this array lines up with element index 0, saved.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptorEntry = SavedNotificationCategoriesSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptorEntry);

        boolean shouldContinue = true;
        int bitMask = 0;
        int savedValue = 0;

        while (shouldContinue) {
            int index = composite.decodeElementIndex(descriptorEntry);

            // An index of -1 means the decoder has no more elements, which ends the loop.
            if (index == -1) {
                shouldContinue = false;
            } else {
                // Any index other than 0 is rejected. If saved appears twice the later value wins;
                // if it never appears, bitMask stays 0 and the constructor throws.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                savedValue = composite.decodeIntElement(descriptorEntry, 0);
                bitMask = 1;
            }
        }

        composite.endStructure(descriptorEntry);
        return new SavedNotificationCategories(bitMask, savedValue);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter((SavedNotificationCategories) value, "value");
        SerialDescriptor descriptorEntry = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptorEntry);
        int savedValue = ((SavedNotificationCategories) value).saved;
        // saved is written unconditionally because the descriptor does not mark it optional.
        composite.encodeIntElement(descriptorEntry, 0, savedValue);
        composite.endStructure(descriptorEntry);
    }
}
