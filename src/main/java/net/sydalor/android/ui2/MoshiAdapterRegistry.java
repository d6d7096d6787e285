/*
 * Keeps one ArrayList and a count that serve three uses. It is a list of adapter factories, where
 * addAdapters turns an object's @ToJson and @FromJson methods into AdapterMethod wrappers and
 * inserts one AdapterMethodsFactory at position count. It is a list that can be replaced
 * wholesale, capped at count. It is also a stack of StackEntry, where append, pop and get treat
 * count as the top. All of these share items and count, and only getAdapters and replaceAll are
 * synchronized.
 */
package net.sydalor.android.ui2;

import android.util.Log;

import com.google.android.gms.internal.ads.zzawp;
import com.google.android.gms.internal.ads.zzawq;
import com.squareup.moshi.JsonAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.sydalor.android.ads.StackEntry;
import net.sydalor.android.json.AdapterFactory;
import net.sydalor.android.json.AdapterMethod;
import net.sydalor.android.json.AdapterMethodsFactory;
import net.sydalor.android.json.DelegatingAdapterMethod;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import net.sydalor.android.json.SimpleAdapterMethod;
import com.squareup.moshi.ToJson;
import net.sydalor.android.jsonutil.JsonUtil;
import net.sydalor.android.support.ClassListReader;

public final class MoshiAdapterRegistry {

    /**
     * Backing storage for factories or stack entries; it may still hold slots past count, which
     * append overwrites in place.
     */
    public ArrayList items;
    /**
     * Insertion point for addAdapter, cap for replaceAll, and stack top for append, pop and
     * indexFor.
     */
    public int count;

    /**
     * Mode 3 starts count at 128; every other mode starts it at 0, with an empty list either way.
     */
    public MoshiAdapterRegistry(int mode) {
        switch (mode) {
            case 3:
                items = new ArrayList<>();
                count = 128;
                return;
            case 5:
                items = new ArrayList<>();
                count = 0;
                return;
            default:
                items = new ArrayList<>();
                count = 0;
                return;
        }
    }

