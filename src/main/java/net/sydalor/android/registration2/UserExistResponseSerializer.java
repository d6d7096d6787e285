/*
 * Encodes and decodes UserExistResponse as two required elements: identifiers through
 * IdentifiersSerializer at index 0 and the boolean contact at index 1. One shared instance and a
 * descriptor built at class load serve both directions. Decoding gathers elements in any order
 * into a seen mask. It passes that mask to the model's mask constructor, which rejects a missing
 * element.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.IdentifiersSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class UserExistResponseSerializer implements GeneratedSerializer {
    public static final UserExistResponseSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Child serializers are listed in element-index order, matching the descriptor.
        return new kotlinx.serialization.KSerializer[]{IdentifiersSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
    }

    static {
        UserExistResponseSerializer userExistResponseSerializer = new UserExistResponseSerializer();
        INSTANCE = userExistResponseSerializer;
        PluginGeneratedSerialDescriptor header = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.UserExistResponse", userExistResponseSerializer, 2);
        header.addElement("identifiers", false);
        header.addElement("contact", false);
        descriptor = header;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        UserExistResponse self = (UserExistResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        kotlinx.serialization.encoding.CompositeEncoder elementOutput = output;
        elementOutput.encodeSerializableElement(serialDesc, 0, IdentifiersSerializer.INSTANCE, self.identifiers);
        // Both elements are always written because neither is optional.
        elementOutput.encodeBooleanElement(serialDesc, 1, self.contact);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        boolean decodedContact;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean seenItem = true;
        Identifiers identifiers = null;
        boolean contact = false;
        int seen = 0;
        while (seenItem) {
            // -1 is CompositeDecoder.DECODE_DONE. Indexes past 1 throw UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    // The identifiers decoded so far go in as previousValue, and bit 1 records
                    // this element.
                    identifiers = input.decodeSerializableElement(serialDesc, 0, IdentifiersSerializer.INSTANCE, identifiers);
                    seen |= 1;
                    // decodedContact carries the current flag through the identifiers branch, so
                    // the shared assignment below leaves contact unchanged.
                    decodedContact = contact;
                } else if (index == 1) {
                    decodedContact = input.decodeBooleanElement(serialDesc, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
                // Both branches funnel into this single write, and only index 1 changes the value.
                contact = decodedContact;
            } else {
                seenItem = false;
            }
        }
        input.endStructure(serialDesc);
        // contact defaults to false when absent, but seen then lacks bit 2 (for example seen 1),
        // so the constructor throws rather than keeping that false.
        return new UserExistResponse(seen, identifiers, contact);
    }
}
