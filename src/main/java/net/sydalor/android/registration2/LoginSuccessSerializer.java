package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ij.CarouselItemWithIndex;
import net.sydalor.android.ij.CarouselItemWithIndexSerializer;
import net.sydalor.android.xu0.d0;
import net.sydalor.android.xu0.e1;
import net.sydalor.android.zu0.b0;

/**
 * Serializer for LoginSuccess with a single required element "user", encoded with
 * CarouselItemWithIndexSerializer.
 */
public final class LoginSuccessSerializer implements d0 {
    public static final LoginSuccessSerializer INSTANCE;
    private static final net.sydalor.android.vu0.g descriptor;

    @Override
    public net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{CarouselItemWithIndexSerializer.INSTANCE};
    }

    static {
        LoginSuccessSerializer loginSuccessSerializer = new LoginSuccessSerializer();
        INSTANCE = loginSuccessSerializer;
        // The serial name string and element count of 1 must match the fields written in b and
        // read in c; renaming breaks decoding of stored or sent payloads.
        e1 header = new e1("com.torvalix.app.core.network.registration.zephr.model.LoginSuccess", loginSuccessSerializer, 1);
        // The false flag marks "user" as required, so the decoding constructor rejects input
        // without it.
        header.l("user", false);
        descriptor = header;
    }

    @Override
    public net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public void b(b0 encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        LoginSuccess self = (LoginSuccess) value;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(serialDesc);
        ((b0) output).t(serialDesc, 0, CarouselItemWithIndexSerializer.INSTANCE, self.user);
        output.a(serialDesc);
    }

    @Override
    public Object c(net.sydalor.android.wu0.c decoder) {
        CarouselItemWithIndex previous;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
        // The loop reads elements in whatever order the input gives until the decoder returns -1.
        boolean seenItem = true;
        CarouselItemWithIndex user = null;
        int seen = 0;
        while (seenItem) {
            int index = input.p(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 is not part of this descriptor and stops decoding.
                    throw new UnknownFieldException(index);
                }
                previous = user;
                // The previous value is passed so a repeated "user" key replaces the earlier one.
                user = (CarouselItemWithIndex) input.i(serialDesc, 0, CarouselItemWithIndexSerializer.INSTANCE, previous);
                // Bit 0 records that "user" was present; the constructor checks it.
                seen |= 1;
            } else {
                seenItem = false;
            }
        }
        input.a(serialDesc);
        return new LoginSuccess(seen, user);
    }
}
