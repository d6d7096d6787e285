/*
 * Emits a range of Long values, one per run() call, from the start value up to and including the
 * end value, then completes. With start 3 and end 5, three calls emit 3, 4 and 5, and the third
 * call also disposes and completes.
 */
package io.reactivex.internal.operators.observable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class j3 extends AtomicReference implements io.reactivex.disposables.b, Runnable {
    // Downstream observer
    public final io.reactivex.s b;
    // Next value to emit
    public long d;
    // Last value to emit
    public final long c;

    public j3(io.reactivex.s downstream, long start, long end) {
        this.b = downstream;
        this.d = start;
        this.c = end;
    }

    @Override // io.reactivex.disposables.b
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Once disposed, further calls emit nothing.
        if (get() == DisposableHelper.DISPOSED) {
            return;
        }
        long value = this.d;
        this.b.onNext(Long.valueOf(value));
        if (value == this.c) {
            DisposableHelper.dispose(this);
            this.b.onComplete();
            return;
        }
        this.d = value + 1;
    }
}