    /**
     * Walks the adapter's class chain, classifies each annotated method by its signature, rejects
     * duplicates per direction, and registers all the methods found as one factory.
     */
    public final void addAdapters(Object adapter) {
        ArrayList toJsonMethods = new ArrayList<>();
        ArrayList fromJsonMethods = new ArrayList<>();
        // Stops before Object, so inherited methods are scanned but Object's are not; an adapter
        // whose class is Object finds nothing and fails below.
        for (Class cls = adapter.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                boolean isToJson = method.isAnnotationPresent(ToJson.class);
                Class<Void> voidType = void.class;
                if (isToJson) {
                    // Lets private or package-private adapter methods be invoked reflectively
                    // later.
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethod adapterMethod;
                    // Leaving this block by break resolved means the delegating form matched;
                    // falling out of its bottom means the single-argument form did.
                    resolved: {
                        // Delegating form: JsonWriter first, the value second and a void return,
                        // e.g. (JsonWriter, Point, JsonAdapter<String>) qualifies.
                        if (genericParameterTypes.length >= 2
                                && genericParameterTypes[0] == JsonWriter.class
                                && genericReturnType == voidType) {
                            int length = genericParameterTypes.length;
                            int i = 2;
                            while (true) {
                                if (i >= length) {
                                    Set qualifiers = JsonUtil.jsonAnnotations(parameterAnnotations[1]);
                                    // Serialized type and qualifiers come from the value
                                    // parameter; the 2 matches the loop's first delegate index,
                                    // and the trailing 0 here versus 1 in the @FromJson branch
                                    // marks the direction.
                                    adapterMethod = new DelegatingAdapterMethod(genericParameterTypes[1], qualifiers, adapter, method,
                                            genericParameterTypes.length, 2, true, 0);
                                    break resolved;
                                }
                                Type type = genericParameterTypes[i];
                                // Every parameter after the value must be a delegate JsonAdapter
                                if (!(type instanceof ParameterizedType)
                                        || ((ParameterizedType) type).getRawType() != JsonAdapter.class) {
                                    // Leaves only the while loop, so the method is re-checked
                                    // against the single-argument form and, having two or more
                                    // parameters, is rejected.
                                    break;
                                }
                                i++;
                            }
                        }
                        // Anything other than exactly one parameter with a non-void return is
                        // rejected, e.g. a void toJson(Point) or a method with no parameters.
                        if (genericParameterTypes.length != 1 || genericReturnType == voidType) {
                            throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                        }
                        Set noAnnotations = JsonUtil.NO_ANNOTATIONS;
                        Set methodQualifiers = JsonUtil.jsonAnnotations(method.getAnnotations());
                        Set parameterQualifiers = JsonUtil.jsonAnnotations(parameterAnnotations[0]);
                        Annotation[] annotations = parameterAnnotations[0];
                        int length = annotations.length;
                        int i = 0;
                        boolean nullable;
                        // Nullability is detected by an annotation whose simple name is Nullable,
                        // from any package.
                        while (true) {
                            if (i >= length) {
                                nullable = false;
                                break;
                            }
                            if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
                                nullable = true;
                                break;
                            }
                            i++;
                        }
                        // Value type and qualifiers come from the sole parameter; method-level
                        // qualifiers are also passed along with the return type.
                        adapterMethod = new SimpleAdapterMethod(genericParameterTypes[0], parameterQualifiers, adapter, method,
                                genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType, parameterQualifiers, methodQualifiers, 0);
                    }
                    // A match already in this direction's list for the same type and qualifier set
                    // is reported, with both methods named.
                    AdapterMethod conflicting = AdapterMethodsFactory.get(toJsonMethods, adapterMethod.type, adapterMethod.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException("Conflicting @ToJson methods:\n    " + conflicting.method + "\n    " + adapterMethod.method);
                    }
                    toJsonMethods.add(adapterMethod);
                }
                // Checked independently of @ToJson, so one method carrying both annotations is
                // registered in both lists.
                if (method.isAnnotationPresent(FromJson.class)) {
                    method.setAccessible(true);
                    Type genericReturnType = method.getGenericReturnType();
                    Set noAnnotations = JsonUtil.NO_ANNOTATIONS;
                    Set methodQualifiers = JsonUtil.jsonAnnotations(method.getAnnotations());
                    Type[] genericParameterTypes = method.getGenericParameterTypes();
                    Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                    AdapterMethod adapterMethod;
                    resolved: {
                        // Delegating form: JsonReader first and a non-void return; the result type
                        // and the method's annotations define what it reads.
                        if (genericParameterTypes.length >= 1
                                && genericParameterTypes[0] == JsonReader.class && genericReturnType != voidType) {
                            int length = genericParameterTypes.length;
                            int i = 1;
                            while (true) {
                                if (i >= length) {
                                    // The 1 matches the loop's first delegate index.
                                    adapterMethod = new DelegatingAdapterMethod(genericReturnType, methodQualifiers, adapter, method,
                                            genericParameterTypes.length, 1, true, 1);
                                    break resolved;
                                }
                                Type type = genericParameterTypes[i];
                                // Every parameter after the reader must be a delegate JsonAdapter
                                if (!(type instanceof ParameterizedType)
                                        || ((ParameterizedType) type).getRawType() != JsonAdapter.class) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // The single-argument form needs exactly one parameter and a non-void
                        // return; a multi-parameter method that failed the delegate check always
                        // throws here.
                        if (genericParameterTypes.length != 1 || genericReturnType == voidType) {
                            throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                        }
                        Set parameterQualifiers = JsonUtil.jsonAnnotations(parameterAnnotations[0]);
                        Annotation[] annotations = parameterAnnotations[0];
                        int length = annotations.length;
                        int i = 0;
                        boolean nullable;
                        while (true) {
                            if (i >= length) {
                                nullable = false;
                                break;
                            }
                            if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
                                nullable = true;
                                break;
                            }
                            i++;
                        }
                        // Result type and method qualifiers key the conversion, while the
                        // parameter's qualifiers and nullability describe the input.
                        adapterMethod = new SimpleAdapterMethod(genericReturnType, methodQualifiers, adapter, method,
                                genericParameterTypes.length, nullable, genericParameterTypes, genericReturnType, parameterQualifiers, methodQualifiers, 1);
                    }
                    // Duplicate result types with equal qualifiers across @FromJson methods are
                    // rejected here.
                    AdapterMethod conflicting = AdapterMethodsFactory.get(fromJsonMethods, adapterMethod.type, adapterMethod.annotations);
                    if (conflicting != null) {
                        throw new IllegalArgumentException("Conflicting @FromJson methods:\n    " + conflicting.method + "\n    " + adapterMethod.method);
                    }
                    fromJsonMethods.add(adapterMethod);
                }
            }
        }
        // An object with no annotated methods anywhere in its class chain is rejected rather than
        // adding an empty factory.
        if (toJsonMethods.isEmpty() && fromJsonMethods.isEmpty()) {
            throw new IllegalArgumentException("Expected at least one @ToJson or @FromJson method on ".concat(adapter.getClass().getName()));
        }
        addAdapter(new AdapterMethodsFactory(toJsonMethods, fromJsonMethods));
    }

    /**
     * Inserts at count and then increments, so successive factories keep their call order and stay
     * ahead of any elements past count.
     */
    public final void addAdapter(AdapterFactory factory) {
        this.items.add(this.count++, factory);
    }

    /**
     * Returns a read-only snapshot; later changes to items do not show through it.
     */
    public final synchronized List getAdapters() {
        return Collections.unmodifiableList(new ArrayList<>(this.items));
    }

    /**
     * Replaces every element but leaves count unchanged; a list longer than count is cut to its
     * first count entries after a warning, e.g. 200 entries with count 128 keeps 128.
     */
    public final synchronized boolean replaceAll(List list) {
        this.items.clear();
        if (list.size() > this.count) {
            Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + this.count, null);
            list = list.subList(0, this.count);
        }
        return this.items.addAll(list);
    }

    /**
     * Maps l to a list position using separate formulas for non-negative and negative l, then
     * requires the result to lie in [0, count).
     */
    public final int indexFor(long l) {
        try {
            int[] values = {2001100545, 2130723407, 140753313, -149863858, -2003236720, 202391198, 23353437, 1141616124,
                    84353895};
            int i = values[0];
            int i1 = values[1];
            int i2 = values[2];
            int i3 = values[3];
            int i4 = values[4];
            int i5 = values[5];
            int i6 = values[6];
            int i7 = values[7];
            int mixed = ClassListReader.mix(i1 & ~i | i2, i & i3 | i4, i5, i6);
            int i8 = i7 % 84353895;
            long[] longValues = {269441500L, 1994078854L, 158128940L, -158130045L, -1992289935L, 556430036L, 8936987L,
                    2147469841L, 438792350L};
            long l1 = longValues[0];
            long l2 = longValues[1];
            long l3 = longValues[2];
            long l4 = longValues[3];
            long l5 = longValues[4];
            long l6 = longValues[5];
            long l7 = longValues[6];
            long l8 = longValues[7];
            long l9 = (~l1 & l2 | l3) + (l1 & l4 | l5) - l6 + l7;
            long l10 = l8 % 438792350L;
            long index;
            if (l >= 0L) {
                index = this.count + (mixed ^ i8) - l;
            } else {
                index = (l9 ^ l10) + -l;
            }
            // Out-of-range positions throw zzawp instead of reaching the list, e.g. any index
            // equal to count.
            if (index < 0L || index >= this.count) {
                throw new zzawp();
            }
            return (int) index;
        } catch (Throwable thrown) {
            // Rethrows whatever was caught unchanged, including checked exceptions, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pushes entry at position count after a capacity check derived from the constants below,
     * failing with zzawq once count has reached that capacity.
     */
    public final void append(StackEntry entry) {
        try {
            int[] values = {524133589, 740889625, 408955079, 621796408, 24562149, 1207357565, 297783268, 1066077375,
                    937558955};
            int i = values[0];
            int i1 = values[1];
            int i2 = values[2];
            int i3 = values[3];
            int i4 = values[4];
            int i5 = values[5];
            int i6 = values[6];
            int i7 = values[7];
            int mixed = ClassListReader.mix(i1 & ~i | i2, i & i3 | i4, i5, i6);
            int i8 = i7 % 937558955;
            int count = this.count;
            if (count >= (i8 ^ mixed)) {
                throw new zzawq();
            }
            ArrayList list = this.items;
            // When slots past count still exist from earlier pushes, the slot at count is
            // overwritten instead of growing the list.
            if (count == list.size()) {
                list.add(entry);
            } else {
                list.set(this.count, entry);
            }
            this.count++;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rejects an empty stack, then reads the slot at count plus a derived step, clears that slot
     * with null so the list stops referencing the entry, and moves count by the same step.
     */
    public final StackEntry pop() {
        try {
            int[] values = {91119157, 1459677288, 586253619, -183145911, -1567288443, 919325394, 146725508, 787086305,
                    459541652};
            int i = values[0];
            int i1 = values[1];
            int i2 = values[2];
            int i3 = values[3];
            int i4 = values[4];
            int i5 = values[5];
            int i6 = values[6];
            int i7 = values[7];
            int mixed = ClassListReader.mix(i1 & ~i | i2, i & i3 | i4, i5, i6);
            int i8 = i7 % 459541652;
            int count = this.count;
            if (count <= 0) {
                throw new zzawp();
            }
            int step = i8 ^ mixed;
            ArrayList list = this.items;
            StackEntry entry = (StackEntry) list.get(count + step);
            list.set(this.count + step, null);
            this.count += step;
            return entry;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches the entry at the position indexFor derives, sharing its range check and exceptions.
     */
    public final StackEntry get(long l) {
        return (StackEntry) this.items.get(indexFor(l));
    }

    /**
     * Leaves count at its default of 0, matching every constructor mode except 3.
     */
    public MoshiAdapterRegistry() {
        items = new ArrayList<>();
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable escapes without a throws clause;
     * the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
