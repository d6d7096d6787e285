/*
 * Encodes and decodes the one-field request as a structure whose single required element,
 * identifiers, is delegated to the identifiers serializer. The static block creates one instance
 * and a one-element descriptor, and all calls share them. Deserialize loops until the end marker,
 * accepts only index 0, and passes a bitmask to the request's bitmask constructor, which rejects
 * input lacking identifiers.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.IdentifiersSerializer;

public final class ResetPwOtpCodeRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final ResetPwOtpCodeRequestSerializer instance;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        ResetPwOtpCodeRequestSerializer resetPwOtpCodeRequestSerializer = new ResetPwOtpCodeRequestSerializer();
        instance = resetPwOtpCodeRequestSerializer;
        // Element count 1, matching the single addElement below; false makes identifiers required.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.ResetPwOtpCodeRequest", resetPwOtpCodeRequestSerializer, 1);
        serialDescriptor.addElement("identifiers", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ResetPwOtpCodeRequest value = (ResetPwOtpCodeRequest) obj;

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
            // Identifiers is written as a nested structure by its own serializer at index 0,
            // inside this object's begin/end pair.
            output.encodeSerializableElement(serialDesc, 0, IdentifiersSerializer.INSTANCE, value.identifiers);
            output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc);
        Identifiers obj = null;
        int index;
        int bitMask0 = 0;
        boolean reading = true;
        while (reading) {
            index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                // Only index 0 is valid here, so any other index that is not the -1 end marker
                // throws UnknownFieldException.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The previous value is passed in so that a repeated key can build on it; the last
                // one read is kept.
                obj = input.decodeSerializableElement(serialDesc, 0, IdentifiersSerializer.INSTANCE, obj);
                bitMask0 |= 1;
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDesc);
        // Empty input leaves bitMask0 at 0, and the constructor then throws instead of returning
        // an object with null identifiers.
        return new ResetPwOtpCodeRequest(bitMask0, obj);
    }


    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // A single child serializer matching the one element.
        return new kotlinx.serialization.KSerializer[]{IdentifiersSerializer.INSTANCE};
    }
}
