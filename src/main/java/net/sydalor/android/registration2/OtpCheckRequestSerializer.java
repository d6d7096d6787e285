package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.xu0.d0;
import net.sydalor.android.xu0.e1;
import net.sydalor.android.xu0.r1;
import net.sydalor.android.zu0.b0;

/**
 * Serializer for OtpCheckRequest with required string elements "email" and "code".
 */
public final class OtpCheckRequestSerializer implements d0 {
    public static final OtpCheckRequestSerializer INSTANCE;
    private static final net.sydalor.android.vu0.g descriptor;

    @Override
    public net.sydalor.android.tu0.a[] d() {
        r1 stringSerializer = r1.a;
        return new net.sydalor.android.tu0.a[]{stringSerializer, stringSerializer};
    }

    static {
        OtpCheckRequestSerializer otpCheckRequestSerializer = new OtpCheckRequestSerializer();
        INSTANCE = otpCheckRequestSerializer;
        // Element count 2; email is index 0 and code is index 1, in the order of the l calls.
        e1 header = new e1("com.torvalix.app.core.network.registration.zephr.model.OtpCheckRequest", otpCheckRequestSerializer, 2);
        // Both elements are required, so decoding fails if either is absent.
        header.l("email", false);
        header.l("code", false);
        descriptor = header;
    }

    @Override
    public net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public void b(b0 encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        OtpCheckRequest self = (OtpCheckRequest) value;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(serialDesc);
        b0 elementOutput = (b0) output;
        // Write order matches descriptor indices.
        elementOutput.x(serialDesc, 0, self.email);
        elementOutput.x(serialDesc, 1, self.code);
        output.a(serialDesc);
    }

    @Override
    public Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
        boolean seenItem = true;
        String email = null;
        String code = null;
        int seen = 0;
        while (seenItem) {
            int index = input.p(serialDesc);
            if (index != -1) {
                if (index == 0) {
                    email = input.j(serialDesc, 0);
                    // Bit 0 marks email and bit 1 marks code; the constructor checks both.
                    seen |= 1;
                } else if (index == 1) {
                    code = input.j(serialDesc, 1);
                    seen |= 2;
                } else {
                    // Indices other than 0 and 1 are not in the descriptor and stop decoding.
                    throw new UnknownFieldException(index);
                }
            } else {
                seenItem = false;
            }
        }
        input.a(serialDesc);
        // Missing fields are caught in this constructor, not in the loop.
        return new OtpCheckRequest(seen, email, code);
    }
}
