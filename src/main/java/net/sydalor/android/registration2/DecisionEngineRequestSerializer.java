package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class DecisionEngineRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final DecisionEngineRequestSerializer instance;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        DecisionEngineRequestSerializer decisionEngineRequestSerializer = new DecisionEngineRequestSerializer();
        instance = decisionEngineRequestSerializer;
        // Three fields, all marked required; their declaration order fixes indices 0, 1 and 2,
        // which the encoder, the decoder and the seen-mask bits all rely on.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.DecisionEngineRequest", decisionEngineRequestSerializer, 3);
        serialDescriptor.l("sdkFeatureSlug", false);
        serialDescriptor.l("session", false);
        serialDescriptor.l("contentId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        DecisionEngineRequest value = (DecisionEngineRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(serialDesc);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(serialDesc);
        String str = value.sdkFeatureSlug;
        kotlinx.serialization.encoding.Encoder typedEncoder = (kotlinx.serialization.encoding.Encoder) output;
        typedEncoder.x(serialDesc, 0, str);
        typedEncoder.x(serialDesc, 1, value.session);
        typedEncoder.x(serialDesc, 2, value.contentId);
        output.a(serialDesc);
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(serialDesc);
        String sdkFeatureSlug = null;
        String session = null;
        String contentId = null;
        int index;
        int bitMask0 = 0;
        boolean reading = true;
        while (reading) {
            index = input.p(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        contentId = input.j(serialDesc, 2);
                        // Bit 2 of the mask marks index 2, so a full read gives 1|2|4 = 7, which
                        // the constructor checks.
                        bitMask0 |= 4;
                    } else {
                        session = input.j(serialDesc, 1);
                        bitMask0 |= 2;
                    }
                } else {
                    sdkFeatureSlug = input.j(serialDesc, 0);
                    bitMask0 |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.a(serialDesc);
        // A mask below 7, for example 3 when contentId is absent, makes the constructor reject the
        // input.
        return new DecisionEngineRequest(bitMask0, sdkFeatureSlug, session, contentId);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        kotlinx.serialization.KSerializer strSer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{strSer, strSer, strSer};
    }
}
