/*
 * Resolves its argument through PathValueResolver.asDouble and reports whether the result equals
 * the stored QDouble value.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.interpreter.QDouble;
import kotlin.jvm.functions.Function1;

public final class NumberOrderPredicate extends Lambda implements Function1 {
    /**
     * Mode selector, though 0 and every other value yield the same comparison.
     */
    public final int switching_field;
    public final PathValueResolver resolver;
    public final QDouble thirdProperty;

    public NumberOrderPredicate(PathValueResolver pathValueResolver, QDouble qDouble, int i) {
        super(1);
        this.switching_field = i;
        this.resolver = pathValueResolver;
        this.thirdProperty = qDouble;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Intrinsics.areEqual is a null-safe equals, so two nulls compare true and a
                // single null compares false.
                return Boolean.valueOf(Intrinsics.areEqual(PathValueResolver.asDouble(this.resolver, obj), this.thirdProperty.value));
            default:
                return Boolean.valueOf(Intrinsics.areEqual(PathValueResolver.asDouble(this.resolver, obj), this.thirdProperty.value));
        }
    }
}
