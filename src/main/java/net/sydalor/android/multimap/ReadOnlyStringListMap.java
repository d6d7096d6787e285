/*
 * Read-only multimap from string keys to lists of string values, backed by a CaselessMap that the
 * constructor fills once. Each input list is copied into a new ArrayList, so later changes to the
 * caller's lists do not show here. Lookups go through the backing map's get, and iteration walks
 * its entry set. Equality and hashing are defined over that entry set, so any multi-value
 * ReadOnlyMultiMap with equal entries compares equal.
 */
package net.sydalor.android.multimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyStringListMap implements ReadOnlyMultiMap {
    public final Map<String, List<String>> map;

    public ReadOnlyStringListMap(Map<String, ? extends List<String>> values) {
        Intrinsics.checkNotNullParameter(values, "values");
        // Keys are stored through CaselessMap's own put, so every later get here follows that
        // map's key rules.
        Map<String, List<String>> caselessMap = new CaselessMap();
        for (Map.Entry<String, ? extends List<String>> entry : values.entrySet()) {
            String key = entry.getKey();
            caselessMap.put(key, new ArrayList(entry.getValue()));
        }
        this.map = caselessMap;
    }

    @Override // net.sydalor.android.multimap.ReadOnlyMultiMap
    public final void forEachEntry(Function2 function2) {
        for (Map.Entry<String, List<String>> entry : this.map.entrySet()) {
            // The stored list itself is passed, not a copy.
            function2.invoke(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // net.sydalor.android.multimap.ReadOnlyMultiMap
    public final Set<Map.Entry<String, List<String>>> entries() {
        Set<Map.Entry<String, List<String>>> entrySet = this.map.entrySet();
        Intrinsics.checkNotNullParameter(entrySet, "<this>");
        // This is a read-only view over the live entry set, not a snapshot.
        Set unmodifiableSet = Collections.unmodifiableSet(entrySet);
        Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(this)");
        return unmodifiableSet;
    }

    @Override // net.sydalor.android.multimap.ReadOnlyMultiMap
    public final String firstValue(String name) {
        List<String> list = this.map.get(name);
        if (list != null) {
            // Returns null both when the name is absent and when its list is empty.
            return (String) CollectionsKt.firstOrNull((List) list);
        }
        return null;
    }

    @Override // net.sydalor.android.multimap.ReadOnlyMultiMap
    public final boolean isMultiValue() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only maps that report multi-value are compared. For those, the entry sets must match key
        // by key, with equal lists in the same order.
        if ((other instanceof ReadOnlyMultiMap) && true == ((ReadOnlyMultiMap) other).isMultiValue()) {
            return entries().equals(((ReadOnlyMultiMap) other).entries());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so the result is 1231 * 961 = 1182991 plus the entry
        // set's hash.
        return (Boolean.hashCode(true) * 961) + entries().hashCode();
    }

    @Override // net.sydalor.android.multimap.ReadOnlyMultiMap
    public final List<String> valuesOf(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Returns the stored list itself, or null for an unknown name; a null name throws before
        // the lookup.
        return this.map.get(name);
    }
}
