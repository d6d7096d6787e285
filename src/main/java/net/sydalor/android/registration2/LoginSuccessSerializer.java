package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.ij.CarouselItemWithIndex;
import net.sydalor.android.ij.CarouselItemWithIndexSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for LoginSuccess with a single required element "user", encoded with
 * CarouselItemWithIndexSerializer.
 */
public final class LoginSuccessSerializer implements GeneratedSerializer {
    public static final LoginSuccessSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        return new kotlinx.serialization.KSerializer[]{CarouselItemWithIndexSerializer.INSTANCE};
    }

    static {
        LoginSuccessSerializer loginSuccessSerializer = new LoginSuccessSerializer();
        INSTANCE = loginSuccessSerializer;
        // The serial name string and element count of 1 must match the fields written in b and
        // read in c; renaming breaks decoding of stored or sent payloads.
        PluginGeneratedSerialDescriptor header = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.LoginSuccess", loginSuccessSerializer, 1);
        // The false flag marks "user" as required, so the decoding constructor rejects input
        // without it.
        header.l("user", false);
        descriptor = header;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b(b0 encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
    public void b(Encoder encoder, Object value) {
        Intrinsics.g(value, "value");
        LoginSuccess self = (LoginSuccess) value;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(serialDesc);
        ((Encoder) output).t(serialDesc, 0, CarouselItemWithIndexSerializer.INSTANCE, self.user);
        output.a(serialDesc);
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        CarouselItemWithIndex previous;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(serialDesc);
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
