/*
 * Writes and reads LoginRequest as a three-element structure. identifiers (index 0) and validators
 * (index 1) are required and handled by their own serializers; tracking_id (index 2) is an
 * optional nullable string. Serialization always writes the first two, and writes tracking_id only
 * when it is non-null or the encoder asks for defaults. Deserialization loops until the decoder
 * returns -1, records the fields it saw in a bit mask and leaves the missing-field check to the
 * LoginRequest mask constructor.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;
import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.IdentifiersSerializer;
import net.sydalor.android.zephr.Validators;
import net.sydalor.android.zephr.ValidatorsSerializer;

public final class LoginRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final LoginRequestSerializer INSTANCE = new LoginRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The element count of 3 must equal the number of addElement calls, whose order assigns
        // indices 0, 1 and 2.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.LoginRequest",
                INSTANCE, 3);
        serialDescriptor.addElement("identifiers", false);
        serialDescriptor.addElement("validators", false);
        // true marks tracking_id optional, while the two elements above are required.
        serialDescriptor.addElement("tracking_id", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object object) {
        LoginRequest request = (LoginRequest) object;
        // Fails on a null request before anything is written.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = LoginRequestSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        IdentifiersSerializer identifiersSerializer = IdentifiersSerializer.INSTANCE;
        Identifiers identifiers = request.identifiers;
        String trackingId = request.trackingId;
        kotlinx.serialization.encoding.CompositeEncoder jsonOutput = output;
        // Element indices passed here must match the descriptor's order.
        jsonOutput.encodeSerializableElement(descriptor, 0, identifiersSerializer, identifiers);
        jsonOutput.encodeSerializableElement(descriptor, 1, ValidatorsSerializer.INSTANCE, request.validators);
        // The optional tracking id is only written when present or when defaults are encoded.
        if (jsonOutput.shouldEncodeElementDefault(descriptor, 2) || trackingId != null) {
            // The nullable path lets a null tracking id be encoded when the encoder asks for
            // defaults.
            jsonOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, trackingId);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = LoginRequestSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        Identifiers identifiers = null;
        int reading = 1;
        int mask = 0;
        Validators validators = null;
        String trackingId = null;
        // Fields may arrive in any order. Each branch records its bit and continues.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 and other than -1 aborts decoding.
                            throw new UnknownFieldException(index);
                        }
                        // The current value is passed in as the previous one, as the decoder API
                        // expects.
                        trackingId = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, trackingId);
                        mask |= 4;
                        continue;
                    }
                    validators = input.decodeSerializableElement(descriptor, 1, ValidatorsSerializer.INSTANCE, validators);
                    mask |= 2;
                    continue;
                }
                identifiers = input.decodeSerializableElement(descriptor, 0, IdentifiersSerializer.INSTANCE, identifiers);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // For example, input with identifiers and validators only yields mask 3, so trackingId
        // stays null. Input missing validators yields mask 5, and the constructor throws.
        return new LoginRequest(mask, identifiers, validators, trackingId);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Only the tracking id needs the nullable wrapper. The array order below matches indices 0
        // to 2.
        kotlinx.serialization.KSerializer trackingIdSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return new kotlinx.serialization.KSerializer[]{IdentifiersSerializer.INSTANCE, ValidatorsSerializer.INSTANCE, trackingIdSerializer};
    }
}
