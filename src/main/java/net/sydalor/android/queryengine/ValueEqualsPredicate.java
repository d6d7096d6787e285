/*
 * Resolves its argument to a string through PathValueResolver.asString and tests that string for
 * equality with the stored QString value.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.sydalor.android.interpreter.QString;
import kotlin.jvm.functions.Function1;

public final class ValueEqualsPredicate extends Lambda implements Function1 {
    /**
     * Mode selector, though every value yields the same comparison.
     */
    public final int switching_field;
    public final PathValueResolver resolver;
    public final QString thirdProperty;

    public ValueEqualsPredicate(PathValueResolver pathValueResolver, QString qString, int i) {
        super(1);
        this.switching_field = i;
        this.resolver = pathValueResolver;
        this.thirdProperty = qString;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                // A null resolved string matches only a null stored value, and the match is
                // case-sensitive.
                return Boolean.valueOf(Intrinsics.areEqual(PathValueResolver.asString(this.resolver, obj), this.thirdProperty.value));
            default:
                return Boolean.valueOf(Intrinsics.areEqual(PathValueResolver.asString(this.resolver, obj), this.thirdProperty.value));
        }
    }
}
