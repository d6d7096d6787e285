/*
 * Holds an atomic long that starts at 2147483647 and is set to zero by reset. Because the value is
 * atomic, threads can share it without extra locking.
 */
package net.sydalor.android.proto2;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableCounter extends Closeable2 {
    public static final ZeroMetric INITIAL_ZERO;
    public final AtomicLong counter;

    static {
        INITIAL_ZERO = new ZeroMetric(0);
    }

    public ResettableCounter() {
        super();
        // 2147483647 is Integer.MAX_VALUE, so a new counter reads that value until the first
        // reset.
        this.counter = new AtomicLong(2147483647L);
    }

    @Override  // net.sydalor.android.proto2.Closeable2
    public final void reset() {
        this.counter.set(0L);
    }
}
