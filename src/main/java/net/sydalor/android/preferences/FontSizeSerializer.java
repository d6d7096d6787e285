/*
 * Converts FontSize to and from any kotlinx.serialization format using one shared INSTANCE and a
 * static descriptor of four optional float elements. serialize writes each field that is non-null,
 * and also writes null fields when the format asks for defaults. deserialize accepts elements in
 * any order. It records which indices it saw in a bitmask and hands that mask to FontSize's mask
 * constructor, so absent fields stay null. childSerializers reports a nullable float serializer
 * for each element, in descriptor order.
 */
package net.sydalor.android.preferences;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.FloatSerializer;

public final class FontSizeSerializer implements GeneratedSerializer {
    public static final FontSizeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor constructor needs a reference to
        // this serializer.
        FontSizeSerializer fontSizeSerializer = new FontSizeSerializer();
        INSTANCE = fontSizeSerializer;
        // The element count of 4 must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.preferences.FontSize", fontSizeSerializer, 4);
        // The true flag marks each element optional, so input may omit it. The order of these
        // calls fixes indices 0 to 3, which serialize, deserialize and the mask bits rely on.
        headerTable.addElement("headline", true);
        headerTable.addElement("excerpt", true);
        headerTable.addElement("topic", true);
        headerTable.addElement("body", true);
        descriptor = headerTable;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        FontSize self = (FontSize) value;
        Intrinsics.checkNotNull(self, "value");
        Float body = self.body;
        Float topic = self.topic;
        Float excerpt = self.excerpt;
        Float headline = self.headline;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);

        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        // A null field counts as the default, so it is skipped unless the encoder's
        // shouldEncodeElementDefault says defaults must be written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || headline != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, floatSerializer, headline);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || excerpt != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, floatSerializer, excerpt);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || topic != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, floatSerializer, topic);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || body != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, floatSerializer, body);
        }
        // endStructure closes the structure opened by beginStructure and must come after all
        // element writes.
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        Float body = null;
        Float topic = null;
        Float excerpt = null;
        Float headline = null;
        // z keeps the loop running, and i collects one bit per element index decoded.
        boolean z = true;
        int i = 0;
        while (z) {
            // An index of -1 means the structure has ended. If an index repeats, the element is
            // decoded again with the previous value passed in, and the later value replaces it.
            int p = input.decodeElementIndex(serialDesc);
            if (p == -1) {
                z = false;
            } else if (p == 0) {
                headline = input.decodeNullableSerializableElement(serialDesc, 0, FloatSerializer.INSTANCE, headline);
                // The bit is set even when the decoded value is null; the mask constructor then
                // stores null, which gives the same result as an absent field.
                i |= 1;
            } else if (p == 1) {
                excerpt = input.decodeNullableSerializableElement(serialDesc, 1, FloatSerializer.INSTANCE, excerpt);
                i |= 2;
            } else if (p == 2) {
                topic = input.decodeNullableSerializableElement(serialDesc, 2, FloatSerializer.INSTANCE, topic);
                i |= 4;
            } else {
                if (p != 3) {
                    // Any index other than -1 or 0 to 3 is rejected with UnknownFieldException.
                    throw new UnknownFieldException(p);
                }
                body = input.decodeNullableSerializableElement(serialDesc, 3, FloatSerializer.INSTANCE, body);
                i |= 8;
            }
        }
        input.endStructure(serialDesc);
        // For example, input holding only excerpt and body gives i = 2|8 = 10, so headline and
        // topic come out null.
        return new FontSize(i, headline, excerpt, topic, body);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each float serializer is wrapped with getNullable because every FontSize field may be
        // null. The array order must match the descriptor indices.
        FloatSerializer generatedcomponentmanager = FloatSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(generatedcomponentmanager);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(generatedcomponentmanager);
        KSerializer nullable3 = BuiltinSerializersKt.getNullable(generatedcomponentmanager);
        KSerializer nullable4 = BuiltinSerializersKt.getNullable(generatedcomponentmanager);
        return new KSerializer[]{nullable, nullable2, nullable3, nullable4};
    }
}
