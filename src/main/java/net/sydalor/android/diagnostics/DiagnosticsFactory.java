package net.sydalor.android.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogManager;
import net.sydalor.android.logstore.LogFileQueue;
import net.sydalor.android.logstore.LogFileStore;

/**
 * Builds a {@link LogManager} wired to a platform provider and an HTTP sender.
 */
public final class DiagnosticsFactory {
    /**
     * Private constructor; callers use the static method or INSTANCE.
     */
    private DiagnosticsFactory() {
    }

    public static final DiagnosticsFactory INSTANCE = new DiagnosticsFactory();

    /**
     * Creates a {@link LogManager} with default components built from the supplied
     * platform provider.
     */
    public static LogManager createLogManager(LogFormatter platformProvider, LogFileFilter httpSender) {
        Intrinsics.checkNotNullParameter(platformProvider, "platformProvider");
        Intrinsics.checkNotNullParameter(httpSender, "httpSender");
        // The store and queue share the one platform provider. The nulls and 48 fill the remaining
        // LogManager parameters as shown.
        return new LogManager(
            platformProvider,
            httpSender,
            new LogFileStore(platformProvider),
            new LogFileQueue(platformProvider),
            null,
            null,
            48,
            null);
    }
}
