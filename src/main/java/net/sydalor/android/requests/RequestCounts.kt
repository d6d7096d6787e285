package net.sydalor.android.requests

import java.util.concurrent.atomic.AtomicLong
import io.reactivex.plugins.RxJavaPlugins

/**
 * The outstanding-request counter of a backpressured stream; moved out of overlay/HtmlFormatter,
 * where the obfuscated build had merged it.
 */
object RequestCounts {
    // Subtracts produced items from the outstanding request count. Long.MAX_VALUE means
    // unbounded and is never decreased. Producing more than requested is reported to
    // RxJavaPlugins.onError, and the count is stored as 0 instead of going negative. The
    // loop retries when another thread changed the value between get and compareAndSet.
    // Example: 10 requested and 4 produced leaves 6; 3 requested and 5 produced reports -2 and
    // stores 0.
    @JvmStatic
    fun requestAtomic(requested: AtomicLong, produced: Long) {
        do {
            val current = requested.get()
            if (current == Long.MAX_VALUE) {
                return
            }
            var next = current - produced
            if (next < 0L) {
                RxJavaPlugins.onError(IllegalStateException("More produced than requested: $next"))
                next = 0L
            }
        } while (!requested.compareAndSet(current, next))
    }

    // Adds n to the request count and returns the value before the addition. Example: 5 plus 3
    // stores 8 and returns 5. Once the count is Long.MAX_VALUE it stays there, and MAX_VALUE
    // is returned.
    @JvmStatic
    fun addRequested(requested: AtomicLong, n: Long): Long {
        var current: Long
        do {
            current = requested.get()
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE
            }
        } while (!requested.compareAndSet(current, addCapped(current, n)))
        return current
    }

    /** Adds two values, saturating at [Long.MAX_VALUE] on overflow. */
    @JvmStatic
    fun addCapped(first: Long, second: Long): Long {
        // A negative sum is taken as overflow, which holds only for non-negative inputs.
        // Example: Long.MAX_VALUE + 1 gives Long.MAX_VALUE.
        val sum = first + second
        return if (sum < 0L) Long.MAX_VALUE else sum
    }
}
