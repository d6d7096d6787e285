/*
 * Packs eleven one-argument functions into one Lambda class, chosen by tag and shared as
 * constants. Some test their argument: always true, false check, null check. Some unwrap an
 * EvalContext. The rest read a Map.Entry whose value is a QueryState or a Boolean. A caller must
 * pass the type the chosen tag casts to, or a ClassCastException results.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

public final class PredicateFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public PredicateFunction(int i1, int i2) {
        // i1 is the arity given to Lambda, 1 for every shared instance; i2 picks the branch in
        // invoke.
        super(i1);
        this.tag = i2;
    }

    public static final PredicateFunction ALWAYS_TRUE = new PredicateFunction(1, 0);
    public static final PredicateFunction IDENTITY = new PredicateFunction(1, 1);
    public static final PredicateFunction IS_FALSE = new PredicateFunction(1, 2);
    public static final PredicateFunction IS_NULL = new PredicateFunction(1, 3);
    public static final PredicateFunction CONTEXT_VALUE = new PredicateFunction(1, 4);
    public static final PredicateFunction RETURN_NULL = new PredicateFunction(1, 5);
    public static final PredicateFunction ENTRY_RESULT = new PredicateFunction(1, 6);
    public static final PredicateFunction ENTRY_KEY = new PredicateFunction(1, 7);
    public static final PredicateFunction ENTRY_VALUE_NOT_EMPTY = new PredicateFunction(1, 8);
    public static final PredicateFunction ENTRY_BOOLEAN_VALUE = new PredicateFunction(1, 9);
    public static final PredicateFunction ENTRY_KEY_FALLBACK = new PredicateFunction(1, 10);

    public final int tag;

    public final Object invoke(Object obj) {
        switch (tag) {
            case 0:
                return true;
            case 1:
                return obj;
            case 2:
                Boolean bool = (Boolean) obj;
                // Only a non-null false gives true; null gives false.
                return Boolean.valueOf(bool != null && !bool.booleanValue());
            case 3:
                return Boolean.valueOf(obj == null);
            case 4:
                return ((EvalContext) obj).value;
            case 5:
                EvalContext context = (EvalContext) obj;
                // The cast still runs, so an argument that is not an EvalContext throws before
                // null is returned.
                return null;
            case 6:
                // Reads the boolean held in the entry's QueryState result.
                return ((QueryState) ((Map.Entry) obj).getValue()).result.result;
            case 7:
                return (String) ((Map.Entry) obj).getKey();
            case 8:
                // True when the entry's QueryState has at least one activation.
                return !((QueryState) ((Map.Entry) obj).getValue()).activations.isEmpty();
            case 9:
                return (Boolean) ((Map.Entry) obj).getValue();
            // Tag 10 and any unknown tag return the entry key, the same as tag 7.
            default:
                return (String) ((Map.Entry) obj).getKey();
        }
    }
}
