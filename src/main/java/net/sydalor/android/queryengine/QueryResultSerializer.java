package net.sydalor.android.queryengine;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for QueryResult, whose single required field is the boolean result.
 */
public final class QueryResultSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final QueryResultSerializer INSTANCE = new QueryResultSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The serial name and field index 0 must stay stable for encoded data to decode.
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.QueryResult", INSTANCE, 1);
        generated.l("result", false);
        descriptor = generated;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        QueryResult queryResult = (QueryResult) value;
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder composite = encoder.d(descriptor2);
        boolean result = queryResult.result;
        ((kotlinx.serialization.encoding.Encoder) composite).f(descriptor2, 0, result);
        composite.a(descriptor2);
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder composite = decoder.c(descriptor2);
        boolean reading = true;
        boolean result = false;
        int i = 0;
        // Only index 0 is accepted; any other index fails with UnknownFieldException.
        while (reading) {
            int p = composite.p(descriptor2);
            if (p == -1) {
                reading = false;
            } else if (p == 0) {
                result = composite.k(descriptor2, 0);
                // Bit 0 marks result as read; when it is absent the constructor fails.
                i |= 1;
            } else {
                throw new UnknownFieldException(p);
            }
        }
        composite.a(descriptor2);
        return new QueryResult(i, result);
    }

    @Override
    public kotlinx.serialization.KSerializer[] d() {
        return new kotlinx.serialization.KSerializer[]{net.sydalor.android.xu0.g.a};
    }
}
