package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;

public final class ErrorResponseSerializer implements net.sydalor.android.xu0.d0 {
    public static final ErrorResponseSerializer instance;
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        ErrorResponseSerializer errorResponseSerializer$$serializer = new ErrorResponseSerializer();
        instance = errorResponseSerializer$$serializer;
        net.sydalor.android.xu0.e1 pluginGeneratedSerialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.ErrorResponse", errorResponseSerializer$$serializer, 2);
        // Both fields are optional, so a missing key is not an error when decoding.
        pluginGeneratedSerialDescriptor.l("status", true);
        pluginGeneratedSerialDescriptor.l("message", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, java.lang.Object obj) {
        net.sydalor.android.wu0.b output;
        ErrorResponse value = (ErrorResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        String message = value.message;
        Integer status = value.status;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        output = encoder.d(serialDesc);
        // A null field is only written when output.b(...) asks for it.
        if (output.b(serialDesc) || status != null) {
            output.c(serialDesc, 0, net.sydalor.android.xu0.l0.a, status);
        }
        if (output.b(serialDesc) || message != null) {
            output.c(serialDesc, 1, r1.a, message);
        }
        output.a(serialDesc);
    }

    @Override
    public final java.lang.Object c(net.sydalor.android.wu0.c decoder) {
        int index;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
        java.lang.Object status = null;
        java.lang.Object message = null;
        boolean reading = true;
        int bitMask0 = 0;
        while (reading) {
            index = input.p(serialDesc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                status = input.z(serialDesc, 0, net.sydalor.android.xu0.l0.a, status);
                bitMask0 |= 1;
            } else if (index != 1) {
                throw new UnknownFieldException(index);
            } else {
                message = input.z(serialDesc, 1, r1.a, message);
                bitMask0 |= 2;
            }
        }
        input.a(serialDesc);
        // The argument order is message, then status, which differs from the index order.
        return new ErrorResponse(bitMask0, (java.lang.String) message, (java.lang.Integer) status);
    }

    @Override
    public final net.sydalor.android.tu0.a[] d() {
        net.sydalor.android.xu0.l0 intSerializer = net.sydalor.android.xu0.l0.a;
        // Each child serializer is wrapped by U, which matches the nullable decoding above.
        return new net.sydalor.android.tu0.a[]{net.sydalor.android.zw.h.U(intSerializer), net.sydalor.android.zw.h.U(r1.a)};
    }
}
