package net.sydalor.android.queryengine;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.crdt.CRDTState;
import net.sydalor.android.crdt.CRDTStateSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for QueryState with four elements: checksum, state, result and activations. Only
 * state is marked optional.
 */
public final class QueryStateSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final QueryStateSerializer INSTANCE;
    private static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    static {
        QueryStateSerializer queryStateSerializer = new QueryStateSerializer();
        INSTANCE = queryStateSerializer;
        // The field order set here fixes the indexes 0 to 3 used when encoding and decoding.
        // Reordering it breaks data that is already stored.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor headerTable = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.welredor.queryengine.queries.QueryState", queryStateSerializer, 4);
        headerTable.l("checksum", false);
        headerTable.l("state", true);
        headerTable.l("result", false);
        headerTable.l("activations", false);
        descriptor = headerTable;
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor a() {
        return descriptor;
    }

    @Override
    public void b(kotlinx.serialization.encoding.Encoder b0Var, Object obj) {
        QueryState queryState = (QueryState) obj;
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor headerTable = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder d = b0Var.d(headerTable);
        String checksum = queryState.checksum;
        CRDTState state = queryState.state;
        kotlinx.serialization.encoding.Encoder encoder = (kotlinx.serialization.encoding.Encoder) d;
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
        StringSerializer r1Var = StringSerializer.INSTANCE;
        encoder.t(headerTable, 3, new kotlinx.serialization.internal.LinkedHashMapSerializer(r1Var, new net.sydalor.android.xu0.d(r1Var, 2), 1), queryState.activations);
        d.a(headerTable);
    }

    @Override
    public Object c(kotlinx.serialization.encoding.Decoder cVar) {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor headerTable = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoder = cVar.c(headerTable);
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
                StringSerializer r1Var = StringSerializer.INSTANCE;
                activations = decoder.i(headerTable, 3, new kotlinx.serialization.internal.LinkedHashMapSerializer(r1Var, new net.sydalor.android.xu0.d(r1Var, 2), 1), activations);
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
    public kotlinx.serialization.KSerializer[] d() {
        StringSerializer r1Var = StringSerializer.INSTANCE;
        kotlinx.serialization.internal.LinkedHashMapSerializer f0Var = new kotlinx.serialization.internal.LinkedHashMapSerializer(r1Var, new net.sydalor.android.xu0.d(r1Var, 2), 1);
        // The element serializers must be listed in the same order as the descriptor fields.
        return new kotlinx.serialization.KSerializer[]{r1Var, CRDTStateSerializer.INSTANCE, QueryResultSerializer.INSTANCE, f0Var};
    }
}
