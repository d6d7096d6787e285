package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;

public final class DecisionEngineRequestSerializer implements net.sydalor.android.xu0.d0 {

    public static final DecisionEngineRequestSerializer instance;
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        DecisionEngineRequestSerializer decisionEngineRequestSerializer = new DecisionEngineRequestSerializer();
        instance = decisionEngineRequestSerializer;
        // Three fields, all marked required; their declaration order fixes indices 0, 1 and 2,
        // which the encoder, the decoder and the seen-mask bits all rely on.
        net.sydalor.android.xu0.e1 serialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.DecisionEngineRequest", decisionEngineRequestSerializer, 3);
        serialDescriptor.l("sdkFeatureSlug", false);
        serialDescriptor.l("session", false);
        serialDescriptor.l("contentId", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object obj) {
        DecisionEngineRequest value = (DecisionEngineRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(serialDesc);
        String str = value.sdkFeatureSlug;
        net.sydalor.android.zu0.b0 typedEncoder = (net.sydalor.android.zu0.b0) output;
        typedEncoder.x(serialDesc, 0, str);
        typedEncoder.x(serialDesc, 1, value.session);
        typedEncoder.x(serialDesc, 2, value.contentId);
        output.a(serialDesc);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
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
    public final net.sydalor.android.tu0.a[] d() {
        net.sydalor.android.tu0.a strSer = r1.a;
        return new net.sydalor.android.tu0.a[]{strSer, strSer, strSer};
    }
}
