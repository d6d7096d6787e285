/*
 * Bundles five collaborators used for alias storage into one immutable holder: a consent handler,
 * config provider, session manager, error logger and logger. AliasModuleProvider builds this
 * holder for kind 0.
 */
package net.sydalor.android.identification;

import net.sydalor.android.config2.ConfigProvider;
import net.sydalor.android.gpp.ConsentHandler;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tracking.SessionManager;

public final class AliasStorageDependencies {
    public final ConsentHandler aaidProvider;
    public final ConfigProvider configProvider;
    public final ErrorLogger errorReporter;
    public final LogTree logger;
    public final SessionManager sessionIdProvider;

    public AliasStorageDependencies(ConsentHandler aaidProvider, ConfigProvider configProvider, SessionManager sessionIdProvider, ErrorLogger errorReporter, LogTree logger) {
        // Arguments are checked in parameter order, so the first null one is reported by its name.
        // For example, a null config provider fails with "configProvider" even if later arguments
        // are also null.
        Intrinsics.checkNotNullParameter(aaidProvider, "aaidProvider");
        Intrinsics.checkNotNullParameter(configProvider, "configProvider");
        Intrinsics.checkNotNullParameter(sessionIdProvider, "sessionIdProvider");
        Intrinsics.checkNotNullParameter(errorReporter, "errorReporter");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.aaidProvider = aaidProvider;
        this.configProvider = configProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.errorReporter = errorReporter;
        this.logger = logger;
    }
}
