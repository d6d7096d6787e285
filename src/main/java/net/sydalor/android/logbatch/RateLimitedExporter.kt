package net.sydalor.android.logbatch

import com.onesignal.logger.internal.ExportAttempt
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.random.Random

/**
 * Retries a single export with exponential backoff, random jitter, and an overall time budget.
 */
class RateLimitedExporter(
    private val policy: BackoffPolicy = BackoffPolicy(),
    private val nextRandom: () -> Double = { Random.nextDouble() },
) {
    /**
     * Attempts [send] until it succeeds, fails permanently, the attempt limit is reached, the
     * time budget is exhausted, or [scope] is cancelled or completes. Returns true only
     * if an attempt succeeded.
     */
    suspend fun attemptExport(
        scope: Job,
        send: suspend () -> ExportAttempt,
    ): Boolean {
        var currentDelayMs = policy.baseDelayMillis
        var waitedMs = 0L
        var attempt = 0
        while (true) {
            attempt += 1
            when (send()) {
                ExportAttempt.SUCCESS -> return true
                ExportAttempt.PERMANENT -> return false
                else -> Unit
            }
            // The final attempt returns without sleeping, so the budget is never spent waiting
            // after the last try.
            if (attempt >= policy.maxAttempts) return false
            if (scope.isCancelled) return false
            val remainingBudget = policy.budgetMillis - waitedMs
            if (remainingBudget <= 0L) return false
            // Scales the delay uniformly within [1 - jitter, 1 + jitter].
            val jitterMultiplier = 1 - policy.jitter + nextRandom() * (2 * policy.jitter)
            // With base 1000 ms and jitter 0.2, the sleep falls between 800 and 1200 ms, capped at
            // what is left of the budget.
            val sleep = (currentDelayMs * jitterMultiplier).toLong().coerceAtLeast(0L)
                .coerceAtMost(remainingBudget)
            waitedMs += sleep
            // The next base grows from the un-jittered delay, so jitter never compounds across
            // attempts.
            currentDelayMs =
                (currentDelayMs * policy.multiplier).toLong().coerceAtMost(policy.maxDelayMillis)
            // A non-null result means the scope finished during the wait, so retrying is
            // abandoned.
            val interrupted =
                withTimeoutOrNull(sleep) {
                    scope.join()
                } != null
            if (interrupted) return false
        }
    }
}
