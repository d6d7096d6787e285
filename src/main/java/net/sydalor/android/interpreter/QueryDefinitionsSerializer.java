package net.sydalor.android.interpreter;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import net.sydalor.android.builtins.MapValueSerializer;
import kotlinx.serialization.internal.StringSerializer;
import net.sydalor.android.descriptors.TypeDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Structured serializer for QueryDefinitions with eight elements. Indices 0 to 7 follow the
 * addElement order and match bits 1 to 128 in the decoded mask.
 */
public final class QueryDefinitionsSerializer implements GeneratedSerializer {
    public static final QueryDefinitionsSerializer shared = new QueryDefinitionsSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.interpreter.QueryDefinitions", shared, 8);
        descriptorBuilder.addElement("queries", false);
        descriptorBuilder.addElement("literalsLookup", false);
        descriptorBuilder.addElement("eventsLookup", false);
        descriptorBuilder.addElement("propertiesLookup", false);
        // Element 4, ahoCorasickLookup, is optional and may be omitted from input.
        descriptorBuilder.addElement("ahoCorasickLookup", true);
        descriptorBuilder.addElement("eventSegments", false);
        descriptorBuilder.addElement("stateSyncReplays", false);
        // Element 7, subexpressionsLookup, is optional as well. Together with element 4, this
        // explains why the required mask is 111 rather than 255.
        descriptorBuilder.addElement("subexpressionsLookup", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        QueryDefinitions value = (QueryDefinitions) obj;
        PluginGeneratedSerialDescriptor descriptor = QueryDefinitionsSerializer.descriptor;
        CompositeEncoder structure = encoder.beginStructure(descriptor);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each query maps a string key to a FunctionCall.
        LinkedHashMapSerializer queriesSerializer = new LinkedHashMapSerializer(stringSerializer, FunctionCallSerializer.shared, 1);
        Map map = value.queries;
        Encoder streamEncoder = (Encoder) structure;
        streamEncoder.encodeElement(descriptor, 0, queriesSerializer, map);
        streamEncoder.encodeElement(descriptor, 1, new ArrayListSerializer(stringSerializer, 0), value.literalsLookup);
        streamEncoder.encodeElement(descriptor, 2, new ArrayListSerializer(stringSerializer, 0), value.eventsLookup);
        ArrayListSerializer propertiesSerializer = new ArrayListSerializer(new ArrayListSerializer(stringSerializer, 0), 0);
        streamEncoder.encodeElement(descriptor, 3, propertiesSerializer, value.propertiesLookup);
        // An optional element is written only when the encoder asks for defaults or the value is
        // non-null. Otherwise a null ahoCorasickLookup is left out entirely.
        boolean areSequentialNullsOrNullableNonNull = streamEncoder.shouldEncodeDefault(descriptor);
        if (areSequentialNullsOrNullableNonNull || value.ahoCorasickLookup != null) {
            // Aho-Corasick data is a list of lists of string-keyed maps, with values handled by
            // MapValueSerializer.
            LinkedHashMapSerializer nodeSerializer = new LinkedHashMapSerializer(stringSerializer, MapValueSerializer.INSTANCE, 1);
            ArrayListSerializer ahoCorasickSerializer = new ArrayListSerializer(new ArrayListSerializer(nodeSerializer, 0), 0);
            streamEncoder.encodeNullableElement(descriptor, 4, ahoCorasickSerializer, value.ahoCorasickLookup);
        }
        LinkedHashMapSerializer eventSegmentsSerializer = new LinkedHashMapSerializer(stringSerializer, new ArrayListSerializer(stringSerializer, 0), 1);
        streamEncoder.encodeElement(descriptor, 5, eventSegmentsSerializer, value.eventSegments);
        ArrayListSerializer stateSyncReplaysSerializer = new ArrayListSerializer(stringSerializer, 0);
        streamEncoder.encodeElement(descriptor, 6, stateSyncReplaysSerializer, value.stateSyncReplays);
        // The same omission rule applies to subexpressionsLookup.
        boolean areSequentialNullsOrNullableNonNull2 = streamEncoder.shouldEncodeDefault(descriptor);
        if (areSequentialNullsOrNullableNonNull2 || value.subexpressionsLookup != null) {
            // Writing a non-null subexpressions list reaches QValueSerializer.serialize, which
            // throws.
            ArrayListSerializer subexpressionsSerializer = new ArrayListSerializer(QValueSerializer.shared, 0);
            streamEncoder.encodeNullableElement(descriptor, 7, subexpressionsSerializer, value.subexpressionsLookup);
        }
        structure.endStructure(descriptor);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = QueryDefinitionsSerializer.descriptor;
        CompositeDecoder structure = decoder.beginStructure(descriptor);
        // i keeps the loop running until index -1. n collects one bit per element read.
        int i = 1;
        int n = 0;
        Object queries = null;
        Object literalsLookup = null;
        Object eventsLookup = null;
        Object propertiesLookup = null;
        Object ahoCorasickLookup = null;
        Object eventSegments = null;
        Object stateSyncReplays = null;
        Object subexpressionsLookup = null;
        while (i != 0) {
            int p = structure.decodeElementIndex(descriptor);
            switch (p) {
                case -1:
                    i = 0;
                    break;
                case 0:
                    LinkedHashMapSerializer queriesSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, FunctionCallSerializer.shared, 1);
                    // The previous value is passed in, so a repeated key is handed to the decoder
                    // together with what was already read.
                    queries = structure.decodeElement(descriptor, 0, queriesSerializer, queries);
                    n |= 1;
                    break;
                case 1:
                    ArrayListSerializer literalsSerializer = new ArrayListSerializer(StringSerializer.INSTANCE, 0);
                    literalsLookup = structure.decodeElement(descriptor, 1, literalsSerializer, literalsLookup);
                    n |= 2;
                    break;
                case 2:
                    ArrayListSerializer eventsSerializer = new ArrayListSerializer(StringSerializer.INSTANCE, 0);
                    eventsLookup = structure.decodeElement(descriptor, 2, eventsSerializer, eventsLookup);
                    n |= 4;
                    break;
                case 3:
                    ArrayListSerializer propertiesSerializer = new ArrayListSerializer(new ArrayListSerializer(StringSerializer.INSTANCE, 0), 0);
                    propertiesLookup = structure.decodeElement(descriptor, 3, propertiesSerializer, propertiesLookup);
                    n |= 8;
                    break;
                case 4:
                    LinkedHashMapSerializer nodeSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, MapValueSerializer.INSTANCE, 1);
                    ArrayListSerializer ahoCorasickSerializer = new ArrayListSerializer(new ArrayListSerializer(nodeSerializer, 0), 0);
                    // The optional elements use decodeNullableElement, so an explicit JSON null is
                    // accepted.
                    ahoCorasickLookup = structure.decodeNullableElement(descriptor, 4, ahoCorasickSerializer, ahoCorasickLookup);
                    n |= 16;
                    break;
                case 5:
                    StringSerializer stringSerializer = StringSerializer.INSTANCE;
                    LinkedHashMapSerializer eventSegmentsSerializer = new LinkedHashMapSerializer(stringSerializer, new ArrayListSerializer(stringSerializer, 0), 1);
                    eventSegments = structure.decodeElement(descriptor, 5, eventSegmentsSerializer, eventSegments);
                    n |= 32;
                    break;
                case 6:
                    ArrayListSerializer stateSyncReplaysSerializer = new ArrayListSerializer(StringSerializer.INSTANCE, 0);
                    stateSyncReplays = structure.decodeElement(descriptor, 6, stateSyncReplaysSerializer, stateSyncReplays);
                    n |= 64;
                    break;
                case 7:
                    ArrayListSerializer subexpressionsSerializer = new ArrayListSerializer(QValueSerializer.shared, 0);
                    subexpressionsLookup = structure.decodeNullableElement(descriptor, 7, subexpressionsSerializer, subexpressionsLookup);
                    n |= 128;
                    break;
                default:
                    // Any undeclared index aborts decoding.
                    throw new UnknownFieldException(p);
            }
        }
        structure.endStructure(descriptor);
        // Required-field validation and defaulting of optional fields happen in the constructor.
        return new QueryDefinitions(n, (Map) queries, (List) literalsLookup,
                (List) eventsLookup, (List) propertiesLookup, (List) ahoCorasickLookup,
                (Map) eventSegments, (List) stateSyncReplays, (List) subexpressionsLookup);
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LinkedHashMapSerializer queriesSerializer = new LinkedHashMapSerializer(stringSerializer, FunctionCallSerializer.shared, 1);
        ArrayListSerializer literalsSerializer = new ArrayListSerializer(stringSerializer, 0);
        ArrayListSerializer eventsSerializer = new ArrayListSerializer(stringSerializer, 0);
        ArrayListSerializer propertiesSerializer = new ArrayListSerializer(new ArrayListSerializer(stringSerializer, 0), 0);
        KSerializer ahoCorasickSerializer = BuiltinSerializersKt.getNullable(new ArrayListSerializer(new ArrayListSerializer(new LinkedHashMapSerializer(stringSerializer, MapValueSerializer.INSTANCE, 1), 0), 0));
        LinkedHashMapSerializer eventSegmentsSerializer = new LinkedHashMapSerializer(stringSerializer, new ArrayListSerializer(stringSerializer, 0), 1);
        ArrayListSerializer stateSyncReplaysSerializer = new ArrayListSerializer(stringSerializer, 0);
        KSerializer subexpressionsSerializer = BuiltinSerializersKt.getNullable(new ArrayListSerializer(QValueSerializer.shared, 0));
        // The order must match the descriptor indices. The two optional elements are wrapped as
        // nullable.
        return new KSerializer[]{queriesSerializer, literalsSerializer, eventsSerializer, propertiesSerializer,
                ahoCorasickSerializer, eventSegmentsSerializer, stateSyncReplaysSerializer, subexpressionsSerializer};
    }
}
