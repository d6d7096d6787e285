package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for AnonymousSessionResponse: "tracking_id" is a required string and "message" is an
 * optional, nullable one.
 */
public final class AnonymousSessionResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final AnonymousSessionResponseSerializer INSTANCE = new AnonymousSessionResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.AnonymousSessionResponse",
                INSTANCE, 2);
        serialDescriptor.l("tracking_id", false);
        serialDescriptor.l("message", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, Object object) {
        final AnonymousSessionResponse anonymousSessionResponse = (AnonymousSessionResponse) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anonymousSessionResponse, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = AnonymousSessionResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(descriptor);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anonymousSessionResponse, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = AnonymousSessionResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(descriptor);
        String trackingId = anonymousSessionResponse.trackingId;
        String message = anonymousSessionResponse.message;
        kotlinx.serialization.encoding.Encoder jsonOutput = (kotlinx.serialization.encoding.Encoder) output;
        jsonOutput.x(descriptor, 0, trackingId);
        // The optional message is only written when present or when defaults are encoded.
        if (jsonOutput.b(descriptor) || message != null) {
            jsonOutput.c(descriptor, 1, StringSerializer.INSTANCE, message);
        }
        output.a(descriptor);
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = AnonymousSessionResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(descriptor);
        String trackingId = null;
        int reading = 1;
        int mask = 0;
        String message = null;
        // Reads until index -1. Bit 1 marks the tracking id and bit 2 the message; other indexes
        // throw.
        while (reading != 0) {
            int index = input.p(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    message = (String) input.z(descriptor, 1, StringSerializer.INSTANCE, message);
                    mask |= 2;
                    continue;
                }
                trackingId = input.j(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        input.a(descriptor);
        return new AnonymousSessionResponse(mask, trackingId, message);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The message's serializer is the nullable form of the string serializer.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, net.sydalor.android.zw.h.U(stringSerializer)};
    }
}
