/*
 * Joins CRDT query states between a local UserState and a remote JSON payload, keyed by state
 * name, with the current checksum for each name taken from overrides. mergeStates builds the
 * outgoing payload as name to {checksum to state}. decodeState parses that same shape, keeps only
 * entries with the current checksum, merges them into the local external states, and returns the
 * updated state plus a JSON encoding of the result. runOperation wraps an operation's QueryResult3
 * into an EvalResult and turns any throwable into an error message.
 */
package net.sydalor.android.queryengine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import net.sydalor.android.crdt.CRDTState;
import net.sydalor.android.crdt.CRDTStateSerializer;
import net.sydalor.android.crdt.Reducers;
import net.sydalor.android.crdt.StateCombiner;
import net.sydalor.android.crdt.TreeMerge;
import net.sydalor.android.bridge.FlowCollectorUtil;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.json.JsonCodec;
import net.sydalor.android.json.JsonTreeSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import net.sydalor.android.ads2.StateHolder;
import net.sydalor.android.values.JsonHelper;

public final class StateJoiner {
    public final StateHolder state;
    public final Map<String, String> overrides;
    public final TreeMerge merger = TreeMerge.INSTANCE;

    public StateJoiner(Map executabl, Map local, JsonHelper json, Map overrides) {
        this.overrides = overrides;
        TreeMerge treeMerge = TreeMerge.INSTANCE;
        StateHolder ctx = new StateHolder();
        ctx.initial = executabl;
        ctx.overrides = overrides;
        ctx.external = local;
        ctx.json = json;
        ctx.nullValue = new NullNamedValue();
        ctx.tracker = new StateTracker();
        state = ctx;
    }

    // Keeps only states with a known checksum; a local copy with the same checksum is merged in first.
    public final String mergeStates(QueryStatesBase remoteStates, QueryStatesBase localStates) {
        // Output has the shape {"name":{"checksum":state}}; names with no override are skipped,
        // and a local copy with the same checksum is combined using MAX and UNION before states
        // equal to EMPTY are dropped.
        Map source = MapsKt.createMapBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) ((ErrorsState) remoteStates).entries.entrySet()) {
            String key = (String) entry.getKey();
            QueryState remoteState = (QueryState) entry.getValue();
            String checksum = overrides.get(key);
            if (checksum == null) {
                continue;
            }
            QueryState localState = (QueryState) ((ErrorsState) localStates).entries.get(key);
            CRDTState remote = remoteState.state;
            if (localState != null && Objects.equals(localState.checksum, checksum)) {
                remote = merger.mergeLeaves(Reducers.MAX_REDUCER, remote, localState.state, StateCombiner.UNION);
            }
            if (Objects.equals(remote, CRDTState.EMPTY)) {
                continue;
            }
            source.put(key, MapsKt.mapOf(new Pair(checksum, remote)));
        }
        source = MapsKt.build(source);

        JsonCodec codec = JsonCodec.DEFAULT;
        // The same nested serializer is used by decodeState, so this output can be read back
        // there.
        return codec.encode(new LinkedHashMapSerializer(StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, CRDTStateSerializer.INSTANCE, 1)), 1), source);
    }

    public final Pair decodeState(UserState localState, String remoteState) {
        // The literal payload "null" counts as no remote states.
        Map map = remoteState.equals("null")
                ? MapsKt.emptyMap()
                : (Map) JsonCodec.DEFAULT.decode(remoteState, new LinkedHashMapSerializer(StringSerializer.INSTANCE,
                        BuiltinSerializersKt.getNullable(new LinkedHashMapSerializer(StringSerializer.INSTANCE, CRDTStateSerializer.INSTANCE, 1)), 1));
        Map hashes = MapsKt.createMapBuilder();
        for (Object element : map.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            String stateName = (String) entry.getKey();
            Map checksums = (Map) entry.getValue();

            // An entry is dropped when its name has no override, its inner map is null, or the
            // inner map lacks the current checksum: {"q":{"old":s}} with override q->"new" adds
            // nothing.
            String checksum = (String) overrides.get(stateName);
            if (checksum == null) continue;
            CRDTState state = checksums != null ? (CRDTState) checksums.get(checksum) : null;
            if (state == null) continue;
            hashes.put(stateName, state);
        }
        Map states = MapsKt.build(hashes);

        Map sourceState = localState.externalStateMap;
        // Remote states replace local ones under the same key, and keys present only locally keep
        // their local state.
        Map mergedState = MapsKt.plus(sourceState, states);

        Iterator i = mergedState.entrySet().iterator();

        ArrayList errors = new ArrayList();
        Map source = MapsKt.createMapBuilder();

        while (i.hasNext()) {
            Map.Entry entry = (Map.Entry) i.next();
            Object key = entry.getKey();
            CRDTState newState = (CRDTState) entry.getValue();
            CRDTState oldState = (CRDTState) sourceState.get(key);
            // Only keys present on both sides are merged, using SUM and INTERSECT; on any
            // throwable the message is recorded and the local state is kept, so one bad entry does
            // not stop the others.
            if (oldState != null && states.containsKey(key)) {
                try {
                    newState = merger.mergeLeaves(Reducers.SUM_REDUCER, newState, oldState, StateCombiner.INTERSECT);
                } catch (Throwable e) {
                    errors.add("Failed to join external state. Had " + oldState +", received " + newState + ". " + e);
                    newState = oldState;
                }
            }
            source.put(key, newState);
        }
        source = MapsKt.build(source);

        EvalResult result = new EvalResult(UserState.copyWith(localState, null, source, 13), errors);

        Map encodedStates = new LinkedHashMap<>(MapsKt.mapCapacity(source.size()));
        for (Object element : source.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            // The encoded output maps each name straight to its state tree, without the checksum
            // level used by mergeStates.
            encodedStates.put(entry.getKey(), FlowCollectorUtil.toJsonElement(FlowCollectorUtil.encodeState((CRDTState) entry.getValue())));
        }

        JsonCodec codec = JsonCodec.DEFAULT;
        String mergedState2 = codec.encode(new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonTreeSerializer.INSTANCE, 1), encodedStates);

        return new Pair(result, mergedState2);
    }

    public static EvalResult runOperation(UserState state, Function0 operation) {
        QueryResult3 result;
        try {
            // Any throwable, including a result that is not a QueryResult3, becomes an empty query
            // map with one error message.
            result = (QueryResult3) operation.invoke();
        } catch (Throwable e) {
            result = new QueryResult3(
                MapsKt.emptyMap(),
                CollectionsKt.listOf(new StringBuilder().append("Error executing operation: ").append(e).toString())
            );
        }
        // Returned queries overlay internalQueryStates, and the new value wins on a shared key.
        return new EvalResult(UserState.copyWith(state, MapsKt.plus(state.internalQueryStates, result.queries), null, 14), result.errors);
    }
}
