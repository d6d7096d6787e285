/*
 * Two-argument callback that fills a target HashMap, used through ConsumerAdapter with
 * Map.forEach. Kind 0 copies CRDT states after normalizing them, and any other kind parses JSON
 * elements into expressions.
 */
package net.sydalor.android.crdt;

import java.util.HashMap;

import kotlinx.serialization.json.JsonElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MapInserter extends Lambda implements Function2 {
    public final int kind;
    public final HashMap map;

    public MapInserter(HashMap hashMap, int i) {
        // Arity 2 matches the key and value arguments that forEach supplies.
        super(2);
        this.kind = i;
        this.map = hashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 expects a CRDTState value; any other kind expects a String key with a JsonElement
        // value.
        switch (this.kind) {
            case 0: {
                CRDTState cRDTState = (CRDTState) obj2;
                CRDTState normalized;
                // An entry whose state is an EmptyResult is left out of the target map entirely.
                if (cRDTState.state instanceof EmptyResult) {
                    normalized = null;
                } else {
                    // ADD_BOUND_COPY rebuilds each StateNode with a normalized payload.
                    normalized = new CRDTState(cRDTState.state.map(PrimitiveJsonMapper.ADD_BOUND_COPY));
                }
                if (normalized != null) {
                    this.map.put(obj, normalized);
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) obj;
                JsonElement element = (JsonElement) obj2;
                // The parsed expression replaces any earlier value stored under the same key.
                this.map.put(str, ReducerFactory.parseExpression(element));
                return Unit.INSTANCE;
            }
        }
    }
}
