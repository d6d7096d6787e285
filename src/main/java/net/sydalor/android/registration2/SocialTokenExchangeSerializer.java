/*
 * Encodes and decodes SocialTokenExchange as four elements: the required strings type, token and
 * email, then an optional nullable tracking_id. One shared instance and a descriptor built at
 * class load fix the indexes 0 to 3. Serializing may omit tracking_id. Deserializing collects
 * elements in any order into a seen mask, which the model's mask constructor checks against the
 * required bits.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class SocialTokenExchangeSerializer implements GeneratedSerializer {
    public static final SocialTokenExchangeSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The fourth child is the nullable wrapper of StringSerializer because tracking_id may
        // hold null.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    static {
        SocialTokenExchangeSerializer socialTokenExchangeSerializer = new SocialTokenExchangeSerializer();
        INSTANCE = socialTokenExchangeSerializer;
        PluginGeneratedSerialDescriptor header = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.SocialTokenExchange", socialTokenExchangeSerializer, 4);
        header.addElement("type", false);
        header.addElement("token", false);
        header.addElement("email", false);
        // The true flag marks tracking_id as optional, so input may leave it out. Its serial name
        // differs from the trackingId field.
        header.addElement("tracking_id", true);
        descriptor = header;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        SocialTokenExchange self = (SocialTokenExchange) value;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        kotlinx.serialization.encoding.CompositeEncoder elementOutput = output;
        elementOutput.encodeStringElement(serialDesc, 0, self.type);
        elementOutput.encodeStringElement(serialDesc, 1, self.token);
        elementOutput.encodeStringElement(serialDesc, 2, self.email);
        // tracking_id is written when the format asks for defaults or the value is non-null. With
        // a null id and defaults not requested, the key is left out entirely.
        if (elementOutput.shouldEncodeElementDefault(serialDesc, 3) || self.trackingId != null) {
            elementOutput.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.trackingId);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean seenItem = true;
        String type = null;
        String token = null;
        String email = null;
        String trackingId = null;
        int seen = 0;
        while (seenItem) {
            // -1 is CompositeDecoder.DECODE_DONE. Indexes past 3 throw UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    type = input.decodeStringElement(serialDesc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    token = input.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    // Bits 1, 2 and 4 mark type, token and email, and 8 marks tracking_id. All
                    // four give 15, and the three required ones alone give 7.
                    seen |= 4;
                    email = input.decodeStringElement(serialDesc, 2);
                } else if (index == 3) {
                    // An explicit null tracking_id still sets bit 8, and the model keeps that
                    // null.
                    trackingId = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, trackingId);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            } else {
                seenItem = false;
            }
        }
        input.endStructure(serialDesc);
        // Arguments follow the mask constructor's order, with type before seen.
        return new SocialTokenExchange(type, seen, token, email, trackingId);
    }
}
