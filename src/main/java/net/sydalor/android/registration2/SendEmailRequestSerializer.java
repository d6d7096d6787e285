package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.zephr.Delivery;
import net.sydalor.android.zephr.DeliverySerializer;
import net.sydalor.android.zephr.Identifiers;
import net.sydalor.android.zephr.IdentifiersSerializer;

public final class SendEmailRequestSerializer implements net.sydalor.android.xu0.d0 {

    public static final SendEmailRequestSerializer instance;
    private static final net.sydalor.android.vu0.g descriptor;

    static {
        SendEmailRequestSerializer sendEmailRequestSerializer = new SendEmailRequestSerializer();
        instance = sendEmailRequestSerializer;
        // Two required fields: identifiers at index 0 and delivery at index 1.
        net.sydalor.android.xu0.e1 sendEmailRequestSerializer$descriptor$1 = new net.sydalor.android.xu0.e1("com.torvalix.app.core.network.registration.zephr.model.SendEmailRequest", sendEmailRequestSerializer, 2);
        sendEmailRequestSerializer$descriptor$1.l("identifiers", false);
        sendEmailRequestSerializer$descriptor$1.l("delivery", false);
        descriptor = sendEmailRequestSerializer$descriptor$1;
    }

    @Override
    public final net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public final void b(net.sydalor.android.zu0.b0 encoder, Object obj) {
        SendEmailRequest value = (SendEmailRequest) obj;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(serialDesc);
        IdentifiersSerializer identifiersSerializer = IdentifiersSerializer.INSTANCE;
        Identifiers identifiers = value.identifiers;
        net.sydalor.android.zu0.b0 typedEncoder = (net.sydalor.android.zu0.b0) output;
        typedEncoder.t(serialDesc, 0, identifiersSerializer, identifiers);
        typedEncoder.t(serialDesc, 1, DeliverySerializer.INSTANCE, value.delivery);
        output.a(serialDesc);
    }

    @Override
    public final Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g serialDesc = descriptor;

        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
        Identifiers identifiers = null;
        int index;
        int bitMask0 = 0;
        Delivery delivery = null;
        boolean reading = true;
        while (reading) {
            index = input.p(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // Passes the earlier value so that a repeated delivery goes through the child
                    // serializer.
                    delivery = (Delivery) input.i(serialDesc, 1, DeliverySerializer.INSTANCE, delivery);
                    bitMask0 |= 2;
                } else {
                    identifiers = (Identifiers) input.i(serialDesc, 0, IdentifiersSerializer.INSTANCE, identifiers);
                    bitMask0 |= 1;
                }
            } else {
                reading = false;
            }
        }
        input.a(serialDesc);
        // The constructor requires a mask of 3, meaning both fields were seen.
        return new SendEmailRequest(bitMask0, identifiers, delivery);
    }

    @Override
    public final net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{IdentifiersSerializer.INSTANCE, DeliverySerializer.INSTANCE};
    }
}
