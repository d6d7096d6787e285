package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for MessageResponse with one required string element "message".
 */
public final class MessageResponseSerializer implements GeneratedSerializer {
    public static final MessageResponseSerializer INSTANCE;
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        return new kotlinx.serialization.KSerializer[]{StringSerializer.INSTANCE};
    }

    static {
        MessageResponseSerializer messageResponseSerializer = new MessageResponseSerializer();
        INSTANCE = messageResponseSerializer;
        // The serial name and count of 1 must match what b writes and c reads.
        PluginGeneratedSerialDescriptor header = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.MessageResponse", messageResponseSerializer, 1);
        // Required element, so input without "message" fails in the MessageResponse constructor.
        header.l("message", false);
        descriptor = header;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
    public void b(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        MessageResponse self = (MessageResponse) value;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.d(serialDesc);
        ((Encoder) output).x(serialDesc, 0, self.message);
        output.a(serialDesc);
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(serialDesc);
        boolean seenItem = true;
        String message = null;
        int seen = 0;
        while (seenItem) {
            int index = input.p(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 is unknown to this descriptor and ends decoding with
                    // an error.
                    throw new UnknownFieldException(index);
                }
                message = input.j(serialDesc, 0);
                // Bit 0 tells the constructor that message arrived.
                seen |= 1;
            } else {
                seenItem = false;
            }
        }
        input.a(serialDesc);
        // Validation of the required field happens in this constructor, not in the loop.
        return new MessageResponse(seen, message);
    }
}
