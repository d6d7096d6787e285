/*
 * Encodes and decodes PreferencesToken with kotlinx.serialization as a structure with one
 * optional, nullable string element named "token". The static descriptor is built once and every
 * method reuses it. serialize writes the element only when needed. deserialize loops over element
 * indices, records which ones arrived in a bitmask, and passes that mask with the value to the
 * PreferencesToken constructor.
 */
package net.sydalor.android.model;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

public final class PreferencesTokenSerializer implements GeneratedSerializer {
    /**
     * Element 0 is "token" and is marked optional, so input without it still decodes.
     */
    private static final SerialDescriptor descriptor;
    public static final PreferencesTokenSerializer INSTANCE = new PreferencesTokenSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PreferencesToken self = (PreferencesToken) value;
        Intrinsics.checkNotNullParameter(self, "value");
        CompositeEncoder output = encoder.beginStructure(getDescriptor());
        // A null token is left out of the output unless the format asks for defaults. A non-null
        // token is always written.
        if (output.shouldEncodeElementDefault(getDescriptor(), 0) || self.token != null) {
            output.encodeSerializableElement(getDescriptor(), 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.token);
        }
        output.endStructure(getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder beginStructure = decoder.beginStructure(getDescriptor());
        Object obj = null;
        boolean decoding = true;
        int i = 0;
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            // -1 is the decoder's signal that no elements remain, and it ends the loop.
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // Bit 1 of i marks that the token was present. If the key repeats, it is decoded
                // again and the later value replaces obj.
                obj = beginStructure.decodeSerializableElement(getDescriptor(), 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), obj);
                i |= 1;
            }
        }
        beginStructure.endStructure(getDescriptor());
        return new PreferencesToken(i, (String) obj);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor's element indices, which here is just index 0.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    static {
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.gcp.model.PreferencesToken", INSTANCE, 1);
        headerTable.addElement("token", true);
        descriptor = headerTable;
    }
}
