package net.sydalor.android.queryengine;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.crdt.CRDTState;
import net.sydalor.android.crdt.CRDTStateSerializer;
import net.sydalor.android.xu0.r1;

/**
 * Serializer for QueryState with four elements: checksum, state, result and activations. Only
 * state is marked optional.
 */
public final class QueryStateSerializer implements net.sydalor.android.xu0.d0 {
    public static final QueryStateSerializer INSTANCE;
    private static final net.sydalor.android.xu0.e1 descriptor;

    static {
        QueryStateSerializer queryStateSerializer = new QueryStateSerializer();
        INSTANCE = queryStateSerializer;
        // The field order set here fixes the indexes 0 to 3 used when encoding and decoding.
        // Reordering it breaks data that is already stored.
        net.sydalor.android.xu0.e1 headerTable = new net.sydalor.android.xu0.e1("com.welredor.queryengine.queries.QueryState", queryStateSerializer, 4);
        headerTable.l("checksum", false);
        headerTable.l("state", true);
        headerTable.l("result", false);
        headerTable.l("activations", false);
        descriptor = headerTable;
    }

    @Override
    public net.sydalor.android.vu0.g a() {
        return descriptor;
    }

    @Override
    public void b(net.sydalor.android.zu0.b0 b0Var, Object obj) {
        QueryState queryState = (QueryState) obj;
        net.sydalor.android.xu0.e1 headerTable = descriptor;
        net.sydalor.android.wu0.b d = b0Var.d(headerTable);
        String checksum = queryState.checksum;
        CRDTState state = queryState.state;
        net.sydalor.android.zu0.b0 encoder = (net.sydalor.android.zu0.b0) d;
        encoder.x(headerTable, 0, checksum);
        // The state element is optional and only written when it differs from the default.
        if (!encoder.b(headerTable)) {
            // A state equal to CRDTState.DEFAULT is left out, so the decoder must supply the
            // default for index 1.
            if (!Intrinsics.areEqual(state, CRDTState.DEFAULT)) {
                encoder.t(headerTable, 1, CRDTStateSerializer.INSTANCE, state);
            }
        } else {
            encoder.t(headerTable, 1, CRDTStateSerializer.INSTANCE, state);
        }
        encoder.t(headerTable, 2, QueryResultSerializer.INSTANCE, queryState.result);
        r1 r1Var = r1.a;
        encoder.t(headerTable, 3, new net.sydalor.android.xu0.f0(r1Var, new net.sydalor.android.xu0.d(r1Var, 2), 1), queryState.activations);
        d.a(headerTable);
    }

    @Override
    public Object c(net.sydalor.android.wu0.c cVar) {
        net.sydalor.android.xu0.e1 headerTable = descriptor;
        net.sydalor.android.wu0.a decoder = cVar.c(headerTable);
        Object state = null;
        boolean z = true;
        // Bit flags for the fields that were read: 1 for checksum, 2 for state, 4 for result, 8
        // for activations. QueryState uses them to handle missing fields. For example, 13 means
        // that state was absent.
        int seenFields = 0;
        Object result = null;
        Object activations = null;
        String checksum = null;
        while (z) {
            int p = decoder.p(headerTable);
            if (p == -1) {
                z = false;
            } else if (p == 0) {
                checksum = decoder.j(headerTable, 0);
                seenFields |= 1;
            } else if (p == 1) {
                state = decoder.i(headerTable, 1, CRDTStateSerializer.INSTANCE, state);
                seenFields |= 2;
            } else if (p == 2) {
                result = decoder.i(headerTable, 2, QueryResultSerializer.INSTANCE, result);
                seenFields |= 4;
            } else if (p == 3) {
                r1 r1Var = r1.a;
                activations = decoder.i(headerTable, 3, new net.sydalor.android.xu0.f0(r1Var, new net.sydalor.android.xu0.d(r1Var, 2), 1), activations);
                seenFields |= 8;
            } else {
                // An index outside 0 to 3 stops decoding with an error instead of being skipped.
                throw new UnknownFieldException(p);
            }
        }
        decoder.a(headerTable);
        return new QueryState(seenFields, checksum, (CRDTState) state, (QueryResult) result, (Map) activations);
    }

    @Override
    public net.sydalor.android.tu0.a[] d() {
        r1 r1Var = r1.a;
        net.sydalor.android.xu0.f0 f0Var = new net.sydalor.android.xu0.f0(r1Var, new net.sydalor.android.xu0.d(r1Var, 2), 1);
        // The element serializers must be listed in the same order as the descriptor fields.
        return new net.sydalor.android.tu0.a[]{r1Var, CRDTStateSerializer.INSTANCE, QueryResultSerializer.INSTANCE, f0Var};
    }
}
