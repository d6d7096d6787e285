/*
 * Encodes and decodes OneSignalResponse as a structure with one optional element, properties, at
 * index 0, whose value OneSignalPropertiesSerializer writes and reads. The static block creates
 * the single instance and its descriptor, which both directions walk. Decoding collects the
 * properties object and a seen bitmask and hands both to the OneSignalResponse constructor.
 */
package net.sydalor.android.onesignal;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class OneSignalResponseSerializer implements GeneratedSerializer {

    public static final OneSignalResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OneSignalResponseSerializer obj = new OneSignalResponseSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.libs.onesignal.model.OneSignalResponse", obj, 1);
        // Optional, so a body without properties still decodes.
        pluginGeneratedSerialDescriptor.addElement("properties", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OneSignalResponse self = (OneSignalResponse) value;
        Intrinsics.checkNotNullParameter(self, "value");
        OneSignalProperties serialDesc = self.properties;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDescriptor);
        // A null properties object is omitted unless the format asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || serialDesc != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 0, OneSignalPropertiesSerializer.INSTANCE, serialDesc);
        }
        output.endStructure(serialDescriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        OneSignalProperties serialDesc = null;
        int i = 1;
        int seen = 0;
        // Loops until decodeElementIndex reports -1. A second properties key replaces the first,
        // with the earlier value passed to the decoder.
        while (i != 0) {
            int iP = beginStructure.decodeElementIndex(serialDescriptor);
            if (iP == -1) {
                i = 0;
            } else {
                // Any index other than 0 is an unexpected element and throws
                // UnknownFieldException.
                if (iP != 0) {
                    throw new UnknownFieldException(iP);
                }
                serialDesc = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, OneSignalPropertiesSerializer.INSTANCE, serialDesc);
                // Bit 0 is set once properties appears in input, even as an explicit null.
                seen |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        return new OneSignalResponse(seen, serialDesc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Nullable wrapper over the nested serializer, in step with
        // encodeNullableSerializableElement above.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(OneSignalPropertiesSerializer.INSTANCE)};
    }
}
