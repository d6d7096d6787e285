/*
 * Looks up, once at class load, Throwable's public addSuppressed and getSuppressed methods by
 * reflection and keeps them in static fields. Each field stays null when no matching method is
 * found.
 */
package net.sydalor.android.throwable;

import java.lang.reflect.Method;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppressionMethods {
    public static final Method addSuppressedMethod;
    public static final Method getSuppressedMethod;

    static {
        int n;
        Method[] methodArray = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methodArray);
        Method method = null;
        int n2 = methodArray.length;
        for (n = 0; n < n2; ++n) {
            Method method2 = methodArray[n];
            if (!Intrinsics.areEqual(method2.getName(), "addSuppressed")) continue;
            Class[] parameterTypes = method2.getParameterTypes();
            Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
            // addSuppressed is accepted only when it takes exactly one parameter of type
            // Throwable. singleOrNull returns null for zero or several parameters, so the
            // comparison fails in those cases.
            if (!Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) continue;
            method = method2;
            break;
        }
        addSuppressedMethod = method;
        method = null;
        n2 = methodArray.length;
        // The same method array is scanned a second time for getSuppressed.
        for (n = 0; n < n2; ++n) {
            Method method3 = methodArray[n];
            // getSuppressed is matched by name alone, and the first public method with that name
            // wins.
            if (!Intrinsics.areEqual(method3.getName(), "getSuppressed")) continue;
            method = method3;
            break;
        }
        getSuppressedMethod = method;
    }
}
