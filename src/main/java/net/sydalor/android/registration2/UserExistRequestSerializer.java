/*
 * Converts UserExistRequest to and from kotlinx.serialization formats using a one-element
 * descriptor holding the required identifiers. Encoding and decoding of the nested value are
 * delegated to IdentifiersSerializer. deserialize collects that element and a bit mask, then lets
 * the mask constructor reject input that lacks it.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.zephr.Identifiers;

public final class UserExistRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    /**
     * Unlike the sibling serializers, the singleton is named instance, and both UserExistRequest
     * and its companion refer to it by that name.
     */
    public static final UserExistRequestSerializer instance = new UserExistRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Single required element at index 0; the descriptor is built once and shared by every
        // call.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.UserExistResquest", instance, 1);
        generatedDescriptor.addElement("identifiers", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        UserExistRequest value = (UserExistRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        output.encodeSerializableElement(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, value.identifiers);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        Identifiers identifiers = null;
        // bit mask of the fields read from the input
        int seenMask = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 ends the structure.
            if (index == -1) {
                reading = false;
            } else {
                // Any index other than 0 is rejected.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                identifiers = input.decodeSerializableElement(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, identifiers);
                seenMask |= 1;
            }
        }
        input.endStructure(desc);
        // With no identifiers in the input, the mask stays 0 and the constructor throws.
        return new UserExistRequest(seenMask, identifiers);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE};
    }
}
