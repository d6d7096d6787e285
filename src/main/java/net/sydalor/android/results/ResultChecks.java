package net.sydalor.android.results;

import kotlin.ResultKt;

/**
 * Checks of the coroutine state machines and the Hilt bases: a resumed result that holds a
 * failure is thrown, a failure is wrapped as a result value, and a false state throws.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception that the result value holds, if it holds one. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The result value that holds the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
