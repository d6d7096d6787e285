/*
 * Immutable holder for two generic values, an untyped extra and a Pair2 scope. Equality and
 * hashing cover all four fields. key, value and extra may be null, but scope is used directly, so
 * it must be non-null for equals and hashCode. toString prints "(key, value, extra, scope)".
 */
package net.sydalor.android.option;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.util.Pair2;

/**
 * Represents a tuple of four elements.
 */
public final class Tuple4<A, B> {
    public final A key;

    public final B value;

    public final Object extra;

    public final Pair2 scope;

    /**
     * No null checks are done, so a null scope is accepted here and only fails later.
     */
    public Tuple4(A key, B value, Object extra, Pair2 scope) {

        this.key = key;
        this.value = value;
        this.extra = extra;
        this.scope = scope;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The check ignores type arguments, so tuples with equal fields are equal whatever A and B
        // are.
        if (other instanceof Tuple4) {
            Tuple4<?, ?> tuple4 = (Tuple4<?, ?>) other;
            if (Intrinsics.areEqual(key, tuple4.key)
                    && Intrinsics.areEqual(value, tuple4.value)
                    && Intrinsics.areEqual(extra, tuple4.extra)) {
                // scope is compared last, and only after the first three fields have matched.
                if (scope.equals(tuple4.scope)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = key;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = value;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = extra;
        // A null key, value and extra each add 0, so the hash is then just scope's hash.
        return scope.hashCode() + ((hashCode2 + (obj3 != null ? obj3.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Each field is appended with StringBuilder.append, so a null prints as "null".
        Object obj = key;
        Object obj2 = value;
        Object obj3 = extra;
        Pair2 pair = scope;
        StringBuilder sb = new StringBuilder("(");
        sb.append(obj);
        sb.append(", ");
        sb.append(obj2);
        sb.append(", ");
        sb.append(obj3);
        sb.append(", ");
        sb.append(pair);
        sb.append(")");
        return sb.toString();
    }
}
