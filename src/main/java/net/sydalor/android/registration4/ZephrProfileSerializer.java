package net.sydalor.android.registration4;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;
import net.sydalor.android.ui4.h;

/**
 * Serializer for CarouselItemWithIndex. The serial name and the six element names below set the
 * wire format, so renaming any of them changes what is read and written.
 */
public final class ZephrProfileSerializer implements GeneratedSerializer {
    public static final ZephrProfileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZephrProfileSerializer serializer = new ZephrProfileSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor table = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.registration.ZephrProfile", serializer, 6);
        // Element index follows the order of these calls, from 0 for first-name to 5 for
        // isRecurringDonor. The encoder, the decoder and d() all use these indices, so a reorder
        // must be made in all of them.
        table.l("first-name", true);
        table.l("last-name", true);
        table.l("email", true);
        table.l("tracking_id", true);
        table.l("username", true);
        table.l("isRecurringDonor", true);
        descriptor = table;
    }

    @Override
    public final SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public final void b(Encoder encoder, Object value) {
        CarouselItemWithIndex v = (CarouselItemWithIndex) value;
        Intrinsics.checkNotNullParameter(v, "value");
        boolean recurringDonor = v.isRecurringDonor;
        String username = v.username;
        String tracking_id = v.trackingId;
        String email = v.email;
        String last_name = v.lastName;
        String first_name = v.firstName;
        SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(desc);
        if (output.b(desc) || first_name != null) {
            output.c(desc, 0, StringSerializer.INSTANCE, first_name);
        }
        if (output.b(desc) || last_name != null) {
            output.c(desc, 1, StringSerializer.INSTANCE, last_name);
        }
        if (output.b(desc) || email != null) {
            output.c(desc, 2, StringSerializer.INSTANCE, email);
        }
        if (output.b(desc) || tracking_id != null) {
            output.c(desc, 3, StringSerializer.INSTANCE, tracking_id);
        }
        if (output.b(desc) || username != null) {
            output.c(desc, 4, StringSerializer.INSTANCE, username);
        }
        // The flag defaults to false, so only true is written unless output.b(desc) holds.
        if (output.b(desc) || recurringDonor) {
            ((Encoder) output).f(desc, 5, recurringDonor);
        }
        output.a(desc);
    }

    @Override
    public final Object c(kotlinx.serialization.encoding.Decoder value) {
        SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = value.c(desc);
        int modelLocale = 0;
        boolean recurringDonor = false;
        String first_name = null;
        String last_name = null;
        String email = null;
        String tracking_id = null;
        String username = null;
        int decoding = 1;
        while (decoding != 0) {
            int index = input.p(desc);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    first_name = (String) input.z(desc, 0, StringSerializer.INSTANCE, first_name);
                    modelLocale |= 1;
                    continue;
                case 1:
                    last_name = (String) input.z(desc, 1, StringSerializer.INSTANCE, last_name);
                    modelLocale |= 2;
                    continue;
                case 2:
                    email = (String) input.z(desc, 2, StringSerializer.INSTANCE, email);
                    modelLocale |= 4;
                    continue;
                case 3:
                    tracking_id = (String) input.z(desc, 3, StringSerializer.INSTANCE, tracking_id);
                    modelLocale |= 8;
                    continue;
                case 4:
                    username = (String) input.z(desc, 4, StringSerializer.INSTANCE, username);
                    modelLocale |= 16;
                    continue;
                case 5:
                    recurringDonor = input.k(desc, 5);
                    modelLocale |= 32;
                    continue;
                // Any index outside -1..5 throws UnknownFieldException instead of being skipped.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.a(desc);
        // Example: input holding only email and isRecurringDonor gives modelLocale 4 | 32 = 36.
        return new CarouselItemWithIndex(modelLocale, first_name, last_name, email, tracking_id, username, recurringDonor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] d() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{h.U(stringSerializer), h.U(stringSerializer), h.U(stringSerializer), h.U(stringSerializer), h.U(stringSerializer), net.sydalor.android.xu0.g.a};
    }
}
