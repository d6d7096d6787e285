package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;

/**
 * Serializer for AnonymousSessionResponse: "tracking_id" is a required string and "message" is an
 * optional, nullable one.
 */
public final class AnonymousSessionResponseSerializer implements net.sydalor.android.xu0.d0 {
    public static final AnonymousSessionResponseSerializer INSTANCE = new AnonymousSessionResponseSerializer();
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        net.sydalor.android.xu0.e1 serialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.AnonymousSessionResponse",
                INSTANCE, 2);
        serialDescriptor.l("tracking_id", false);
        serialDescriptor.l("message", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object object) {
        final AnonymousSessionResponse anonymousSessionResponse = (AnonymousSessionResponse) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anonymousSessionResponse, "value");
        net.sydalor.android.vu0.g descriptor = AnonymousSessionResponseSerializer.descriptor;
        net.sydalor.android.wu0.b output = encoder.d(descriptor);
        String trackingId = anonymousSessionResponse.trackingId;
        String message = anonymousSessionResponse.message;
        net.sydalor.android.zu0.b0 jsonOutput = (net.sydalor.android.zu0.b0) output;
        jsonOutput.x(descriptor, 0, trackingId);
        // The optional message is only written when present or when defaults are encoded.
        if (jsonOutput.b(descriptor) || message != null) {
            jsonOutput.c(descriptor, 1, r1.a, message);
        }
        output.a(descriptor);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g descriptor = AnonymousSessionResponseSerializer.descriptor;
        net.sydalor.android.wu0.a input = decoder.c(descriptor);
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
                    message = (String) input.z(descriptor, 1, r1.a, message);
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
    public final net.sydalor.android.tu0.a[] d() {
        r1 stringSerializer = r1.a;
        // The message's serializer is the nullable form of the string serializer.
        return new net.sydalor.android.tu0.a[]{stringSerializer, net.sydalor.android.zw.h.U(stringSerializer)};
    }
}
