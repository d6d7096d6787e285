/*
 * Tests whether the boolean that the resolver reads from its argument equals an expected QBoolean
 * value, and returns a boxed Boolean.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.functions.Function1;
import net.sydalor.android.interpreter.QBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EqualityPredicate extends Lambda implements Function1 {
    public final QBoolean expected;
    public final int kind;
    public final PathValueResolver resolver;

    public EqualityPredicate(PathValueResolver pathValueResolver, QBoolean qBoolean, int i) {
        super(1);
        this.kind = i;
        this.resolver = pathValueResolver;
        this.expected = qBoolean;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Both branches are identical, and the comparison is null-safe, so a null read
                // matches only a null expected value and otherwise gives false.
                return Boolean.valueOf(Intrinsics.areEqual((Object) PathValueResolver.asBoolean(this.resolver, obj), (Object) this.expected.value));
            default:
                return Boolean.valueOf(Intrinsics.areEqual((Object) PathValueResolver.asBoolean(this.resolver, obj), (Object) this.expected.value));
        }
    }
}
