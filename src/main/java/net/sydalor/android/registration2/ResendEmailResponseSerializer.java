package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;

/**
 * Serializer for ResendEmailResponse, which has a single required string, "message".
 */
public final class ResendEmailResponseSerializer implements net.sydalor.android.xu0.d0 {

    public static final ResendEmailResponseSerializer INSTANCE = new ResendEmailResponseSerializer();
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        net.sydalor.android.xu0.e1 generatedDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.ResendEmailResponse", INSTANCE, 1);
        generatedDescriptor.l("message", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object obj) {
        ResendEmailResponse value = (ResendEmailResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        net.sydalor.android.vu0.g desc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(desc);
        ((net.sydalor.android.zu0.b0) output).x(desc, 0, value.message);
        output.a(desc);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g desc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(desc);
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
    public final net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{r1.a};
    }
}
