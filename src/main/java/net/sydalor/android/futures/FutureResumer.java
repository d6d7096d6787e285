/*
 * Moves a Guava ListenableFuture's outcome into a Kotlin coroutine continuation. When run, it
 * resumes the continuation with the value, resumes it with a failure built from the
 * ExecutionException's cause, or cancels it if the future was cancelled. Mode 0 reads through
 * Futures.getDone, which expects the future to be done already. Any other mode blocks in
 * future.get until a result arrives.
 */
package net.sydalor.android.futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class FutureResumer implements Runnable {
    public final ListenableFuture future;
    public final kotlinx.coroutines.CancellableContinuation continuation;
    /**
     * Picks how run reads the future: 0 takes the getDone path, and any other value takes the
     * blocking get loop.
     */
    public final int mode;

    public FutureResumer(ListenableFuture future, kotlinx.coroutines.CancellableContinuation continuation, int mode) {
        this.mode = mode;
        this.future = future;
        this.continuation = continuation;
    }

    // Hands the future's outcome to the continuation, or cancels it when the future was cancelled.
    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                if (future.isCancelled()) {
                    continuation.cancel(null);
                    break;
                }
                try {
                    // The raw value is passed to resumeWith, which Kotlin's Result treats as a
                    // success, while createFailure below marks the error case.
                    this.continuation.resumeWith(Futures.getDone(future));
                } catch (ExecutionException ex) {
                    Throwable throwable = ex.getCause();
                    if (throwable == null) {
                        // A missing cause throws a NullPointerException rather than resuming the
                        // continuation with no error.
                        Intrinsics.throwJavaNpe();
                        throw null;
                    }
                    this.continuation.resumeWith(ResultKt.createFailure(throwable));
                }
                break;
            default:
                if (future.isCancelled()) {
                    continuation.cancel(null);
                    return;
                }

                boolean interrupted = false;

                try {
                    Object result;
                    try {
                        // Waits without giving up on interrupts; the interrupt flag is restored afterwards.
                        while (true) {
                            try {
                                result = future.get();
                                break;
                            } catch (InterruptedException e) {
                                interrupted = true;
                            }
                        }
                    } finally {
                        // This runs in finally, so the interrupt flag is set again even when get
                        // ends by throwing an ExecutionException.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    this.continuation.resumeWith(result);
                } catch (ExecutionException ex) {
                    Throwable throwable = ex.getCause();
                    // checkNotNull throws when the cause is null, the same as mode 0, instead of
                    // resuming with a null failure.
                    Intrinsics.checkNotNull(throwable);
                    this.continuation.resumeWith(ResultKt.createFailure(throwable));
                }
                break;
        }
    }

}
