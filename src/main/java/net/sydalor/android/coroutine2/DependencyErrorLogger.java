/*
 * Forwards error reports to the errorReporter of the workspace's running MainEventLoop, looking it
 * up again on every log call.
 */
package net.sydalor.android.coroutine2;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.log.ErrorLogger;
import net.sydalor.android.option.Some;

public final class DependencyErrorLogger implements ErrorLogger {
    public final WorkspaceSession host;

    public DependencyErrorLogger(WorkspaceSession host) {
        this.host = host;
    }

    @Override
    public final void log(String message, Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Object dependencies;
        // The running dependency must be a MainEventLoop, or the cast on the next line throws.
        new Some(dependencies = host.getRunningDependencies().get());
        ErrorLogger errorReporter = ((MainEventLoop) dependencies).errorReporter;
        ((ErrorLogger) new Some(errorReporter).value).log(message, error);
    }
}
