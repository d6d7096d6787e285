/*
 * A single Function1 class whose kind selects one of thirteen conversions, each exposed as a
 * shared constant. The conversions extract map entry keys, rebuild state nodes with normalized
 * payloads, trim a Limit and wrap it in a string or number group, or encode the group of each
 * Limit type as a JsonObject through StateEncoder. Every constant is stateless, so the same
 * instances are reused everywhere.
 */
package net.sydalor.android.crdt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.json.StateEncoder;

public final class PrimitiveJsonMapper extends Lambda implements Function1 {
    /**
     * Used by CountLimit.trim to turn group entries into their keys.
     */
    public static final PrimitiveJsonMapper ENTRY_KEY = new PrimitiveJsonMapper(1, 0);
    /**
     * ADD_BOUND_COPY and MUL_BOUND_COPY perform the same rebuild.
     */
    public static final PrimitiveJsonMapper ADD_BOUND_COPY = new PrimitiveJsonMapper(1, 1);
    public static final PrimitiveJsonMapper MUL_BOUND_COPY = new PrimitiveJsonMapper(1, 2);
    /**
     * MIN_TRIM wraps the trimmed limit in a StringGroup, and MAX_TRIM wraps it in a NumberGroup.
     */
    public static final PrimitiveJsonMapper MIN_TRIM = new PrimitiveJsonMapper(1, 3);
    public static final PrimitiveJsonMapper MAX_TRIM = new PrimitiveJsonMapper(1, 4);
    /**
     * These four encoders convert each key to a string through its Number.
     */
    public static final PrimitiveJsonMapper UNBOUNDED_TO_JSON = new PrimitiveJsonMapper(1, 5);
    public static final PrimitiveJsonMapper WINDOWED_TO_JSON = new PrimitiveJsonMapper(1, 6);
    public static final PrimitiveJsonMapper UNIQUE_TO_JSON = new PrimitiveJsonMapper(1, 7);
    public static final PrimitiveJsonMapper COUNT_TO_JSON = new PrimitiveJsonMapper(1, 8);
    /**
     * These four encoders keep each key object as it is.
     */
    public static final PrimitiveJsonMapper UNBOUNDED_TO_JSON_MAP = new PrimitiveJsonMapper(1, 9);
    public static final PrimitiveJsonMapper WINDOWED_TO_JSON_MAP = new PrimitiveJsonMapper(1, 10);
    public static final PrimitiveJsonMapper UNIQUE_TO_JSON_MAP = new PrimitiveJsonMapper(1, 11);
    public static final PrimitiveJsonMapper COUNT_TO_JSON_MAP = new PrimitiveJsonMapper(1, 12);
    public final int kind;

