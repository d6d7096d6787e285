package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.r1;
import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.IdentifiersSerializer;
import net.sydalor.android.zephr.Validators;
import net.sydalor.android.zephr.ValidatorsSerializer;

/**
 * Serializer for LoginRequest: "identifiers" and "validators" are required, "tracking_id" is
 * optional.
 */
public final class LoginRequestSerializer implements net.sydalor.android.xu0.d0 {
    public static final LoginRequestSerializer INSTANCE = new LoginRequestSerializer();
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        net.sydalor.android.xu0.e1 serialDescriptor = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.LoginRequest",
                INSTANCE, 3);
        serialDescriptor.l("identifiers", false);
        serialDescriptor.l("validators", false);
        serialDescriptor.l("tracking_id", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object object) {
        LoginRequest request = (LoginRequest) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "value");
        net.sydalor.android.vu0.g descriptor = LoginRequestSerializer.descriptor;
        net.sydalor.android.wu0.b output = encoder.d(descriptor);
        IdentifiersSerializer identifiersSerializer = IdentifiersSerializer.INSTANCE;
        Identifiers identifiers = request.identifiers;
        String trackingId = request.trackingId;
        net.sydalor.android.zu0.b0 jsonOutput = (net.sydalor.android.zu0.b0) output;
        jsonOutput.t(descriptor, 0, identifiersSerializer, identifiers);
        jsonOutput.t(descriptor, 1, ValidatorsSerializer.INSTANCE, request.validators);
        // The optional tracking id is only written when present or when defaults are encoded.
        if (jsonOutput.b(descriptor) || trackingId != null) {
            jsonOutput.c(descriptor, 2, r1.a, trackingId);
        }
        output.a(descriptor);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g descriptor = LoginRequestSerializer.descriptor;
        net.sydalor.android.wu0.a input = decoder.c(descriptor);
        Identifiers identifiers = null;
        int reading = 1;
        int mask = 0;
        Validators validators = null;
        String trackingId = null;
        // Reads fields until index -1. Each field sets its bit: 1 for identifiers, 2 for
        // validators, 4 for the tracking id.
        while (reading != 0) {
            int index = input.p(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            throw new UnknownFieldException(index);
                        }
                        // The tracking id is nullable, so it is read with the nullable decode
                        // call.
                        trackingId = (String) input.z(descriptor, 2, r1.a, trackingId);
                        mask |= 4;
                        continue;
                    }
                    validators = (Validators) input.i(descriptor, 1, ValidatorsSerializer.INSTANCE, validators);
                    mask |= 2;
                    continue;
                }
                identifiers = (Identifiers) input.i(descriptor, 0, IdentifiersSerializer.INSTANCE, identifiers);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        input.a(descriptor);
        // The mask lets the constructor tell missing required fields from present ones.
        return new LoginRequest(mask, identifiers, validators, trackingId);
    }

    @Override
    public final net.sydalor.android.tu0.a[] d() {
        // Wraps the string serializer to make the tracking id nullable.
        net.sydalor.android.tu0.a trackingIdSerializer = net.sydalor.android.zw.h.U(r1.a);
        return new net.sydalor.android.tu0.a[]{IdentifiersSerializer.INSTANCE, ValidatorsSerializer.INSTANCE, trackingIdSerializer};
    }
}
