package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for SocialLoginResponse with its one required string field "session".
 */
public final class SocialLoginResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final SocialLoginResponseSerializer INSTANCE = new SocialLoginResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.SocialLoginResponse",
                INSTANCE, 1);
        serialDescriptor.l("session", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, Object object) {
        SocialLoginResponse response = (SocialLoginResponse) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SocialLoginResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(descriptor);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SocialLoginResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(descriptor);
        String session = response.session;
        ((kotlinx.serialization.encoding.Encoder) output).x(descriptor, 0, session);
        output.a(descriptor);
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = SocialLoginResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(descriptor);
        String session = null;
        int reading = 1;
        int mask = 0;
        // Reads until index -1; unknown indexes throw, and bit 1 records the session so the
        // response constructor can check it.
        while (reading != 0) {
            int index = input.p(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                session = input.j(descriptor, 0);
                mask = 1;
                continue;
            }
            reading = 0;
        }
        input.a(descriptor);
        return new SocialLoginResponse(mask, session);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }
}
