/*
 * Merges two versions of tree-shaped state, incoming and existing. mergeValues and mergeLeaves
 * combine node values through Reducers. mergeNodes checks that both limits are of the same kind
 * and then merges their keyed groups. To merge a group, mergeMaps turns each map into a key-sorted
 * list with toSortedList, zips the two lists in mergeLists, and drops the keys whose merged value
 * is null. mergeAll pairs up two lists of results using each operation's count, and splitAt does
 * the cutting and padding.
 */
package net.sydalor.android.crdt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.util.CompanionParser;

public final class TreeMerge {

    public static final TreeMerge INSTANCE = new TreeMerge();

    /**
     * Read-only empty list that splitAt returns as the second half whenever nothing is left over.
     */
    public static final List EMPTY = CollectionsKt.emptyList();

    public static final Result mergeValues(CommandMerger commandMerger, Result incoming, Result existing, List since) {
        // There are three outcomes: null when nothing survives the merge or the merged node's
        // payload is empty, EmptyResult for an empty Tuple without commands, and otherwise the
        // combined result mapped through FINAL_STATE.
        Result resultCombineValues = Reducers.combineValues(commandMerger, incoming, existing, new MergeFunction(commandMerger, since, 2));
        if (Intrinsics.areEqual(resultCombineValues, EmptyResult.INSTANCE)) {
            return null;
        }
        StateNode stateNode = (StateNode) resultCombineValues.value();
        if (stateNode != null) {
            Payload payload = stateNode.payload;
            if (payload != null && payload.isEmpty()) {
                return null;
            }
        }
        StateNode stateNode2 = (StateNode) resultCombineValues.value();
        Payload payload2 = stateNode2 != null ? stateNode2.payload : null;
        Tuple tuple = payload2 instanceof Tuple ? (Tuple) payload2 : null;
        // An empty Tuple still counts as content when the node carries commands, and then it falls
        // through to the final mapping.
        if (tuple != null && tuple.items.isEmpty()) {
            StateNode stateNode3 = (StateNode) resultCombineValues.value();
            if ((stateNode3 != null ? stateNode3.commands : null) == null) {
                return EmptyResult.INSTANCE;
            }
        }
        return resultCombineValues.map(MergeMappers.FINAL_STATE);
    }

    /**
     * The kinds must match pairwise; any mix, such as Unbounded against Windowed, ends in "non
     * matching group types". EmptyResult means the merge produced nothing worth returning.
     */
    public static Result mergeNodes(Limit incomingLimit, Limit existingLimit, Function2 merger) {
        if ((incomingLimit instanceof UnboundedLimit) && (existingLimit instanceof UnboundedLimit)) {
            HashMap map = mergeMaps(merger, ((UnboundedLimit) incomingLimit).value, ((UnboundedLimit) existingLimit).value);
            // For Unbounded and Windowed limits, an empty merged map falls through to EmptyResult.
            HashMap map2 = map.isEmpty() ? null : map;
            if (map2 != null) {
                return new ValueResult(new UnboundedLimit(map2));
            }
        } else if ((incomingLimit instanceof WindowedLimit) && (existingLimit instanceof WindowedLimit)) {
            HashMap mapMergeMaps = mergeMaps(merger, ((WindowedLimit) incomingLimit).group, ((WindowedLimit) existingLimit).group);
            HashMap map3 = mapMergeMaps.isEmpty() ? null : mapMergeMaps;
            if (map3 != null) {
                Comparable key = ((WindowedLimit) incomingLimit).key;
                Comparable existingKey = ((WindowedLimit) existingLimit).key;
                // When only one side has a key, that key is kept as is. CompanionParser.merge is
                // used only when both sides have one.
                if (key == null) {
                    key = existingKey;
                } else if (existingKey != null) {
                    key = CompanionParser.merge(key, existingKey);
                }
                return new ValueResult(new WindowedLimit(key, map3));
            }
        } else {
            if ((incomingLimit instanceof CountLimit) && (existingLimit instanceof CountLimit)) {
                // Count limits with different counts can't be merged, so an error comes back
                // instead of a value.
                if (((CountLimit) incomingLimit).count != ((CountLimit) existingLimit).count) {
                    return new ErrorResult("non matching counts");
                }
                HashMap mapMergeMaps2 = mergeMaps(merger, ((CountLimit) incomingLimit).group, ((CountLimit) existingLimit).group);
                Comparable limit = ((CountLimit) incomingLimit).limit;
                Comparable existingCountLimit = ((CountLimit) existingLimit).limit;
                if (limit == null) {
                    limit = existingCountLimit;
                } else if (existingCountLimit != null) {
                    limit = CompanionParser.merge(limit, existingCountLimit);
                }
                CountLimit count = new CountLimit(((CountLimit) incomingLimit).count, limit, mapMergeMaps2);
                // A result comes back only if some entry survived or the merged limit differs from
                // the existing one. For example, with limits null and "b", the merged limit is
                // "b", the same as existing, so an empty map gives EmptyResult.
                if (!mapMergeMaps2.isEmpty() || !Intrinsics.areEqual(limit, existingCountLimit)) {
                    return new ValueResult(count);
                }
            } else {
                if (!(incomingLimit instanceof UniqueLimit) || !(existingLimit instanceof UniqueLimit)) {
                    return new ErrorResult("non matching group types");
                }
                // Unique limits follow the same rules as count limits: the counts must match,
                // missing limits are filled from the other side, and the same test decides between
                // ValueResult and EmptyResult.
                if (((UniqueLimit) incomingLimit).count != ((UniqueLimit) existingLimit).count) {
                    return new ErrorResult("non matching counts");
                }
                HashMap mapMergeMaps3 = mergeMaps(merger, ((UniqueLimit) incomingLimit).group, ((UniqueLimit) existingLimit).group);
                Comparable limit = ((UniqueLimit) incomingLimit).limit;
                Comparable existingUniqueLimit = ((UniqueLimit) existingLimit).limit;
                if (limit == null) {
                    limit = existingUniqueLimit;
                } else if (existingUniqueLimit != null) {
                    limit = CompanionParser.merge(limit, existingUniqueLimit);
                }
                UniqueLimit uniqueLimit = new UniqueLimit(((UniqueLimit) incomingLimit).count, limit, mapMergeMaps3);
                if (!mapMergeMaps3.isEmpty() || !Intrinsics.areEqual(limit, existingUniqueLimit)) {
                    return new ValueResult(uniqueLimit);
                }
            }
        }
        return EmptyResult.INSTANCE;
    }

