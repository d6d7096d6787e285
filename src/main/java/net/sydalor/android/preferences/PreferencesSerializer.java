/*
 * Converts Preferences to and from any kotlinx.serialization format using one shared INSTANCE and
 * a static descriptor of five optional elements. The booleans and the string use built-in
 * serializers. theme uses the serializer held lazily in Preferences.childSerializers slot 3, and
 * fontSize is handed to FontSizeSerializer.INSTANCE as a nested structure. serialize skips null
 * fields unless the format wants defaults. deserialize gathers a bitmask of seen indices for
 * Preferences' mask constructor.
 */
package net.sydalor.android.preferences;

import com.torvalix.app.core.common.model.gcp.preferences.Theme;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.Lazy;

public final class PreferencesSerializer implements GeneratedSerializer {

    public static final PreferencesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PreferencesSerializer preferencesSerializer = new PreferencesSerializer();
        INSTANCE = preferencesSerializer;
        // The element count of 5 must match the addElement calls, and also the length of the array
        // returned by childSerializers.
        PluginGeneratedSerialDescriptor headerTable = new PluginGeneratedSerialDescriptor("com.torvalix.app.core.common.model.gcp.preferences.Preferences", preferencesSerializer, 5);
        // Every element is optional. The call order fixes indices 0 to 4, which must match the
        // mask bits and slot 3 of Preferences.childSerializers.
        headerTable.addElement("fewerPhotos", true);
        headerTable.addElement("localNewsOn", true);
        headerTable.addElement("location", true);
        headerTable.addElement("theme", true);
        headerTable.addElement("fontSize", true);
        descriptor = headerTable;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Preferences self = (Preferences) value;
        Intrinsics.checkNotNull(self, "value");
        FontSize fontSize = self.fontSize;
        Theme theme = self.theme;
        String location = self.location;
        Boolean localNewsOn = self.localNewsOn;
        Boolean fewerPhotos = self.fewerPhotos;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        // Only slot 3 of this array holds a Lazy; the other slots are null, so no other index may
        // be dereferenced.
        Lazy[] contextHandlerArr = Preferences.childSerializers;

        // A null field counts as the default and is written only when shouldEncodeElementDefault
        // asks for it.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || fewerPhotos != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, fewerPhotos);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || localNewsOn != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, localNewsOn);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || location != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, location);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || theme != null) {
            // getValue creates the Theme serializer on first use and returns the cached one after
            // that.
            output.encodeNullableSerializableElement(serialDesc, 3, (KSerializer) contextHandlerArr[3].getValue(), theme);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || fontSize != null) {
            // The nested FontSize applies its own rule of skipping null sizes inside its
            // sub-structure.
            output.encodeNullableSerializableElement(serialDesc, 4, FontSizeSerializer.INSTANCE, fontSize);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        Lazy[] contextHandlerArr = Preferences.childSerializers;
        Boolean bool = null;
        Theme theme = null;
        String str = null;
        Boolean bool2 = null;
        FontSize fontSize = null;
        int i = 0;
        boolean z = true;
        // The loop runs until decodeElementIndex returns -1. Each pass decodes one element and
        // sets its bit in i.
        while (z) {
            int p = input.decodeElementIndex(serialDesc);
            if (p == -1) {
                z = false;
            } else if (p == 0) {
                bool = input.decodeNullableSerializableElement(serialDesc, 0, BooleanSerializer.INSTANCE, bool);
                i |= 1;
            } else if (p == 1) {
                bool2 = input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, bool2);
                i |= 2;
            } else if (p == 2) {
                str = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, str);
                i |= 4;
            } else if (p == 3) {
                // The same lazy Theme serializer that serialize uses decodes this element, so both
                // directions stay in step.
                theme = input.decodeNullableSerializableElement(serialDesc, 3, (KSerializer) contextHandlerArr[3].getValue(), theme);
                i |= 8;
            } else {
                if (p != 4) {
                    // An index outside 0 to 4 raises UnknownFieldException.
                    throw new UnknownFieldException(p);
                }
                // FontSizeSerializer decodes the nested structure; any sizes missing inside it
                // come out null.
                fontSize = input.decodeNullableSerializableElement(serialDesc, 4, FontSizeSerializer.INSTANCE, fontSize);
                i |= 16;
            }
        }
        input.endStructure(serialDesc);
        // For example, input carrying only theme and fontSize gives i = 8|16 = 24, so the flags
        // and location stay null.
        return new Preferences(i, bool, bool2, str, theme, fontSize);
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] contextHandlerArr = Preferences.childSerializers;
        BooleanSerializer booleanCodec = BooleanSerializer.INSTANCE;
        KSerializer nullable = BuiltinSerializersKt.getNullable(booleanCodec);
        KSerializer nullable2 = BuiltinSerializersKt.getNullable(booleanCodec);
        KSerializer nullable3 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Slot 3 is read through the shared Lazy here as well. Every serializer is made nullable
        // because each field may be null.
        KSerializer nullable4 = BuiltinSerializersKt.getNullable((KSerializer) contextHandlerArr[3].getValue());
        KSerializer nullable5 = BuiltinSerializersKt.getNullable(FontSizeSerializer.INSTANCE);
        return new KSerializer[]{nullable, nullable2, nullable3, nullable4, nullable5};
    }
}
