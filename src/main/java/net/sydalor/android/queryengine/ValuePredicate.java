/*
 * Tests a value converted through PathValueResolver against an expected object, using
 * null-tolerant equality. Tag 0 compares as a string, 1 as a double and any other tag as a
 * boolean.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Intrinsics;

public final class ValuePredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public ValuePredicate(PathValueResolver pathValueResolver, Object obj, int i) {
        super(1);
        this.tag = i;
        this.resolver = pathValueResolver;
        this.expected = obj;
    }

    public final int tag;

    @Override
    public final Object invoke(Object obj) {
        switch (tag) {
            case 0:
                return Intrinsics.areEqual(PathValueResolver.asString(resolver, obj), expected);
            case 1:
                // expected must be a Number, or the cast throws. E.g. expected 3 matches a value
                // that converts to 3.0.
                return Intrinsics.areEqual(PathValueResolver.asDouble(resolver, obj), ((Number) expected).doubleValue());
            default:
                // The converted boolean is compared with expected as an object, so only a Boolean
                // expected can match.
                return Intrinsics.areEqual(PathValueResolver.asBoolean(resolver, obj), expected);
        }
    }

    public final PathValueResolver resolver;
    public final Object expected;
}
