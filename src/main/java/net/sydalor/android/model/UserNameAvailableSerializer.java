/*
 * Maps UserNameAvailable to and from a kotlinx.serialization structure with two optional, nullable
 * elements: "message" at index 0 and "available" at index 1. One static descriptor describes that
 * layout, and serialize, deserialize and childSerializers all index into it. deserialize collects
 * the values plus a bitmask of which indices were seen. It hands both to the UserNameAvailable
 * constructor, which nulls any field whose bit is missing.
 */
package net.sydalor.android.model;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;

public final class UserNameAvailableSerializer implements GeneratedSerializer {
    /**
     * Both elements are added as optional, so a payload missing either key still decodes.
     */
    private static final SerialDescriptor descriptor;
    public static final UserNameAvailableSerializer INSTANCE = new UserNameAvailableSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UserNameAvailable self = (UserNameAvailable) value;
        Intrinsics.checkNotNullParameter(self, "value");
        CompositeEncoder output = encoder.beginStructure(getDescriptor());
        // Each field is written only when it is non-null or the format asks to encode defaults, so
        // a null message or available is normally omitted.
        if (output.shouldEncodeElementDefault(getDescriptor(), 0) || self.message != null) {
            output.encodeSerializableElement(getDescriptor(), 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), self.message);
        }
        if (output.shouldEncodeElementDefault(getDescriptor(), 1) || self.available != null) {
            output.encodeSerializableElement(getDescriptor(), 1, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), self.available);
        }
        output.endStructure(getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder beginStructure = decoder.beginStructure(getDescriptor());
        String str = null;
        Object obj = null;
        boolean decoding = true;
        int i = 0;
        // Keys may arrive in any order. The loop runs until decodeElementIndex returns -1, meaning
        // no elements remain.
        while (decoding) {
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeSerializableElement(getDescriptor(), 0, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), str);
                i |= 1;
            } else if (decodeElementIndex != 1) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                obj = beginStructure.decodeSerializableElement(getDescriptor(), 1, BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), obj);
                // For input holding both keys, i ends as 1 | 2 = 3. With only available present,
                // it is 2.
                i |= 2;
            }
        }
        beginStructure.endStructure(getDescriptor());
        return new UserNameAvailable(i, str, (Boolean) obj);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers are listed in the same index order as the descriptor: nullable String, then
        // nullable Boolean.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    static {
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.network.gcp.model.UserNameAvailable", INSTANCE, 2);
        headerTable.addElement("message", true);
        headerTable.addElement("available", true);
        descriptor = headerTable;
    }
}
