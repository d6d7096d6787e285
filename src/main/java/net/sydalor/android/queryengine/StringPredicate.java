/*
 * Compares a value, converted through PathValueResolver, against an expected string, with the tag
 * choosing the test. Tags 0, 2 and 6 test equality. Tags 7 and 3 test equality but give false for
 * a value that converts to null. Tags 8 and 4 test inequality. Tag 5 and the default test
 * case-insensitive containment. Tag 1 asks the resolver whether any part of the value matches a
 * tag-0 equality predicate. The two constructors differ only in argument order.
 */
package net.sydalor.android.queryengine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public StringPredicate(String str, PathValueResolver pathValueResolver, int i) {
        super(1);
        this.tag = i;
        this.expected = str;
        this.resolver = pathValueResolver;
    }

    public StringPredicate(PathValueResolver pathValueResolver, String str, int i) {
        super(1);
        this.tag = i;
        this.resolver = pathValueResolver;
        this.expected = str;
    }

    /**
     * Fixed at construction; selects the comparison that invoke runs.
     */
    public final int tag;

    @Override
    public final Object invoke(Object obj) {
        switch (tag) {
            case 0:
                return Intrinsics.areEqual(PathValueResolver.asString(resolver, obj), expected);
            case 1:
                // A null value never matches here, so anyMatch only sees a non-null value.
                if (obj != null) {
                    // anyMatch gets a tag-0 predicate with the same resolver and expected string
                    // to apply to the value.
                    return PathValueResolver.anyMatch(resolver, obj, new StringPredicate(resolver, expected, 0));
                }
                return false;
            case 2:
                return Intrinsics.areEqual(PathValueResolver.asString(resolver, obj), expected);
            case 3:
                String str = expected;
                if (obj != null) {
                    String asString = PathValueResolver.asString(resolver, obj);
                    if (asString != null) {
                        return asString.equals(str);
                    }
                    return false;
                }
                // A null value matches only a null expected string.
                return Intrinsics.areEqual(obj, str);
            case 4:
                String str2 = expected;
                if (obj != null) {
                    String asString2 = PathValueResolver.asString(resolver, obj);
                    if (asString2 != null) {
                        // E.g. expected "a" and a value that converts to "b" gives true.
                        return !asString2.equals(str2);
                    }
                    return true;
                } else if (Intrinsics.areEqual(obj, str2)) {
                    return false;
                } else {
                    return true;
                }
            case 5:
                String str3 = expected;
                Boolean bool = null;
                // A null expected string gives false before the value is converted.
                if (str3 != null) {
                    String asString3 = PathValueResolver.asString(resolver, obj);
                    if (asString3 != null) {
                        // Tags 5 and 9 run StringsKt.contains with ignore-case true; a null expected or null
                        // resolved string gives false.
                        bool = StringsKt.contains(asString3, str3, true);
                    }
                    if (bool != null) {
                        return Boolean.valueOf(bool.booleanValue());
                    }
                    return false;
                }
                return false;
            case 6:
                return Intrinsics.areEqual(PathValueResolver.asString(resolver, obj), expected);
            case 7:
                String asString4 = PathValueResolver.asString(resolver, obj);
                if (asString4 != null) {
                    return asString4.equals(expected);
                }
                return false;
            case 8:
                // Unlike tag 4, a null value is still passed to asString here.
                return Boolean.valueOf(!Intrinsics.areEqual(PathValueResolver.asString(resolver, obj), expected));
            default:
                String str4 = expected;
                Boolean bool2 = null;
                if (str4 != null) {
                    String asString5 = PathValueResolver.asString(resolver, obj);
                    if (asString5 != null) {
                        // Same containment test as tag 5; e.g. expected "ab" matches a value that
                        // converts to "xABy".
                        bool2 = StringsKt.contains(asString5, str4, true);
                    }
                    if (bool2 != null) {
                        return Boolean.valueOf(bool2.booleanValue());
                    }
                    return false;
                }
                return false;
        }
    }

    public final PathValueResolver resolver;
    public final String expected;
}
