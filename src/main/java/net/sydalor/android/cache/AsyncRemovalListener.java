/*
 * Wraps a cache removal listener together with an executor, and on each removal passes the
 * executor, the wrapped listener and the notification to a Guava RemovalListeners helper instead
 * of calling the listener directly.
 */
package net.sydalor.android.cache;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class AsyncRemovalListener implements RemovalListener {
    public final Executor executor;
    public final RemovalListener listener;

    public AsyncRemovalListener(RemovalListener removalListener, Executor executor) {
        this.executor = executor;
        this.listener = removalListener;
    }

    @Override
    public final void onRemoval(RemovalNotification removalNotification) {
        RemovalListeners.b(this.executor, this.listener, removalNotification);
    }
}
