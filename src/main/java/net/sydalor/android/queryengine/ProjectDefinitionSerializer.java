package net.sydalor.android.queryengine;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.interpreter.QueryDefinitions;
import net.sydalor.android.interpreter.QueryDefinitionsSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ProjectDefinition with two required fields at indices 0 and 1.
 */
public final class ProjectDefinitionSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final ProjectDefinitionSerializer INSTANCE = new ProjectDefinitionSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Field order here fixes the indices used by encode and decode; reordering breaks both.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.ProjectDefinition", INSTANCE, 2);
        generated.l("queries", false);
        generated.l("queries_metadata", false);
        descriptor = generated;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        ProjectDefinition projectDefinition = (ProjectDefinition) value;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.d(descriptor2);
        kotlinx.serialization.encoding.Encoder streamEncoder = (kotlinx.serialization.encoding.Encoder) composite;
        streamEncoder.t(descriptor2, 0, QueryDefinitionsSerializer.shared, projectDefinition.queries);
        // Metadata is encoded as a map serialized with StringSerializer.INSTANCE for both keys and values.
        LinkedHashMapSerializer metadataSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1);
        streamEncoder.t(descriptor2, 1, metadataSerializer, projectDefinition.queriesMetadata);
        composite.a(descriptor2);
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.c(descriptor2);
        Object metadata = null;
        Object obj = null;
        boolean reading = true;
        int i = 0;
        // Fields may arrive in any order; -1 ends the object, and any index other than 0 or 1
        // fails.
        while (reading) {
            int p = composite.p(descriptor2);
            if (p == -1) {
                reading = false;
            } else if (p == 0) {
                // The previous value is passed in so a repeated field can be merged with or
                // replace what was read.
                obj = composite.i(descriptor2, 0, QueryDefinitionsSerializer.shared, obj);
                // Bits record which fields were seen; the constructor rejects any mask without
                // both bits.
                i |= 1;
            } else if (p == 1) {
                LinkedHashMapSerializer metadataSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1);
                metadata = composite.i(descriptor2, 1, metadataSerializer, metadata);
                i |= 2;
            } else {
                throw new UnknownFieldException(p);
            }
        }
        composite.a(descriptor2);
        return new ProjectDefinition(i, (QueryDefinitions) obj, (Map) metadata);
    }

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        LinkedHashMapSerializer metadataSerializer = new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE, 1);
        return new kotlinx.serialization.KSerializer[]{QueryDefinitionsSerializer.shared, metadataSerializer};
    }
}
