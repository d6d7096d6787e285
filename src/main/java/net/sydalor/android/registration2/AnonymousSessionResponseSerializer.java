/*
 * Writes and reads AnonymousSessionResponse with two elements: tracking_id at index 0, which is
 * required, and message at index 1, which is optional and nullable. The decoder loops over element
 * indices until -1. It collects the values and a bit mask (1 for tracking_id, 2 for message), then
 * passes both to the AnonymousSessionResponse constructor so it can tell absent fields from
 * present ones.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.StringSerializer;

public final class AnonymousSessionResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final AnonymousSessionResponseSerializer INSTANCE = new AnonymousSessionResponseSerializer();
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        // The count of 2 matches the two addElement calls. Their order fixes the indices that
        // serialize and deserialize use.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.AnonymousSessionResponse",
                INSTANCE, 2);
        serialDescriptor.addElement("tracking_id", false);
        // true marks message optional, so input may omit it.
        serialDescriptor.addElement("message", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object object) {
        final AnonymousSessionResponse anonymousSessionResponse = (AnonymousSessionResponse) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(anonymousSessionResponse, "value");
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = AnonymousSessionResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
        String trackingId = anonymousSessionResponse.trackingId;
        String message = anonymousSessionResponse.message;
        kotlinx.serialization.encoding.CompositeEncoder jsonOutput = output;
        // tracking_id is always written, as a plain string element.
        jsonOutput.encodeStringElement(descriptor, 0, trackingId);
        // The optional message is only written when present or when defaults are encoded.
        if (jsonOutput.shouldEncodeElementDefault(descriptor, 1) || message != null) {
            // The nullable path lets a null message be written when the encoder asks for defaults.
            jsonOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor = AnonymousSessionResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        String trackingId = null;
        int reading = 1;
        int mask = 0;
        String message = null;
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0, 1 or -1 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                    // The value read so far is passed in as the previous value.
                    message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
                    // Or-ing keeps any bit already set. For example, both fields give mask 3, and
                    // tracking_id alone gives 1.
                    mask |= 2;
                    continue;
                }
                trackingId = input.decodeStringElement(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        input.endStructure(descriptor);
        // When message never arrived, bit 2 stays clear and message is still null.
        return new AnonymousSessionResponse(mask, trackingId, message);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches the element indices: a plain string serializer for tracking_id and a
        // nullable wrapper for message.
        return new kotlinx.serialization.KSerializer[]{stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }
}
