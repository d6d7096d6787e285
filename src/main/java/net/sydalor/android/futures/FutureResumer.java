package net.sydalor.android.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

public final class FutureResumer implements Runnable {
    /**
     * The continuation always gets exactly one of: cancellation, the value or the failure cause.
     */
    public final ListenableFuture future;
    public final net.sydalor.android.au0.l continuation;
    public final int mode;

    public FutureResumer(ListenableFuture future, net.sydalor.android.au0.l continuation, int mode) {
        this.mode = mode;
        this.future = future;
        this.continuation = continuation;
    }

    // Hands the future's outcome to the continuation, or cancels it when the future was cancelled.
    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Checked first, so a cancelled future cancels the continuation instead of
                // resuming it.
                if (future.isCancelled()) {
                    continuation.h(null);
                    break;
                }
                try {
                    // Failures reach the continuation as the ExecutionException's cause wrapped by
                    // lx.d.y, not as the wrapper exception.
                    this.continuation.resumeWith(BaseFuture.getDone(future));
                } catch (ExecutionException ex) {
                    Throwable throwable = ex.getCause();
                    if (throwable == null) {
                        Intrinsics.throwJavaNpe();
                        throw null;
                    }
                    this.continuation.resumeWith(net.sydalor.android.lx.d.y(throwable));
                }
                break;
            // Any mode other than 0 blocks on get() until the future completes.
            default:
                if (future.isCancelled()) {
                    continuation.h(null);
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
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }

                    // Resumes only after the interrupt flag has been restored, so the continuation
                    // sees the thread's interrupt state.
                    this.continuation.resumeWith(result);
                } catch (ExecutionException ex) {
                    Throwable throwable = ex.getCause();
                    Intrinsics.checkNotNull(throwable);
                    this.continuation.resumeWith(net.sydalor.android.lx.d.y(throwable));
                }
                break;
        }
    }

}
