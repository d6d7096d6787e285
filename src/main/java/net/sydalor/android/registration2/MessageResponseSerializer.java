package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.xu0.d0;
import net.sydalor.android.xu0.e1;
import net.sydalor.android.xu0.r1;
import net.sydalor.android.zu0.b0;

/**
 * Serializer for MessageResponse with one required string element "message".
 */
public final class MessageResponseSerializer implements d0 {
    public static final MessageResponseSerializer INSTANCE;
    private static final net.sydalor.android.vu0.g descriptor;

    @Override
    public net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{r1.a};
    }

    static {
        MessageResponseSerializer messageResponseSerializer = new MessageResponseSerializer();
        INSTANCE = messageResponseSerializer;
        // The serial name and count of 1 must match what b writes and c reads.
        e1 header = new e1("com.torvalix.app.core.network.registration.zephr.model.MessageResponse", messageResponseSerializer, 1);
        // Required element, so input without "message" fails in the MessageResponse constructor.
        header.l("message", false);
        descriptor = header;
    }

    @Override
    public net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public void b(b0 encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        MessageResponse self = (MessageResponse) value;
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.b output = encoder.d(serialDesc);
        ((b0) output).x(serialDesc, 0, self.message);
        output.a(serialDesc);
    }

    @Override
    public Object c(net.sydalor.android.wu0.c decoder) {
        net.sydalor.android.vu0.g serialDesc = descriptor;
        net.sydalor.android.wu0.a input = decoder.c(serialDesc);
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
