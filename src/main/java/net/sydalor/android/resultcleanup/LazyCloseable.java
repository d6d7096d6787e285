/*
 * Guards at most one live Closeable, built on demand from factory and torn down on request.
 * Creation in LazyCloseableActions.accept and closeCurrent both lock this instance, so a close
 * followed by a new event yields a fresh instance. close() shuts the current one without locking
 * or clearing the field.
 */
package net.sydalor.android.resultcleanup;

import io.reactivex.subjects.d;

import java.io.Closeable;

import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.coroutine2.StartupStepProvider;

public final class LazyCloseable implements Closeable {
    public Closeable closeable;
    public final ConfigProviderImpl source;
    public StartupStepProvider factory;
    public final d trimEvents = new d();
    public final d closeEvents = new d();

    public LazyCloseable(ConfigProviderImpl configProviderImpl) {
        this.source = configProviderImpl;
    }

    public final void closeCurrent() {
        synchronized (this) {
            try {
                Closeable closeable = this.closeable;
                if (closeable != null) {
                    closeable.close();
                }
                // Clearing the reference lets the next accept build a new Closeable. The step is
                // skipped if close throws, leaving the old one in place.
                this.closeable = null;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final void close() {
        try {
            Closeable closeable = this.closeable;
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
