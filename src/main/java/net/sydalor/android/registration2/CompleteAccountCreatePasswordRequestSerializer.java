package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for CompleteAccountCreatePasswordRequest, with five fields. Only "platform_source"
 * (index 2) is optional. The password is sent under the key "blaize-validator".
 */
public final class CompleteAccountCreatePasswordRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CompleteAccountCreatePasswordRequestSerializer INSTANCE = new CompleteAccountCreatePasswordRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The order of the l() calls fixes the field indices 0 to 4 that are used by b(), c() and
        // the mask bits.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.CompleteAccountCreatePasswordRequest", INSTANCE, 5);
        generatedDescriptor.l("blaize-validator", false);
        generatedDescriptor.l("marketing_opt_in", false);
        generatedDescriptor.l("platform_source", true);
        generatedDescriptor.l("source", false);
        generatedDescriptor.l("terms_accepted", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        CompleteAccountCreatePasswordRequest value = (CompleteAccountCreatePasswordRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(desc);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(desc);
        String password = value.password;
        String platformSource = value.platformSource;
        kotlinx.serialization.encoding.Encoder outputEncoder = (kotlinx.serialization.encoding.Encoder) output;
        outputEncoder.x(desc, 0, password);
        outputEncoder.f(desc, 1, value.marketingOptIn);
        // the optional platform source is only written when it differs from the default
        if (outputEncoder.b(desc) || !kotlin.jvm.internal.Intrinsics.areEqual(platformSource, "app")) {
            outputEncoder.x(desc, 2, platformSource);
        }
        // "source" goes through the nullable string serializer, so a null is written explicitly
        // rather than skipped.
        outputEncoder.c(desc, 3, StringSerializer.INSTANCE, value.source);
        outputEncoder.f(desc, 4, value.termAccepted);
        output.a(desc);
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(desc);
        boolean reading = true;
        // bit mask of the fields read from the input
        int seenMask = 0;
        boolean marketingOptIn = false;
        boolean termAccepted = false;
        String password = null;
        String platformSource = null;
        String source = null;
        while (reading) {
            int index = input.p(desc);
            if (index != -1) {
                if (index == 0) {
                    // Each index sets its own bit: 1, 2, 4, 8 and 16 for indices 0 to 4. The
                    // constructor checks these bits against 27.
                    password = input.j(desc, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    marketingOptIn = input.k(desc, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    platformSource = input.j(desc, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    // The previous value is passed in, so a repeated key decodes with that value
                    // as the old one.
                    source = (String) input.z(desc, 3, StringSerializer.INSTANCE, source);
                    seenMask |= 8;
                } else {
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    termAccepted = input.k(desc, 4);
                    seenMask |= 16;
                }
            } else {
                reading = false;
            }
        }
        input.a(desc);
        return new CompleteAccountCreatePasswordRequest(seenMask, password, marketingOptIn, platformSource, source, termAccepted);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The child serializers are listed in index order. Only index 3 is wrapped as nullable.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, net.sydalor.android.xu0.g.a, stringSerializer, net.sydalor.android.zw.h.U(stringSerializer), net.sydalor.android.xu0.g.a};
    }
}
