package net.sydalor.android.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks of the Compose code and the DI providers: a parameter or provided value must not be
 * null, and a failed check throws IllegalArgumentException or IllegalStateException with its
 * message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static <T> T checkNotNullFromProvides(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
