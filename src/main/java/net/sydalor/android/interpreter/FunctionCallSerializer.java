package net.sydalor.android.interpreter;

import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.builtins.GeneratedDescriptor;
import net.sydalor.android.builtins.GeneratedSerializer;
import net.sydalor.android.builtins.ListSerializer;
import net.sydalor.android.builtins.StringSerializer;
import net.sydalor.android.descriptors.TypeDescriptor;
import net.sydalor.android.encoding.StructureDecoder;
import net.sydalor.android.encoding.StructureEncoder;
import net.sydalor.android.encoding.ValueDecoder;
import net.sydalor.android.json.StreamEncoder;
import net.sydalor.android.serialization.Serializer;

/**
 * Structured serializer for FunctionCall with two required elements: "c" holds the command and "i"
 * holds the parameter list.
 */
public final class FunctionCallSerializer implements GeneratedSerializer {

    public static final FunctionCallSerializer shared = new FunctionCallSerializer();
    private static final GeneratedDescriptor descriptor;

    static {
        // Both elements are registered as non-optional. Their order fixes indices 0 and 1, which
        // serialize, deserialize and the seenFields bits all rely on.
        GeneratedDescriptor descriptorBuilder = new GeneratedDescriptor("com.welredor.queryengine.interpreter.QJson.FunctionCall", shared, 2);
        descriptorBuilder.addElement("c", false);
        descriptorBuilder.addElement("i", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(StreamEncoder encoder, Object obj) {
        FunctionCall value = (FunctionCall) obj;
        GeneratedDescriptor descriptor = FunctionCallSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        String field = value.command;
        StreamEncoder streamEncoder = (StreamEncoder) structure;
        streamEncoder.encodeStringElement(descriptor, 0, field);
        // Serialization of params goes through QValueSerializer, whose serialize always throws, so
        // encoding any FunctionCall fails at this step.
        streamEncoder.encodeElement(descriptor, 1, new ListSerializer(QValueSerializer.shared, 0), value.params);
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        GeneratedDescriptor descriptor = FunctionCallSerializer.descriptor;
        StructureDecoder structure = decoder.beginStructure(descriptor);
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
                    params = structure.decodeElement(descriptor, 1, new ListSerializer(QValueSerializer.shared, 0), params);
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
    public final Serializer[] childSerializers() {
        ListSerializer paramsSerializer = new ListSerializer(QValueSerializer.shared, 0);
        return new Serializer[]{StringSerializer.INSTANCE, paramsSerializer};
    }
}
