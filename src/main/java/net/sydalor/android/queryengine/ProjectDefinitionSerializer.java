package net.sydalor.android.queryengine;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.interpreter.QueryDefinitions;
import net.sydalor.android.interpreter.QueryDefinitionsSerializer;
import net.sydalor.android.xu0.e1;
import net.sydalor.android.xu0.f0;
import net.sydalor.android.xu0.r1;

/**
 * Serializer for ProjectDefinition with two required fields at indices 0 and 1.
 */
public final class ProjectDefinitionSerializer implements net.sydalor.android.xu0.d0 {
    public static final ProjectDefinitionSerializer INSTANCE = new ProjectDefinitionSerializer();
    private static final e1 descriptor;

    static {
        // Field order here fixes the indices used by encode and decode; reordering breaks both.
        e1 generated = new e1("com.welredor.queryengine.queries.ProjectDefinition", INSTANCE, 2);
        generated.l("queries", false);
        generated.l("queries_metadata", false);
        descriptor = generated;
    }

    @Override
    public net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public void b(net.sydalor.android.zu0.b0 encoder, Object value) {
        ProjectDefinition projectDefinition = (ProjectDefinition) value;
        e1 descriptor2 = descriptor;
        net.sydalor.android.wu0.b composite = encoder.d(descriptor2);
        net.sydalor.android.zu0.b0 streamEncoder = (net.sydalor.android.zu0.b0) composite;
        streamEncoder.t(descriptor2, 0, QueryDefinitionsSerializer.shared, projectDefinition.queries);
        // Metadata is encoded as a map serialized with r1.a for both keys and values.
        f0 metadataSerializer = new f0(r1.a, r1.a, 1);
        streamEncoder.t(descriptor2, 1, metadataSerializer, projectDefinition.queriesMetadata);
        composite.a(descriptor2);
    }

    @Override
    public Object c(net.sydalor.android.wu0.c decoder) {
        e1 descriptor2 = descriptor;
        net.sydalor.android.wu0.a composite = decoder.c(descriptor2);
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
                f0 metadataSerializer = new f0(r1.a, r1.a, 1);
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
    public net.sydalor.android.tu0.a[] d() {
        f0 metadataSerializer = new f0(r1.a, r1.a, 1);
        return new net.sydalor.android.tu0.a[]{QueryDefinitionsSerializer.shared, metadataSerializer};
    }
}
