/*
 * Converts LoginSuccess to and from any kotlinx.serialization format through one shared instance
 * and one descriptor built at class load. Serializing writes the user between a begin and end
 * structure call. Deserializing loops over element indexes, records seen elements in a bit mask,
 * and leaves the required-field check to the LoginSuccess constructor.
 */
package net.sydalor.android.registration2;

import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.registration4.ZephrProfileSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

/**
 * Serializer for LoginSuccess with a single required element "user", encoded with
 * ZephrProfileSerializer.
 */
public final class LoginSuccessSerializer implements GeneratedSerializer {
    public static final LoginSuccessSerializer INSTANCE;
    /**
     * Built once in the static block and shared by getDescriptor, serialize and deserialize, so
     * element indexes stay consistent.
     */
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[]{ZephrProfileSerializer.INSTANCE};
    }

    static {
        LoginSuccessSerializer loginSuccessSerializer = new LoginSuccessSerializer();
        INSTANCE = loginSuccessSerializer;
        // The descriptor receives this instance as its owning serializer. The false flag on user
        // marks that element as required.
        PluginGeneratedSerialDescriptor header = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.registration.zephr.model.LoginSuccess", loginSuccessSerializer, 1);
        header.addElement("user", false);
        descriptor = header;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        LoginSuccess self = (LoginSuccess) value;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        output.encodeSerializableElement(serialDesc, 0, ZephrProfileSerializer.INSTANCE, self.user);
        output.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        CarouselItemWithIndex previous;
        kotlinx.serialization.descriptors.SerialDescriptor serialDesc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean seenItem = true;
        CarouselItemWithIndex user = null;
        int seen = 0;
        while (seenItem) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Index 0 is user, and any other
            // index throws UnknownFieldException.
            int index = input.decodeElementIndex(serialDesc);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                previous = user;
                // Passes the value decoded so far as previousValue. Bit 1 in seen records that
                // user arrived: input with user gives seen 1, and empty input gives 0.
                user = input.decodeSerializableElement(serialDesc, 0, ZephrProfileSerializer.INSTANCE, previous);
                seen |= 1;
            } else {
                seenItem = false;
            }
        }
        input.endStructure(serialDesc);
        // An empty object reaches here with seen 0 and user null, and the constructor then throws
        // MissingFieldException.
        return new LoginSuccess(seen, user);
    }
}
