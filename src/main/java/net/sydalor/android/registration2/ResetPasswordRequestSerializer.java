/*
 * Converts ResetPasswordRequest to and from kotlinx.serialization formats using a two-element
 * descriptor in which both identifiers and validators are required. Each element is delegated to
 * its own nested serializer, IdentifiersSerializer at index 0 and ValidatorsSerializer at index 1.
 * deserialize accepts the two elements in any order and records them in a bit mask. It then passes
 * the mask with both values to ResetPasswordRequest's mask constructor.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.Validators;

public final class ResetPasswordRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final ResetPasswordRequestSerializer INSTANCE = new ResetPasswordRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Index 0 is identifiers and index 1 is validators. Neither is optional, so no default
        // exists for either.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.ResetPasswordRequest", INSTANCE, 2);
        generatedDescriptor.addElement("identifiers", false);
        generatedDescriptor.addElement("validators", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ResetPasswordRequest value = (ResetPasswordRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        Identifiers identifiers = value.identifiers;
        kotlinx.serialization.encoding.CompositeEncoder outputEncoder = output;
        // Elements are written in index order with the same nested serializers that deserialize
        // and childSerializers use.
        outputEncoder.encodeSerializableElement(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, identifiers);
        outputEncoder.encodeSerializableElement(desc, 1, net.sydalor.android.zephr.ValidatorsSerializer.INSTANCE, value.validators);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        // bit mask of the fields read from the input
        int seenMask = 0;
        Identifiers identifiers = null;
        Validators validators = null;
        while (reading) {
            // The loop runs until the decoder reports -1; the elements may arrive in either order.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The value decoded so far is passed back as the previous value, and bit 1 marks
                // identifiers as seen.
                identifiers = input.decodeSerializableElement(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, identifiers);
                seenMask |= 1;
            } else {
                // Only indices 0 and 1 exist, so any other index aborts with
                // UnknownFieldException.
                if (index != 1) {
                    throw new UnknownFieldException(index);
                }
                validators = input.decodeSerializableElement(desc, 1, net.sydalor.android.zephr.ValidatorsSerializer.INSTANCE, validators);
                seenMask |= 2;
            }
        }
        input.endStructure(desc);
        // For example, input with only validators gives mask 2 and identifiers still null; both
        // are handed on unchanged.
        return new ResetPasswordRequest(seenMask, identifiers, validators);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, net.sydalor.android.zephr.ValidatorsSerializer.INSTANCE};
    }
}
