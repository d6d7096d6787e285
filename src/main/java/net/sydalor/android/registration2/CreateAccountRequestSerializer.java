/*
 * Converts CreateAccountRequest to and from kotlinx.serialization formats using a four-element
 * descriptor built once in the static initializer. Nested identifiers, validators and attributes
 * are delegated to their own serializers. serialize writes in index order and omits a null
 * tracking id unless the format asks for defaults. deserialize collects elements in any order into
 * locals plus a bit mask, then hands them to the mask constructor, which rejects missing required
 * fields.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;
import net.sydalor.android.zephr.Attributes;
import net.sydalor.android.zephr.CreateAccountValidators;
import net.sydalor.android.zephr.Identifiers;

public final class CreateAccountRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CreateAccountRequestSerializer INSTANCE = new CreateAccountRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Indices 0 to 3 follow the order of these addElement calls. Only tracking_id is flagged
        // optional, matching the null default in the mask constructor.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.CreateAccountRequest", INSTANCE, 4);
        generatedDescriptor.addElement("identifiers", false);
        generatedDescriptor.addElement("tracking_id", true);
        generatedDescriptor.addElement("validators", false);
        generatedDescriptor.addElement("attributes", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        CreateAccountRequest value = (CreateAccountRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        Identifiers identifiers = value.identifiers;
        String trackingId = value.trackingId;
        kotlinx.serialization.encoding.CompositeEncoder outputEncoder = output;
        outputEncoder.encodeSerializableElement(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, identifiers);
        // the optional tracking id is only written when it is set
        if (outputEncoder.shouldEncodeElementDefault(desc, 1) || trackingId != null) {
            outputEncoder.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, trackingId);
        }
        // validators is written with ValidatorsWithOtpSerializer, and deserialize and
        // childSerializers use the same serializer at index 2, so both directions match.
        outputEncoder.encodeSerializableElement(desc, 2, net.sydalor.android.zephr.ValidatorsWithOtpSerializer.INSTANCE, value.validators);
        outputEncoder.encodeSerializableElement(desc, 3, net.sydalor.android.zephr.AttributesSerializer.INSTANCE, value.attributes);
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
        CreateAccountValidators createAccountValidators = null;
        Attributes attributes = null;
        String trackingId = null;
        while (reading) {
            // The decoder may return indices in any order; -1 ends the loop.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    identifiers = input.decodeSerializableElement(desc, 0, net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, identifiers);
                    seenMask |= 1;
                } else if (index == 1) {
                    // An explicit null tracking_id in the input still sets bit 2, and the field
                    // simply stays null.
                    trackingId = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, trackingId);
                    seenMask |= 2;
                } else if (index == 2) {
                    createAccountValidators = input.decodeSerializableElement(desc, 2, net.sydalor.android.zephr.ValidatorsWithOtpSerializer.INSTANCE, createAccountValidators);
                    seenMask |= 4;
                } else {
                    if (index != 3) {
                        // Any index above 3 has no matching element and aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    attributes = input.decodeSerializableElement(desc, 3, net.sydalor.android.zephr.AttributesSerializer.INSTANCE, attributes);
                    seenMask |= 8;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // For example, input with identifiers, validators and attributes but no tracking_id gives
        // mask 1+4+8 = 13, which passes the constructor check with trackingId null.
        return new CreateAccountRequest(seenMask, identifiers, trackingId, createAccountValidators, attributes);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{net.sydalor.android.zephr.IdentifiersSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), net.sydalor.android.zephr.ValidatorsWithOtpSerializer.INSTANCE, net.sydalor.android.zephr.AttributesSerializer.INSTANCE};
    }
}
