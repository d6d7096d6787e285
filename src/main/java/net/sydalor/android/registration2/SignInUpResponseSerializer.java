package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;

public final class SignInUpResponseSerializer implements net.sydalor.android.xu0.d0 {
    public static final SignInUpResponseSerializer instance;
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        SignInUpResponseSerializer signInUpResponseSerializer = new SignInUpResponseSerializer();
        instance = signInUpResponseSerializer;
        net.sydalor.android.xu0.e1 pluginGeneratedSerialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.SignInUpResponse", signInUpResponseSerializer, 3);
        // All three fields are optional; note that the key tracking_id differs from the Java name
        // trackingId.
        pluginGeneratedSerialDescriptor.l("message", true);
        pluginGeneratedSerialDescriptor.l("tracking_id", true);
        pluginGeneratedSerialDescriptor.l("cookie", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, java.lang.Object obj) {
        net.sydalor.android.wu0.b output;
        SignInUpResponse value = (SignInUpResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        String cookie = value.cookie;
        String trackingId = value.trackingId;
        String message = value.message;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        output = encoder.d(serialDesc);
        // A null field is only written when output.b(...) asks for it.
        if (output.b(serialDesc) || message != null) {
            output.c(serialDesc, 0, r1.a, message);
        }
        if (output.b(serialDesc) || trackingId != null) {
            output.c(serialDesc, 1, r1.a, trackingId);
        }
        if (output.b(serialDesc) || cookie != null) {
            output.c(serialDesc, 2, r1.a, cookie);
        }
        output.a(serialDesc);
    }

    @Override
    public final java.lang.Object c(net.sydalor.android.wu0.c decoder) {
        java.lang.Object cookie = null;
        int index;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
        java.lang.Object trackingId = null;
        boolean reading = true;
        java.lang.Object message = null;
        int bitMask0 = 0;
        while (reading) {
            index = input.p(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                message = input.z(serialDesc, 0, r1.a, message);
                bitMask0 |= 1;
            } else if (index == 1) {
                trackingId = input.z(serialDesc, 1, r1.a, trackingId);
                bitMask0 |= 2;
            } else if (index != 2) {
                throw new UnknownFieldException(index);
            } else {
                cookie = input.z(serialDesc, 2, r1.a, cookie);
                bitMask0 |= 4;
            }
        }
        input.a(serialDesc);
        // Reads the mask bits 1, 2 and 4 for message, tracking_id and cookie respectively.
        return new SignInUpResponse(bitMask0, (java.lang.String) message, (java.lang.String) trackingId, (java.lang.String) cookie);
    }

    @Override
    public final net.sydalor.android.tu0.a[] d() {
        // Each slot uses a nullable string serializer.
        r1 stringSerializer = r1.a;
        return new net.sydalor.android.tu0.a[]{net.sydalor.android.zw.h.U(stringSerializer), net.sydalor.android.zw.h.U(stringSerializer), net.sydalor.android.zw.h.U(stringSerializer)};
    }
}
