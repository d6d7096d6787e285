/*
 * Immutable holder for five values: three generic ones and two untyped. Every field may be null:
 * equals compares each pair with Intrinsics.areEqual, which treats two nulls as equal, and
 * hashCode counts a null as 0. The hash runs over the fields in order, multiplying by 31 at each
 * step. toString prints them as "(first, second, third, fourth, fifth)".
 */
package net.sydalor.android.option;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class Tuple5<A, B, C> {
    public final A first;

    public final B second;

    public final C third;

    public final Object fourth;

    public final Object fifth;

    /**
     * Stores each argument as it is, with no checks.
     */
    public Tuple5(A first, B second, C third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Generic types are not checked, so tuples with equal fields are equal whatever A, B and C
        // are.
        if (other instanceof Tuple5) {
            Tuple5<?, ?, ?> tuple5 = (Tuple5<?, ?, ?>) other;
            // Compares fields from first to fifth and stops at the first pair that differs.
            if (Intrinsics.areEqual(first, tuple5.first)
                    && Intrinsics.areEqual(second, tuple5.second)
                    && Intrinsics.areEqual(third, tuple5.third)
                    && Intrinsics.areEqual(fourth, tuple5.fourth)
                    && Intrinsics.areEqual(fifth, tuple5.fifth)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = first;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = third;
        int hashCode3 = (hashCode2 + (obj3 == null ? 0 : obj3.hashCode())) * 31;
        Object obj4 = fourth;
        int hashCode4 = (hashCode3 + (obj4 == null ? 0 : obj4.hashCode())) * 31;
        Object obj5 = fifth;
        return hashCode4 + (obj5 != null ? obj5.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Object obj = first;
        Object obj2 = second;
        Object obj3 = third;
        Object obj4 = fourth;
        StringBuilder sb = new StringBuilder("(");
        sb.append(obj);
        sb.append(", ");
        sb.append(obj2);
        sb.append(", ");
        sb.append(obj3);
        sb.append(", ");
        sb.append(obj4);
        sb.append(", ");
        // ToStringHelper.appendTo appends the fifth value and the closing parenthesis.
        return ToStringHelper.appendTo(sb, fifth, ')');
    }
}
