package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class SignInUpResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final SignInUpResponseSerializer instance;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        SignInUpResponseSerializer signInUpResponseSerializer = new SignInUpResponseSerializer();
        instance = signInUpResponseSerializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.SignInUpResponse", signInUpResponseSerializer, 3);
        // All three fields are optional; note that the key tracking_id differs from the Java name
        // trackingId.
        pluginGeneratedSerialDescriptor.l("message", true);
        pluginGeneratedSerialDescriptor.l("tracking_id", true);
        pluginGeneratedSerialDescriptor.l("cookie", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, java.lang.Object obj) {
        kotlinx.serialization.encoding.CompositeEncoder output;
        SignInUpResponse value = (SignInUpResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        String cookie = value.cookie;
        String trackingId = value.trackingId;
        String message = value.message;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        output = encoder.d(serialDesc);
        // A null field is only written when output.b(...) asks for it.
        if (output.b(serialDesc) || message != null) {
            output.c(serialDesc, 0, StringSerializer.INSTANCE, message);
        }
        if (output.b(serialDesc) || trackingId != null) {
            output.c(serialDesc, 1, StringSerializer.INSTANCE, trackingId);
        }
        if (output.b(serialDesc) || cookie != null) {
            output.c(serialDesc, 2, StringSerializer.INSTANCE, cookie);
        }
        output.a(serialDesc);
    }

    @Override
    public final java.lang.Object c(kotlinx.serialization.encoding.Decoder decoder) {
        java.lang.Object cookie = null;
        int index;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(serialDesc);
        java.lang.Object trackingId = null;
        boolean reading = true;
        java.lang.Object message = null;
        int bitMask0 = 0;
        while (reading) {
            index = input.p(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                message = input.z(serialDesc, 0, StringSerializer.INSTANCE, message);
                bitMask0 |= 1;
            } else if (index == 1) {
                trackingId = input.z(serialDesc, 1, StringSerializer.INSTANCE, trackingId);
                bitMask0 |= 2;
            } else if (index != 2) {
                throw new UnknownFieldException(index);
            } else {
                cookie = input.z(serialDesc, 2, StringSerializer.INSTANCE, cookie);
                bitMask0 |= 4;
            }
        }
        input.a(serialDesc);
        // Reads the mask bits 1, 2 and 4 for message, tracking_id and cookie respectively.
        return new SignInUpResponse(bitMask0, (java.lang.String) message, (java.lang.String) trackingId, (java.lang.String) cookie);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        // Each slot uses a nullable string serializer.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{net.sydalor.android.zw.h.U(stringSerializer), net.sydalor.android.zw.h.U(stringSerializer), net.sydalor.android.zw.h.U(stringSerializer)};
    }
}
