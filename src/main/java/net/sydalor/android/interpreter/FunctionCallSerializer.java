package net.sydalor.android.interpreter;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import net.sydalor.android.descriptors.TypeDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

/**
 * Structured serializer for FunctionCall with two required elements: "c" holds the command and "i"
 * holds the parameter list.
 */
public final class FunctionCallSerializer implements GeneratedSerializer {

    public static final FunctionCallSerializer shared = new FunctionCallSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Both elements are registered as non-optional. Their order fixes indices 0 and 1, which
        // serialize, deserialize and the seenFields bits all rely on.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.interpreter.QJson.FunctionCall", shared, 2);
        descriptorBuilder.addElement("c", false);
        descriptorBuilder.addElement("i", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        FunctionCall value = (FunctionCall) obj;
        PluginGeneratedSerialDescriptor descriptor = FunctionCallSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        String field = value.command;
        Encoder streamEncoder = (Encoder) structure;
        streamEncoder.encodeStringElement(descriptor, 0, field);
        // Serialization of params goes through QValueSerializer, whose serialize always throws, so
        // encoding any FunctionCall fails at this step.
        streamEncoder.encodeElement(descriptor, 1, new ArrayListSerializer(QValueSerializer.shared, 0), value.params);
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = FunctionCallSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        String command = null;
        // The loop runs until decodeElementIndex returns -1, meaning the structure has ended.
        int reading = 1;
        // Bit 0 marks "c" as seen and bit 1 marks "i". The constructor rejects the value unless
        // both are set.
        int seenFields = 0;
        Object params = null;

        while (reading != 0) {
            int index = structure.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    command = structure.decodeStringElement(descriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    params = structure.decodeElement(descriptor, 1, new ArrayListSerializer(QValueSerializer.shared, 0), params);
                    seenFields |= 2;
                } else {
                    // Any index beyond the two declared elements aborts decoding.
                    throw new UnknownFieldException(index);
                }
            } else {
                reading = 0;
            }
        }
        structure.endStructure(descriptor);
        // Missing-field checking happens in the constructor, not in this method.
        return new FunctionCall((List) params, seenFields, command);
    }

    @Override
    public final KSerializer[] childSerializers() {
        ArrayListSerializer paramsSerializer = new ArrayListSerializer(QValueSerializer.shared, 0);
        return new KSerializer[]{StringSerializer.INSTANCE, paramsSerializer};
    }
}
