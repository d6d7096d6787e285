package net.sydalor.android.crash;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

/**
 * The crash shield of the social SDK's instrumented code, called with the guarded object (or its
 * class) first: a guarded object that once threw is skipped from then on, and what it throws is
 * handed to the SDK's crash shield instead of escaping.
 */
public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isCrashing(Object guarded) {
        return CrashShieldHandler.isObjectCrashing(guarded);
    }

    public static boolean isObjectCrashing(Object guarded) {
        return CrashShieldHandler.isObjectCrashing(guarded);
    }

    public static boolean isDisabled(Object guarded) {
        return CrashShieldHandler.isObjectCrashing(guarded);
    }

    public static void handleThrowable(Object guarded, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, guarded);
    }

    public static void handleCrash(Object guarded, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, guarded);
    }

    public static void report(Object guarded, Throwable throwable) {
        CrashShieldHandler.handleThrowable(throwable, guarded);
    }
}
