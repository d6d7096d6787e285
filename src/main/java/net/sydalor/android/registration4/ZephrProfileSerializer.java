/*
 * kotlinx.serialization serializer for CarouselItemWithIndex. A static block builds the single
 * instance and a six-element descriptor. serialize writes each field by its element index, leaving
 * out null strings and a false boolean unless the format asks for defaults. deserialize reads
 * indices until done, records a bit for each one seen and builds the value through the bitmask
 * constructor.
 */
package net.sydalor.android.registration4;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ZephrProfileSerializer implements GeneratedSerializer {
    public static final ZephrProfileSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ZephrProfileSerializer serializer = new ZephrProfileSerializer();
        INSTANCE = serializer;
        // The descriptor is created with this same object as its generated serializer and declares
        // 6 elements, matching indices 0 to 5 used below.
        PluginGeneratedSerialDescriptor table = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.registration.ZephrProfile", serializer, 6);
        // Element names are the keys in encoded output, such as JSON field names, so first-name,
        // last-name and tracking_id differ from the Kotlin field names. true marks each element
        // optional, so a missing key leaves the default.
        table.addElement("first-name", true);
        table.addElement("last-name", true);
        table.addElement("email", true);
        table.addElement("tracking_id", true);
        table.addElement("username", true);
        // Insertion order sets the element index. Index n must match bit 1 << n in the bitmask
        // constructor and the n-th entry of childSerializers.
        table.addElement("isRecurringDonor", true);
        descriptor = table;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        CarouselItemWithIndex v = (CarouselItemWithIndex) value;
        // The cast runs first, so a wrong type fails with ClassCastException and a null value
        // fails here.
        Intrinsics.checkNotNullParameter(v, "value");
        boolean recurringDonor = v.isRecurringDonor;
        String username = v.username;
        String tracking_id = v.trackingId;
        String email = v.email;
        String last_name = v.lastName;
        String first_name = v.firstName;
        SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        // An element is written when the format asks for defaults or the value differs from its
        // default. With defaults off and only username set, only element 4 is written.
        if (output.shouldEncodeElementDefault(desc, 0) || first_name != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, first_name);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || last_name != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, last_name);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || email != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, email);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || tracking_id != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, tracking_id);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || username != null) {
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, username);
        }
        // false is the default, so true is always written and false only when defaults are
        // requested.
        if (output.shouldEncodeElementDefault(desc, 5) || recurringDonor) {
            output.encodeBooleanElement(desc, 5, recurringDonor);
        }
        // endStructure closes what beginStructure opened and runs even when no element was
        // written.
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder value) {
        SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = value.beginStructure(desc);
        int modelLocale = 0;
        boolean recurringDonor = false;
        String first_name = null;
        String last_name = null;
        String email = null;
        String tracking_id = null;
        String username = null;
        // decoding acts as a loop flag. Index -1, CompositeDecoder.DECODE_DONE, sets it to 0 and
        // ends the loop.
        int decoding = 1;
        while (decoding != 0) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    // The current value is passed as the previous one; if a key repeats, the later
                    // decode is assigned and wins.
                    first_name = input.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, first_name);
                    modelLocale |= 1;
                    continue;
                case 1:
                    last_name = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, last_name);
                    modelLocale |= 2;
                    continue;
                case 2:
                    email = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, email);
                    modelLocale |= 4;
                    continue;
                case 3:
                    tracking_id = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, tracking_id);
                    modelLocale |= 8;
                    continue;
                case 4:
                    username = input.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, username);
                    modelLocale |= 16;
                    continue;
                case 5:
                    recurringDonor = input.decodeBooleanElement(desc, 5);
                    modelLocale |= 32;
                    continue;
                // Any other index, including the decoder's unknown-name code, aborts with
                // UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: input holding only email and username gives modelLocale 4 | 16 = 20. The three
        // other strings stay null and isRecurringDonor stays false.
        return new CarouselItemWithIndex(modelLocale, first_name, last_name, email, tracking_id, username, recurringDonor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
    }
}
