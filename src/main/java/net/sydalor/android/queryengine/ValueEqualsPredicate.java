package net.sydalor.android.queryengine;

import net.sydalor.android.ar0.Intrinsics;
import net.sydalor.android.ar0.Lambda;
import net.sydalor.android.interpreter.QString;
import net.sydalor.android.zq0.Function1;

/**
 * Checks whether the string form of a value equals the QString value. Both switch branches do the
 * same thing.
 */
public final class ValueEqualsPredicate extends Lambda implements Function1 {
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
                return Boolean.valueOf(Intrinsics.b(PathValueResolver.asString(this.resolver, obj), this.thirdProperty.value));
            default:
                return Boolean.valueOf(Intrinsics.b(PathValueResolver.asString(this.resolver, obj), this.thirdProperty.value));
        }
    }
}
