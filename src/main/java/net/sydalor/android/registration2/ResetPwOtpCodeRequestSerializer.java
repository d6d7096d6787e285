package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.IdentifiersSerializer;

public final class ResetPwOtpCodeRequestSerializer implements net.sydalor.android.xu0.d0 {

    public static final ResetPwOtpCodeRequestSerializer instance;
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        ResetPwOtpCodeRequestSerializer resetPwOtpCodeRequestSerializer = new ResetPwOtpCodeRequestSerializer();
        instance = resetPwOtpCodeRequestSerializer;
        // One required field, identifiers, at index 0.
        net.sydalor.android.xu0.e1 serialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.ResetPwOtpCodeRequest", resetPwOtpCodeRequestSerializer, 1);
        serialDescriptor.l("identifiers", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object obj) {
        ResetPwOtpCodeRequest value = (ResetPwOtpCodeRequest) obj;

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            net.sydalor.android.vu0.g serialDesc = descriptor;
            net.sydalor.android.wu0.b output = encoder.d(serialDesc);
            ((net.sydalor.android.zu0.b0) output).t(serialDesc, 0, IdentifiersSerializer.INSTANCE, value.identifiers);
            output.a(serialDesc);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
        Identifiers obj = null;
        int index;
        int bitMask0 = 0;
        boolean reading = true;
        while (reading) {
            index = input.p(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The previous value is passed in so that a repeated field can be merged or
                // replaced by the child serializer.
                obj = (Identifiers) input.i(serialDesc, 0, IdentifiersSerializer.INSTANCE, obj);
                bitMask0 |= 1;
            } else {
                reading = false;
            }
        }
        input.a(serialDesc);
        // A mask of 0, which means identifiers never arrived, is rejected by the constructor.
        return new ResetPwOtpCodeRequest(bitMask0, obj);
    }


    @Override
    public final net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{IdentifiersSerializer.INSTANCE};
    }
}
