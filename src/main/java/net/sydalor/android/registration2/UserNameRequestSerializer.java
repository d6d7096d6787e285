/*
 * Converts UserNameRequest to and from kotlinx.serialization formats using a one-element
 * descriptor holding a required username string. Unlike the other serializers here, deserialize
 * checks the seen-element mask itself after reading the structure. It then builds the result with
 * the plain one-argument UserNameRequest constructor.
 */
package net.sydalor.android.registration2;

import com.torvalix.app.core.network.registration.zephr.model.UserNameRequest;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class UserNameRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final UserNameRequestSerializer INSTANCE = new UserNameRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.UserNameRequest", INSTANCE, 1);
        generatedDescriptor.addElement("username", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        UserNameRequest value = (UserNameRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        // The username is read through the getter and written as the string at index 0.
        output.encodeStringElement(desc, 0, value.getUsername());
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        // bit mask of the fields read from the input
        int seenMask = 0;
        String username = null;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            // -1 means no more elements.
            if (index == -1) {
                reading = false;
            } else {
                // Only index 0 exists, so anything else aborts decoding.
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                username = input.decodeStringElement(desc, 0);
                seenMask |= 1;
            }
        }
        input.endStructure(desc);
        // The presence check happens here because the constructor below receives no mask. If
        // username was never read, the mask is 0, and throwMissingFieldException throws before any
        // object is built.
        if ((seenMask & 1) != 1) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenMask, 1, desc);
        }
        // Reached only after username was decoded, so the value passed in came from the input.
        return new UserNameRequest(username);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }
}
