package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;

public final class DecisionEngineResponseSerializer implements net.sydalor.android.xu0.d0 {

    public static final DecisionEngineResponseSerializer instance;
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        DecisionEngineResponseSerializer decisionEngineResponseSerializer = new DecisionEngineResponseSerializer();
        instance = decisionEngineResponseSerializer;
        // Three required string fields at indices 0 to 2.
        net.sydalor.android.xu0.e1 serialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.DecisionEngineResponse", decisionEngineResponseSerializer, 3);
        serialDescriptor.l("sdkFeatureSlug", false);
        serialDescriptor.l("outputType", false);
        serialDescriptor.l("outputValue", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object obj) {
        DecisionEngineResponse value = (DecisionEngineResponse) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(serialDesc);
        String str = value.sdkFeatureSlug;
        net.sydalor.android.zu0.b0 typedEncoder = (net.sydalor.android.zu0.b0) output;
        typedEncoder.x(serialDesc, 0, str);
        typedEncoder.x(serialDesc, 1, value.outputType);
        typedEncoder.x(serialDesc, 2, value.outputValue);
        output.a(serialDesc);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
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
    public final net.sydalor.android.tu0.a[] d() {
        net.sydalor.android.tu0.a strSer = r1.a;
        return new net.sydalor.android.tu0.a[]{strSer, strSer, strSer};
    }

}
