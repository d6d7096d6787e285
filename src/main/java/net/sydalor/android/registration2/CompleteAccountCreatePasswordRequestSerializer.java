/*
 * Converts CompleteAccountCreatePasswordRequest to and from any kotlinx.serialization format using
 * a five-element descriptor built once in the static initializer. serialize writes elements by
 * index in descriptor order and skips the platform source when it holds its default. deserialize
 * accepts elements in whatever order the decoder yields them and records each one in a bit mask.
 * Required-field checks and defaults are left to the class's mask constructor. childSerializers
 * lists the element serializers in the same index order.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class CompleteAccountCreatePasswordRequestSerializer implements kotlinx.serialization.internal.GeneratedSerializer {

    public static final CompleteAccountCreatePasswordRequestSerializer INSTANCE = new CompleteAccountCreatePasswordRequestSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // Elements are added in index order 0 to 4, and serialize, deserialize and
        // childSerializers all use these indices. The true flag marks platform_source as optional,
        // which matches the "app" default the class fills in.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor generatedDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.CompleteAccountCreatePasswordRequest", INSTANCE, 5);
        generatedDescriptor.addElement("blaize-validator", false);
        generatedDescriptor.addElement("marketing_opt_in", false);
        generatedDescriptor.addElement("platform_source", true);
        generatedDescriptor.addElement("source", false);
        generatedDescriptor.addElement("terms_accepted", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        CompleteAccountCreatePasswordRequest value = (CompleteAccountCreatePasswordRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);
        String password = value.password;
        String platformSource = value.platformSource;
        kotlinx.serialization.encoding.CompositeEncoder outputEncoder = output;
        outputEncoder.encodeStringElement(desc, 0, password);
        outputEncoder.encodeBooleanElement(desc, 1, value.marketingOptIn);
        // the optional platform source is only written when it differs from the default
        if (outputEncoder.shouldEncodeElementDefault(desc, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(platformSource, "app")) {
            outputEncoder.encodeStringElement(desc, 2, platformSource);
        }
        // source is nullable, so it goes through the nullable String serializer and is written
        // even when it is null.
        outputEncoder.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.source);
        outputEncoder.encodeBooleanElement(desc, 4, value.termAccepted);
        output.endStructure(desc);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        // bit mask of the fields read from the input
        int seenMask = 0;
        boolean marketingOptIn = false;
        boolean termAccepted = false;
        String password = null;
        String platformSource = null;
        String source = null;
        while (reading) {
            // -1 means the decoder has no more elements; any other value is an element index into
            // the descriptor.
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    // If a key repeats, it is decoded again and overwrites the earlier value, and
                    // the bit simply stays set.
                    password = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    marketingOptIn = input.decodeBooleanElement(desc, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    platformSource = input.decodeStringElement(desc, 2);
                    seenMask |= 4;
                } else if (index == 3) {
                    source = input.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, source);
                    seenMask |= 8;
                } else {
                    if (index != 4) {
                        // An index outside 0 to 4 maps to no field, so decoding aborts with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                    termAccepted = input.decodeBooleanElement(desc, 4);
                    seenMask |= 16;
                }
            } else {
                reading = false;
            }
        }
        input.endStructure(desc);
        // Fields that were never read keep their initial null or false. The mask constructor
        // decides whether that is an error or gets a default.
        return new CompleteAccountCreatePasswordRequest(seenMask, password, marketingOptIn, platformSource, source, termAccepted);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{stringSerializer, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
    }
}
