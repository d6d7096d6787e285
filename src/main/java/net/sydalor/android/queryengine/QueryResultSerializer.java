/*
 * Maps QueryResult to a one-element structure whose only field, result, is a boolean. serialize
 * writes it at index 0. deserialize loops over the reported indices and sets bit 0 of a mask when
 * result is read. The QueryResult constructor then rejects input where result never appeared.
 */
package net.sydalor.android.queryengine;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class QueryResultSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final QueryResultSerializer INSTANCE = new QueryResultSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Serial name of the type plus a count of one element; result is marked required.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.QueryResult", INSTANCE, 1);
        generated.addElement("result", false);
        descriptor = generated;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        QueryResult queryResult = (QueryResult) value;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.beginStructure(descriptor2);
        boolean result = queryResult.result;
        composite.encodeBooleanElement(descriptor2, 0, result);
        composite.endStructure(descriptor2);
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor2);
        boolean reading = true;
        // The false default is never used, since the constructor throws unless bit 0 was set.
        boolean result = false;
        int i = 0;
        while (reading) {
            int p = composite.decodeElementIndex(descriptor2);
            // -1 means the decoder has no more elements.
            if (p == -1) {
                reading = false;
            } else if (p == 0) {
                result = composite.decodeBooleanElement(descriptor2, 0);
                i |= 1;
            } else {
                // An unexpected index fails instead of being skipped.
                throw new UnknownFieldException(p);
            }
        }
        composite.endStructure(descriptor2);
        return new QueryResult(i, result);
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // One serializer per element, in index order.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE};
    }
}
