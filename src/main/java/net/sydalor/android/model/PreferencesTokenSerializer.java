package net.sydalor.android.model;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.jvm.Intrinsics;
import net.sydalor.android.serialization.ContextHandler;
import net.sydalor.android.descriptors.HeaderEntry;
import net.sydalor.android.serializers.HeaderTable;
import net.sydalor.android.serializers.StringSerializer;
import net.sydalor.android.serializers.componentLock;
import net.sydalor.android.streaming.contextAttached;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import net.sydalor.android.encoding.ElementDecoder;
import net.sydalor.android.encoding.ElementEncoder;
import net.sydalor.android.encoding.ValueDecoder;

/**
 * Hand-written serializer with one nullable field, token, at element index 0.
 */
public final class PreferencesTokenSerializer implements componentLock {
    private static final HeaderEntry descriptor;
    public static final PreferencesTokenSerializer INSTANCE = new PreferencesTokenSerializer();

    @Override
    public final HeaderEntry getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(contextAttached encoder, Object value) {
        PreferencesToken self = (PreferencesToken) value;
        Intrinsics.checkParameter(self, "value");
        ElementEncoder output = encoder.beginStructure(getDescriptor());
        // Token is written when non-null, or when the format asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(getDescriptor()) || self.token != null) {
            output.encodeSerializableElement(getDescriptor(), 0, StringSerializer.INSTANCE, self.token);
        }
        output.endStructure(getDescriptor());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDecoder beginStructure = decoder.beginStructure(getDescriptor());
        Object obj = null;
        boolean decoding = true;
        int i = 0;
        // Reads fields in any order until the decoder reports -1 for end of structure.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 is rejected instead of skipped.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // Previous value is passed in so a repeated key can be merged.
                obj = beginStructure.decodeSerializableElement(getDescriptor(), 0, StringSerializer.INSTANCE, obj);
                // Bit 0 marks token as seen; the constructor uses it to tell absent from explicit
                // null.
                i |= 1;
            }
        }
        beginStructure.endStructure(getDescriptor());
        return new PreferencesToken(i, (String) obj);
    }

    @Override
    public final ContextHandler[] childSerializers() {
        return new ContextHandler[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    static {
        // Declares one element; the name string must stay as shown to match the serial name.
        HeaderTable headerTable = new HeaderTable("com.torvalix.app.core.network.gcp.model.PreferencesToken", INSTANCE, 1);
        // True marks token optional, so missing input is allowed.
        headerTable.addElement("token", true);
        descriptor = headerTable;
    }
}
