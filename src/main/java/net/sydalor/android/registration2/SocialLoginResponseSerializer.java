package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;

/**
 * Serializer for SocialLoginResponse with its one required string field "session".
 */
public final class SocialLoginResponseSerializer implements net.sydalor.android.xu0.d0 {
    public static final SocialLoginResponseSerializer INSTANCE = new SocialLoginResponseSerializer();
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        net.sydalor.android.xu0.e1 serialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.SocialLoginResponse",
                INSTANCE, 1);
        serialDescriptor.l("session", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object object) {
        SocialLoginResponse response = (SocialLoginResponse) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "value");
        net.sydalor.android.vu0.g descriptor = SocialLoginResponseSerializer.descriptor;
        net.sydalor.android.wu0.b output = encoder.d(descriptor);
        String session = response.session;
        ((net.sydalor.android.zu0.b0) output).x(descriptor, 0, session);
        output.a(descriptor);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g descriptor = SocialLoginResponseSerializer.descriptor;
        net.sydalor.android.wu0.a input = decoder.c(descriptor);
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
    public final net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{r1.a};
    }
}
