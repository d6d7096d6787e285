/*
 * A ListenableFuture whose state lives in a CompleterFuture delegate, while the TaskRequest that
 * created it is held only weakly. Listener registration, waiting, isDone and toString all forward
 * to the delegate. A successful cancel also clears the completer's tag and future and completes
 * its cancellationFuture.
 */
package net.sydalor.android.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFuture implements ListenableFuture {

    public final CompleterFuture delegate;
    public final WeakReference completerRef;

    public WeakFuture(TaskRequest completer) {
        // The delegate gets this as its wrapper before the weak reference is set. CompleterFuture
        // reads completerRef only later, in describeTag.
        this.delegate = new CompleterFuture(this);
        this.completerRef = new WeakReference(completer);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The completer is read before cancelling, and cleanup runs only if it is still reachable
        // and the cancel actually succeeded.
        TaskRequest completer = (TaskRequest)completerRef.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        if (cancelled && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final boolean isCancelled() {
        // Reads the delegate's stored value directly: the future counts as cancelled exactly when
        // that value is a Cancellation.
        return delegate.value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }
}
