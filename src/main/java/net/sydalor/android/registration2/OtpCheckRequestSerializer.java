package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for OtpCheckRequest with required string elements "email" and "code".
 */
public final class OtpCheckRequestSerializer implements GeneratedSerializer {
    public static final OtpCheckRequestSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer};
    }

    static {
        OtpCheckRequestSerializer otpCheckRequestSerializer = new OtpCheckRequestSerializer();
        INSTANCE = otpCheckRequestSerializer;
        // Element count 2; email is index 0 and code is index 1, in the order of the l calls.
        PluginGeneratedSerialDescriptor header = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.OtpCheckRequest", otpCheckRequestSerializer, 2);
        // Both elements are required, so decoding fails if either is absent.
        header.l("email", false);
        header.l("code", false);
        descriptor = header;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
    public void b(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        OtpCheckRequest self = (OtpCheckRequest) value;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(serialDesc);
        Encoder elementOutput = (Encoder) output;
        // Write order matches descriptor indices.
        elementOutput.x(serialDesc, 0, self.email);
        elementOutput.x(serialDesc, 1, self.code);
        output.a(serialDesc);
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(serialDesc);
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
