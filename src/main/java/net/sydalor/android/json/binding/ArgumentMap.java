/*
 * Presents a list of parameters and a parallel array of argument values as a map in which slots
 * holding Absent.sentinel do not count as entries. Lookups by key read the array at the
 * parameter's own index, while the entry set pairs keys with values by their position in the list,
 * so the list order and the array order must agree. Keys that are not Parameter instances are
 * answered with false, null or the caller's default without touching the array.
 */
package net.sydalor.android.json.binding;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.AbstractMutableMap;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.reflect.Parameter;
import net.sydalor.android.reflection.ParameterImpl;

/** Argument values keyed by parameter; a value equal to {@link Absent#sentinel} counts as missing. */
public final class ArgumentMap extends AbstractMutableMap<Parameter, Object> {
    /**
     * Must have the same length and order as values; getEntries pairs the two by position.
     */
    public final List<Parameter> parameterKeys;
    public final Object[] values;

    public ArgumentMap(List<Parameter> list, Object[] objArr) {
        this.values = objArr;
        Intrinsics.checkNotNullParameter(list, "parameterKeys");
        this.parameterKeys = list;
    }

    @Override // java.util.Map
    public boolean containsKey(Object obj) {
        // Any Parameter passed here must be a ParameterImpl whose index lies within values,
        // otherwise the cast or the array read throws.
        if (!(obj instanceof Parameter)) {
            return false;
        }
        int i = ((ParameterImpl) (Parameter) obj).index;
        return this.values[i] != Absent.sentinel;
    }

    @Override // java.util.Map
    public Object get(Object obj) {
        if (!(obj instanceof Parameter)) {
            return null;
        }
        int i = ((ParameterImpl) (Parameter) obj).index;
        Object value = this.values[i];
        // A stored null and an unsupplied argument both come back as null; only containsKey tells
        // them apart.
        if (value != Absent.sentinel) {
            return value;
        }
        return null;
    }

    @Override // kotlin.collections.AbstractMutableMap
    public Set<Map.Entry<Parameter, Object>> getEntries() {
        Object[] objArr = this.values;
        Iterable<Parameter> iterable = this.parameterKeys;
        // Initial capacity is the key list's size, or 10 when the keys are not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Object obj : iterable) {
            int i2 = i + 1;
            // Guards against the running index wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            arrayList.add(new AbstractMap.SimpleEntry((Parameter) obj, objArr[i]));
            i = i2;
        }
        // Only parameters that received a value are listed.
        LinkedHashSet set = new LinkedHashSet();
        // Example: keys [a, b, c] with values [1, sentinel, 3] give the entries a=1 and c=3, kept
        // in key order because the set is linked.
        for (Object obj : arrayList) {
            if (((AbstractMap.SimpleEntry) obj).getValue() != Absent.sentinel) {
                set.add(obj);
            }
        }
        return set;
    }

    @Override // java.util.Map
    public Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof Parameter)) {
            return obj2;
        }
        return super.getOrDefault((Parameter) obj, obj2);
    }

    @Override // java.util.Map
    public Object put(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((Parameter) obj, "key");
        return null;
    }

    @Override // java.util.Map
    public Object remove(Object obj) {
        if (!(obj instanceof Parameter)) {
            return null;
        }
        return super.remove((Parameter) obj);
    }

    @Override // java.util.Map
    public boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof Parameter)) {
            return false;
        }
        return super.remove((Parameter) obj, obj2);
    }
}
