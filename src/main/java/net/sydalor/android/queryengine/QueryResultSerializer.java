package net.sydalor.android.queryengine;

import kotlinx.serialization.UnknownFieldException;

import net.sydalor.android.xu0.e1;

/**
 * Serializer for QueryResult, whose single required field is the boolean result.
 */
public final class QueryResultSerializer implements net.sydalor.android.xu0.d0 {
    public static final QueryResultSerializer INSTANCE = new QueryResultSerializer();
    private static final e1 descriptor;

    static {
        // The serial name and field index 0 must stay stable for encoded data to decode.
        e1 generated = new e1("com.welredor.queryengine.queries.QueryResult", INSTANCE, 1);
        generated.l("result", false);
        descriptor = generated;
    }

    @Override
    public net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public void b(net.sydalor.android.zu0.b0 encoder, Object value) {
        QueryResult queryResult = (QueryResult) value;
        e1 descriptor2 = descriptor;
        net.sydalor.android.wu0.b composite = encoder.d(descriptor2);
        boolean result = queryResult.result;
        ((net.sydalor.android.zu0.b0) composite).f(descriptor2, 0, result);
        composite.a(descriptor2);
    }

    @Override
    public Object c(net.sydalor.android.wu0.c decoder) {
        e1 descriptor2 = descriptor;
        net.sydalor.android.wu0.a composite = decoder.c(descriptor2);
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
    public net.sydalor.android.tu0.a[] d() {
        return new net.sydalor.android.tu0.a[]{net.sydalor.android.xu0.g.a};
    }
}
