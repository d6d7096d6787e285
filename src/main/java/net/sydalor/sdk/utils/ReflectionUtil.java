/*
 * Reflection helpers that search an object graph for string values carrying the ntv.DFP marker.
 * getAllFields gathers the fields a class declares plus those of each superclass and caches the
 * list by class name. collectPathTargetValuesBFS reads each given field of an object, keeps marked
 * String or String[] values, and descends into other non-primitive field values by way of
 * getAllFields. A set of visited class names is shared across the recursion, which stops revisits
 * and cycles.
 */
package net.sydalor.sdk.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public abstract class ReflectionUtil {
    /**
     * Keyed by Class.getName(); a hit returns the same list instance, so changing a returned list
     * changes the cache.
     */
    public static final HashMap classFieldCache;

    static {
        new HashMap();
        classFieldCache = new HashMap();
        new HashMap();
        new HashMap();
        new HashMap();
    }

    /**
     * hashSet is updated in place, so afterwards the caller's set holds every class name that was
     * descended into.
     */
    public static ArrayList collectPathTargetValuesBFS(List list, Object obj, HashSet hashSet) {
        Object value;
        Object fieldValue;
        ArrayList results = new ArrayList();
        if (results.size() <= 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                field.setAccessible(true);
                field.setAccessible(true);
                try {
                    // A field that cannot be read is treated as null and then skipped.
                    value = field.get(obj);
                } catch (Exception unused) {
                    value = null;
                }
                // String[] values are matched on their Arrays.toString form; for example {"a",
                // "ntv.DFP=1"} becomes "[a, ntv.DFP=1]", and the whole array is added, not just
                // the matching element.
                if (field.getType().equals(String.class) || field.getType().equals(String[].class)) {
                    // Only values carrying the DFP marker are collected
                    if (value != null && (value instanceof String[] ? Arrays.toString((String[]) value) : value.toString()).contains("ntv.DFP")) {
                        results.add(value);
                    }
                } else if (!field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    try {
                        fieldValue = field.get(obj);
                    } catch (Exception unused2) {
                        fieldValue = null;
                    }
                    if (fieldValue != null) {
                        String name = fieldValue.getClass().getName();
                        // Each class is descended into only once
                        if (!hashSet.contains(name)) {
                            hashSet.add(name);
                            List<Field> allFields = getAllFields(fieldValue.getClass());
                            if (list.size() > 0) {
                                results.addAll(collectPathTargetValuesBFS(allFields, value, hashSet));
                            }
                        }
                    }
                }
            }
        }
        return results;
    }

    public static List getAllFields(Class clazz) {
        String name = clazz.getName();
        HashMap cache = classFieldCache;
        if (cache.containsKey(name)) {
            return (List) cache.get(name);
        }
        ArrayList fields = new ArrayList();
        // Superclass fields come after the class's own, and the recursion ends at a class whose
        // superclass is null.
        fields.addAll(Arrays.asList(clazz.getDeclaredFields()));
        if (clazz.getSuperclass() != null) {
            fields.addAll(getAllFields(clazz.getSuperclass()));
        }
        cache.put(name, fields);
        return fields;
    }
}