    public static final HashMap mergeMaps(Function2 merger, Map incoming, Map existing) {
        List mergeLists = mergeLists(merger, toSortedList(incoming), toSortedList(existing));
        // The capacity is the number of merged keys and the load factor is 1.0, so up to that many
        // entries fit without rehashing even though null entries are skipped.
        HashMap map = new HashMap(mergeLists.size(), 1.0f);
        Iterator it = mergeLists.iterator();
        while (it.hasNext()) {
            Pair pair2 = (Pair) it.next();
            // entries whose merge produced null are dropped
            if (pair2.getSecond() != null) {
                map.put(pair2.getFirst(), (CRDTState) pair2.getSecond());
            }
        }
        return map;
    }

    // Walks both key-sorted lists together; results are appended on the way back, so they come out in reverse key order.
    public static final List mergeLists(Function2 merger, List incoming, List existing) {
        // Base case: once one side runs out, each remaining key on the other side gets one merger
        // call with null for the missing side. The returned ArrayList is fresh and mutable, so
        // callers further up can append to it.
        if (incoming.isEmpty()) {
            ArrayList arrayList = new ArrayList(existing.size());
            Iterator it = existing.iterator();
            while (it.hasNext()) {
                Pair pair2 = (Pair) it.next();
                arrayList.add(new Pair((Comparable) pair2.getFirst(), merger.invoke(null, (CRDTState) pair2.getSecond())));
            }
            return arrayList;
        }
        if (existing.isEmpty()) {
            ArrayList arrayList2 = new ArrayList(incoming.size());
            Iterator it2 = incoming.iterator();
            while (it2.hasNext()) {
                Pair pair22 = (Pair) it2.next();
                arrayList2.add(new Pair((Comparable) pair22.getFirst(), merger.invoke((CRDTState) pair22.getSecond(), null)));
            }
            return arrayList2;
        }
        // Both lists must be sorted ascending by key, and the keys must be comparable with each
        // other. The two heads are compared to choose which side or sides to advance.
        Pair pair23 = (Pair) CollectionsKt.first(incoming);
        Comparable comparable = (Comparable) pair23.getFirst();
        CRDTState cRDTState = (CRDTState) pair23.getSecond();
        Pair pair24 = (Pair) CollectionsKt.first(existing);
        Comparable comparable2 = (Comparable) pair24.getFirst();
        CRDTState cRDTState2 = (CRDTState) pair24.getSecond();
        // Only the smaller head is consumed. For example, with incoming [a,c] and existing [b,c],
        // the calls run a<b, then b<c, then c=c, and the output is [c,b,a] with merger(ai,null),
        // merger(null,be) and merger(ci,ce).
        if (comparable.compareTo(comparable2) < 0) {
            List mergeLists = mergeLists(merger, incoming.subList(1, incoming.size()), existing);
            mergeLists.add(new Pair(comparable, merger.invoke(cRDTState, null)));
            return mergeLists;
        }
        if (comparable.compareTo(comparable2) > 0) {
            List mergeLists2 = mergeLists(merger, incoming, existing.subList(1, existing.size()));
            mergeLists2.add(new Pair(comparable2, merger.invoke(null, cRDTState2)));
            return mergeLists2;
        }
        // Equal keys are consumed from both sides together and merged in one call. Every step
        // consumes at least one entry, so the recursion depth grows with the total number of keys.
        List mergeLists3 = mergeLists(merger, incoming.subList(1, incoming.size()), existing.subList(1, existing.size()));
        mergeLists3.add(new Pair(comparable2, merger.invoke(cRDTState, cRDTState2)));
        return mergeLists3;
    }

