/*
 * Serializes the email request as a structure of two required nested elements, identifiers at
 * index 0 and delivery at index 1, each handled by its own serializer. A single instance and
 * descriptor are built in the static block and reused. Serialize writes both elements in index
 * order between begin and end. Deserialize reads them in any order, marks each in a bitmask, and
 * hands the mask to the request's bitmask constructor, which throws if either is missing.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.zephr.Delivery;
import net.sydalor.android.zephr.DeliverySerializer;
import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.IdentifiersSerializer;

public final class SendEmailRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final SendEmailRequestSerializer instance;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        SendEmailRequestSerializer sendEmailRequestSerializer = new SendEmailRequestSerializer();
        instance = sendEmailRequestSerializer;
        // A count of 2 must match the two addElement calls. false makes both elements required on
        // input.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor sendEmailRequestSerializer$descriptor$1 = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.SendEmailRequest", sendEmailRequestSerializer, 2);
        sendEmailRequestSerializer$descriptor$1.addElement("identifiers", false);
        sendEmailRequestSerializer$descriptor$1.addElement("delivery", false);
        descriptor = sendEmailRequestSerializer$descriptor$1;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        SendEmailRequest value = (SendEmailRequest) obj;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        IdentifiersSerializer identifiersSerializer = IdentifiersSerializer.INSTANCE;
        Identifiers identifiers = value.identifiers;
        kotlinx.serialization.encoding.CompositeEncoder typedEncoder = output;
        // Identifiers is written at index 0 and delivery at index 1, matching the addElement
        // order; each nested serializer opens and closes its own inner structure.
        typedEncoder.encodeSerializableElement(serialDesc, 0, identifiersSerializer, identifiers);
        typedEncoder.encodeSerializableElement(serialDesc, 1, DeliverySerializer.INSTANCE, value.delivery);
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;

        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc);
        Identifiers identifiers = null;
        int index;
        int bitMask0 = 0;
        Delivery delivery = null;
        boolean reading = true;
        while (reading) {
            // Loops until the decoder returns -1. Indices 0 and 1 are accepted, and any other
            // index throws.
            index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous delivery value is passed so that a repeated key can reuse it;
                    // bit 2 records that index 1 was seen.
                    delivery = input.decodeSerializableElement(serialDesc, 1, DeliverySerializer.INSTANCE, delivery);
                    bitMask0 |= 2;
                } else {
                    // Bit 1 records identifiers. The nested serializer consumes the whole inner
                    // object before control returns here.
                    identifiers = input.decodeSerializableElement(serialDesc, 0, IdentifiersSerializer.INSTANCE, identifiers);
                    bitMask0 |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(serialDesc);
        // With only identifiers present, the mask is 1, which fails the constructor's check for 3.
        return new SendEmailRequest(bitMask0, identifiers, delivery);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Child serializers in element order: identifiers, then delivery.
        return new kotlinx.serialization.KSerializer[]{IdentifiersSerializer.INSTANCE, DeliverySerializer.INSTANCE};
    }
}
