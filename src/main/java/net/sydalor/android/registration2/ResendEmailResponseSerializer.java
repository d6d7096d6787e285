package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ResendEmailResponse, which has a single required string, "message".
 */
public final class ResendEmailResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final ResendEmailResponseSerializer INSTANCE = new ResendEmailResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.ResendEmailResponse", INSTANCE, 1);
        generatedDescriptor.l("message", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ResendEmailResponse value = (ResendEmailResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(desc);
        ((kotlinx.serialization.encoding.Encoder) output).x(desc, 0, value.message);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(desc);
        ((kotlinx.serialization.encoding.Encoder) output).x(desc, 0, value.message);
        output.a(desc);
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(desc);
        boolean reading = true;
        String message = null;
        // bit mask of the fields read from the input
        int seenMask = 0;
        while (reading) {
            // The loop ends on -1. Any index other than 0 is rejected as an unknown field.
            int index = input.p(desc);
            if (index == -1) {
                reading = false;
            } else {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // A repeated "message" key overwrites the value read earlier.
                message = input.j(desc, 0);
                seenMask |= 1;
            }
        }
        input.a(desc);
        // If "message" was never seen, seenMask stays 0 and the constructor rejects it.
        return new ResendEmailResponse(seenMask, message);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }
}
