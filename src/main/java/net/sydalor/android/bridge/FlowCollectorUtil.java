package net.sydalor.android.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.ReflectJvmMapping;

/**
 * The Java members behind Kotlin callables, for the accessibility checks of the reflection code:
 * the backing field of a property and the method of a function.
 */
public final class FlowCollectorUtil {
    private FlowCollectorUtil() {
    }

    /** The property's backing field, or null when it has none. */
    public static Field javaFieldOf(KProperty<?> property) {
        return ReflectJvmMapping.getJavaField(property);
    }

    /** The function's method, or null when it is a constructor or has none. */
    public static Method javaMethodOf(KFunction<?> function) {
        return ReflectJvmMapping.getJavaMethod(function);
    }

    /**
     * The numeric user id a comments user's uuid carries in its last 48 bits (its last group of
     * hex digits), as a comment row compares the comment's author with the signed-in user's id.
     */
    public static Long toUserId(java.util.UUID uuid) {
        return Long.valueOf(uuid.getLeastSignificantBits() & 0xFFFFFFFFFFFFL);
    }
}
