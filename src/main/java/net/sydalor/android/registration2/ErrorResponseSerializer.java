package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class ErrorResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ErrorResponseSerializer instance;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        ErrorResponseSerializer errorResponseSerializer$$serializer = new ErrorResponseSerializer();
        instance = errorResponseSerializer$$serializer;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.ErrorResponse", errorResponseSerializer$$serializer, 2);
        // Both fields are optional, so a missing key is not an error when decoding.
        pluginGeneratedSerialDescriptor.l("status", true);
        pluginGeneratedSerialDescriptor.l("message", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, java.lang.Object obj) {
        kotlinx.serialization.encoding.CompositeEncoder output;
        ErrorResponse value = (ErrorResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        String message = value.message;
        Integer status = value.status;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        output = encoder.d(serialDesc);
        // A null field is only written when output.b(...) asks for it.
        if (output.b(serialDesc) || status != null) {
            output.c(serialDesc, 0, kotlinx.serialization.internal.IntSerializer.INSTANCE, status);
        }
        if (output.b(serialDesc) || message != null) {
            output.c(serialDesc, 1, StringSerializer.INSTANCE, message);
        }
        output.a(serialDesc);
    }

    @Override
    public final java.lang.Object c(kotlinx.serialization.encoding.Decoder decoder) {
        int index;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(serialDesc);
        java.lang.Object status = null;
        java.lang.Object message = null;
        boolean reading = true;
        int bitMask0 = 0;
        while (reading) {
            index = input.p(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                status = input.z(serialDesc, 0, kotlinx.serialization.internal.IntSerializer.INSTANCE, status);
                bitMask0 |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                message = input.z(serialDesc, 1, StringSerializer.INSTANCE, message);
                bitMask0 |= 2;
            }
        }
        input.a(serialDesc);
        // The argument order is message, then status, which differs from the index order.
        return new ErrorResponse(bitMask0, (java.lang.String) message, (java.lang.Integer) status);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        // Each child serializer is wrapped by U, which matches the nullable decoding above.
        return new kotlinx.serialization.KSerializer[]{net.sydalor.android.zw.h.U(intSerializer), net.sydalor.android.zw.h.U(StringSerializer.INSTANCE)};
    }
}
