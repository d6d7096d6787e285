/*
 * Encodes and decodes OneSignalProperties as a structure with one optional element, tags, at index
 * 0. The static block creates the single instance and a descriptor that refers back to it, and
 * both serialize and deserialize walk that descriptor. The map serializer comes from
 * OneSignalProperties.childSerializers. Decoding records in a bitmask which elements were read,
 * and the OneSignalProperties constructor uses that mask to choose between the read value and
 * null.
 */
package net.sydalor.android.onesignal;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class OneSignalPropertiesSerializer implements GeneratedSerializer {

    public static final OneSignalPropertiesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OneSignalPropertiesSerializer obj = new OneSignalPropertiesSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.libs.onesignal.model.OneSignalProperties", obj, 1);
        // true marks tags as optional, so input without it still decodes.
        pluginGeneratedSerialDescriptor.addElement("tags", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OneSignalProperties self = (OneSignalProperties) value;
        Intrinsics.checkNotNullParameter(self, "value");
        Map serialDesc = self.tags;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = OneSignalProperties.childSerializers;
        // Null tags are left out of the output unless the format asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || serialDesc != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(), serialDesc);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = OneSignalProperties.childSerializers;
        Map serialDesc = null;
        int i = 1;
        int seenMask = 0;
        // Reads elements until decodeElementIndex returns -1, the done marker. A repeated tags key
        // is decoded again, with the earlier value passed in as the old value.
        while (i != 0) {
            int iP = beginStructure.decodeElementIndex(serialDescriptor);
            if (iP == -1) {
                i = 0;
            } else {
                // Only index 0 exists, so any other index ends decoding with
                // UnknownFieldException.
                if (iP != 0) {
                    throw new UnknownFieldException(iP);
                }
                serialDesc = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, (KSerializer) childSerializers[0].getValue(), serialDesc);
                // Marks tags as seen even when its decoded value is null; with no tags key the
                // mask stays 0.
                seenMask |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new OneSignalProperties(seenMask, serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Wraps the map serializer as nullable, matching the nullable element encoding used in
        // both directions.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) OneSignalProperties.childSerializers[0].getValue())};
    }
}
