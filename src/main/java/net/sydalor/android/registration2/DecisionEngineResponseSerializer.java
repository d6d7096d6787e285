package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class DecisionEngineResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final DecisionEngineResponseSerializer instance;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        DecisionEngineResponseSerializer decisionEngineResponseSerializer = new DecisionEngineResponseSerializer();
        instance = decisionEngineResponseSerializer;
        // Three required string fields at indices 0 to 2.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.DecisionEngineResponse", decisionEngineResponseSerializer, 3);
        serialDescriptor.l("sdkFeatureSlug", false);
        serialDescriptor.l("outputType", false);
        serialDescriptor.l("outputValue", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        DecisionEngineResponse value = (DecisionEngineResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(serialDesc);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(serialDesc);
        String str = value.sdkFeatureSlug;
        kotlinx.serialization.encoding.Encoder typedEncoder = (kotlinx.serialization.encoding.Encoder) output;
        typedEncoder.x(serialDesc, 0, str);
        typedEncoder.x(serialDesc, 1, value.outputType);
        typedEncoder.x(serialDesc, 2, value.outputValue);
        output.a(serialDesc);
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(serialDesc);
        String sdkFeatureSlug = null;
        String outputType = null;
        String outputValue = null;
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
                        outputValue = input.j(serialDesc, 2);
                        // Index 2 sets bit 4; all three together give a mask of 7.
                        bitMask0 |= 4;
                    } else {
                        outputType = input.j(serialDesc, 1);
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
        // A partial read, for example a mask of 5 when outputType is missing, is rejected by the
        // constructor.
        return new DecisionEngineResponse(bitMask0, sdkFeatureSlug, outputType, outputValue);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        kotlinx.serialization.KSerializer strSer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{strSer, strSer, strSer};
    }

}
