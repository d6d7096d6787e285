/*
 * ErrorLogger that discards every report; it rejects only a null message, and it neither checks
 * nor uses the throwable.
 */
package net.sydalor.android.storage;

import net.sydalor.android.log.ErrorLogger;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpErrorReporter implements ErrorLogger {
    @Override
    public final void log(String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
