/*
 * Encodes a Rollout as five named fields, writing each RolloutData value into the encoder context
 * in a fixed order: four through e, and the template version through c. One shared INSTANCE is
 * exposed, and the field descriptors are built once as static constants.
 */
package net.sydalor.android.reporting;

import java.io.IOException;

public final class RolloutEncoder implements net.sydalor.android.v60.c {
    public static final RolloutEncoder INSTANCE = new RolloutEncoder();
    public static final net.sydalor.android.v60.b ROLLOUT_ID = net.sydalor.android.v60.b.a("rolloutId");
    public static final net.sydalor.android.v60.b PARAMETER_KEY = net.sydalor.android.v60.b.a("parameterKey");
    public static final net.sydalor.android.v60.b PARAMETER_VALUE = net.sydalor.android.v60.b.a("parameterValue");
    public static final net.sydalor.android.v60.b VARIANT_ID = net.sydalor.android.v60.b.a("variantId");
    public static final net.sydalor.android.v60.b TEMPLATE_VERSION = net.sydalor.android.v60.b.a("templateVersion");

    @Override
    public final void a(Object value, Object output) throws IOException {
        Rollout rollout = (Rollout)value;
        net.sydalor.android.v60.d encoderContext = (net.sydalor.android.v60.d)output;
        // The value is cast again to RolloutData, so any other Rollout fails here with a
        // ClassCastException.
        RolloutData data = (RolloutData)rollout;
        encoderContext.e(ROLLOUT_ID, data.rolloutId);
        encoderContext.e(PARAMETER_KEY, data.parameterKey);
        encoderContext.e(PARAMETER_VALUE, data.parameterValue);
        encoderContext.e(VARIANT_ID, data.variantId);
        encoderContext.c(TEMPLATE_VERSION, data.templateVersion);
    }

}