    public static CRDTState mergeLeaves(CommandMerger commandMerger, CRDTState incoming, CRDTState existing, Function2 innerMerger) {
        // Both states are dereferenced, so neither may be null. PayloadCombiner applies
        // innerMerger while combineValues works through the two states.
        return new CRDTState(Reducers.combineValues(commandMerger, incoming.state, existing.state, new PayloadCombiner(1, innerMerger)));
    }

    /**
     * The operations are used in order. Each one takes its count of items from the front of both
     * lists, and any items left after the last operation are merged with MaxOp(1).
     */
    public static final List mergeAll(CommandMerger commandMerger, List operations, List incoming, List existing) {
        if (operations.isEmpty()) {
            return commandMerger.mergeOperations(new MaxOp(1), incoming, existing);
        }
        Operation operation = (Operation) CollectionsKt.first(operations);
        // For example, with counts [2], 3 incoming items and 1 existing item, the first operation
        // merges [i1,i2] with [e1,EmptyResult]. Then MaxOp(1) merges [i3] with an empty list.
        Pair pair2 = splitAt(operation.getCount(), incoming);
        Pair pair22 = splitAt(operation.getCount(), existing);
        List mutableList = CollectionsKt.toMutableList((Collection) commandMerger.mergeOperations(operation, (List) pair2.getFirst(), (List) pair22.getFirst()));
        // The results of the current operation come first and the recursive rest follows, so the
        // output keeps the operations' order.
        mutableList.addAll(mergeAll(commandMerger, operations.subList(1, operations.size()), (List) pair2.getSecond(), (List) pair22.getSecond()));
        return mutableList;
    }

    // Splits off the first i elements; a shorter list is padded with EmptyResult entries up to i.
    public static final Pair splitAt(int i, List list) {
        // i must not be negative, since new ArrayList(i) throws for a negative capacity. For size
        // 5 and i 2, iMax is 3, so the halves hold 2 and 3 items.
        int size = list.size();
        int iMax = Math.max(0, size - i);
        List list2 = EMPTY;
        if (size == i) {
            // When the size equals i exactly, the list passed in is returned itself rather than a
            // copy.
            return new Pair(list, list2);
        }
        int i2 = 0;
        if (size < i) {
            ArrayList arrayList = new ArrayList(i);
            for (Object obj : list) {
                arrayList.add(obj);
            }
            for (int i3 = 0; i3 < i - size; i3++) {
                arrayList.add(EmptyResult.INSTANCE);
            }
            return new Pair(arrayList, list2);
        }
        ArrayList arrayList2 = new ArrayList(i);
        ArrayList arrayList3 = new ArrayList(iMax);
        for (Object obj2 : list) {
            if (i2 < i) {
                arrayList2.add(obj2);
            } else if (i2 < i + iMax) {
                arrayList3.add(obj2);
            }
            i2++;
        }
        return new Pair(arrayList2, arrayList3);
    }

    // Collects the map's entries into a sorted list.
    public static ArrayList toSortedList(Map map) {
        ArrayList arrayList = new ArrayList(map.size());
        map.forEach(new ConsumerAdapter(new com.lansano.otpublishers.headless.UI.fragment.e0(arrayList, 5), 1));
        // Sorting is skipped for zero or one entry. mergeLists depends on this list being in key
        // order.
        if (arrayList.size() > 1) {
            CollectionsKt.sortWith(arrayList, new SortComparator(2));
        }
        return arrayList;
    }

    /**
     * The entries of a group whose key is at or above the cutoff, in the group's order; a count
     * limit's cutoff is its n-th largest key, so the n largest keys stay.
     */
    public static Map trimGroup(Comparable cutoff, Map group) {
        LinkedHashMap trimmed = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) group.entrySet()) {
            // Each key must be comparable with the cutoff. A key equal to the cutoff is kept.
            if (((Comparable) entry.getKey()).compareTo(cutoff) >= 0) {
                trimmed.put(entry.getKey(), entry.getValue());
            }
        }
        return trimmed;
    }
}