    public PrimitiveJsonMapper(int i, int i2) {
        // i is the function arity passed to the Kotlin lambda base, and every constant passes 1.
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts its input to a fixed type, so passing the wrong Limit type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                // The key is returned as it is, so a null key stays null.
                return (Comparable) ((Map.Entry) obj).getKey();
            case 1: {
                StateNode stateNode = (StateNode) obj;
                // The command list is reused, and only the payload is replaced by its normalized
                // form.
                return new StateNode(stateNode.commands, stateNode.payload.normalize());
            }
            case 2: {
                StateNode stateNode2 = (StateNode) obj;
                return new StateNode(stateNode2.commands, stateNode2.payload.normalize());
            }
            case 3: {
                Limit limit = (Limit) obj;
                // trim is called on the limit before it is wrapped, so the group already reflects
                // the cutoff.
                return new StringGroup(limit.trim());
            }
            case 4: {
                Limit limit2 = (Limit) obj;
                return new NumberGroup(limit2.trim());
            }
            case 5: {
                Map value = ((UnboundedLimit) obj).value;
                ArrayList arrayList = new ArrayList(value.size());
                // Each key becomes the text of its Number; for example, a key holding 3 becomes
                // "3".
                for (Map.Entry entry : (Set<Map.Entry>) value.entrySet()) {
                    String key = ((NumericValue) entry.getKey()).getNumber().toString();
                    JsonElement element = StateEncoder.toJson((CRDTState) entry.getValue());
                    arrayList.add(new Pair(key, element));
                }
                // If two keys print the same text, toMap keeps the later pair.
                Map map = MapsKt.toMap(arrayList);
                return new JsonObject(map);
            }
            case 6: {
                Map group = ((WindowedLimit) obj).group;
                ArrayList arrayList2 = new ArrayList(group.size());
                for (Map.Entry entry2 : (Set<Map.Entry>) group.entrySet()) {
                    String key2 = ((NumericValue) entry2.getKey()).getNumber().toString();
                    JsonElement element2 = StateEncoder.toJson((CRDTState) entry2.getValue());
                    arrayList2.add(new Pair(key2, element2));
                }
                // Same encoding as case 5, applied to a windowed group.
                Map map2 = MapsKt.toMap(arrayList2);
                return new JsonObject(map2);
            }
            case 7: {
                Map group2 = ((UniqueLimit) obj).group;
                ArrayList arrayList3 = new ArrayList(group2.size());
                for (Map.Entry entry3 : (Set<Map.Entry>) group2.entrySet()) {
                    String key3 = ((NumericValue) entry3.getKey()).getNumber().toString();
                    JsonElement element3 = StateEncoder.toJson((CRDTState) entry3.getValue());
                    arrayList3.add(new Pair(key3, element3));
                }
                // Same encoding as case 5, applied to a unique-count group.
                Map map3 = MapsKt.toMap(arrayList3);
                return new JsonObject(map3);
            }
            case 8: {
                Map group3 = ((CountLimit) obj).group;
                ArrayList arrayList4 = new ArrayList(group3.size());
                for (Map.Entry entry4 : (Set<Map.Entry>) group3.entrySet()) {
                    String key4 = ((NumericValue) entry4.getKey()).getNumber().toString();
                    JsonElement element4 = StateEncoder.toJson((CRDTState) entry4.getValue());
                    arrayList4.add(new Pair(key4, element4));
                }
                // Same encoding as case 5, applied to a count-capped group.
                Map map4 = MapsKt.toMap(arrayList4);
                return new JsonObject(map4);
            }
            case 9: {
                Map value2 = ((UnboundedLimit) obj).value;
                // mapCapacity sizes the LinkedHashMap so it holds every entry without rehashing,
                // and the group's iteration order is kept.
                Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(value2.size()));
                for (Map.Entry entry5 : (Set<Map.Entry>) value2.entrySet()) {
                    // Values are encoded through StateEncoder, and the keys go in unchanged.
                    linkedHashMap.put(entry5.getKey(), StateEncoder.toJson((CRDTState) entry5.getValue()));
                }
                return new JsonObject(linkedHashMap);
            }
            case 10: {
                Map group4 = ((WindowedLimit) obj).group;
                Map linkedHashMap2 = new LinkedHashMap(MapsKt.mapCapacity(group4.size()));
                for (Map.Entry entry6 : (Set<Map.Entry>) group4.entrySet()) {
                    linkedHashMap2.put(entry6.getKey(), StateEncoder.toJson((CRDTState) entry6.getValue()));
                }
                // Same as case 9, applied to a windowed group.
                return new JsonObject(linkedHashMap2);
            }
            case 11: {
                Map group5 = ((UniqueLimit) obj).group;
                Map linkedHashMap3 = new LinkedHashMap(MapsKt.mapCapacity(group5.size()));
                for (Map.Entry entry7 : (Set<Map.Entry>) group5.entrySet()) {
                    linkedHashMap3.put(entry7.getKey(), StateEncoder.toJson((CRDTState) entry7.getValue()));
                }
                // Same as case 9, applied to a unique-count group.
                return new JsonObject(linkedHashMap3);
            }
            default: {
                Map group6 = ((CountLimit) obj).group;
                Map linkedHashMap4 = new LinkedHashMap(MapsKt.mapCapacity(group6.size()));
                for (Map.Entry entry8 : (Set<Map.Entry>) group6.entrySet()) {
                    linkedHashMap4.put(entry8.getKey(), StateEncoder.toJson((CRDTState) entry8.getValue()));
                }
                // Same as case 9, applied to a count-capped group.
                return new JsonObject(linkedHashMap4);
            }
        }
    }
}
