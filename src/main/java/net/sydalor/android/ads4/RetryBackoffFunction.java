/*
 * Future transform that returns any result other than RETRIABLE_FAILURE as an immediate future. On
 * that failure it asks the Fetcher to schedule the next attempt after a backoff delay.
 */
package net.sydalor.android.ads4;

import com.google.android.gms.ads.internal.util.client.zzt;
import com.google.common.util.concurrent.ListenableFuture;

import net.sydalor.android.common.FetchTask;

public final class RetryBackoffFunction implements FutureTransform {
    public final Fetcher cache;
    public final int attempt;
    public final long baseDelay;
    public final String requestId;

    public RetryBackoffFunction(Fetcher origin, int attempt, long baseDelay, String requestId) {
        this.cache = origin;
        this.attempt = attempt;
        this.baseDelay = baseDelay;
        this.requestId = requestId;
    }

    @Override
    public ListenableFuture apply(Object input) {
        zzt membraneResult = (zzt) input;
        if (membraneResult != zzt.RETRIABLE_FAILURE) {
            return FutureUtils.immediateFuture(membraneResult);
        } else {
            FetchTask policy = (FetchTask) this.cache.retryPolicy;
            long retryDelay = policy.initialDelay;
            // The first attempt's retry uses the policy's initial delay. Later ones scale
            // baseDelay by backoffMultiplier, so base 2000 with multiplier 1.5 gives 3000; the
            // long cast truncates fractions.
            if (this.attempt != 1) {
                retryDelay = (long) (policy.backoffMultiplier * (double) this.baseDelay);
            }
            // The attempt count goes up by one and requestId is passed on unchanged.
            return this.cache.scheduleAttempt(
                    this.attempt + 1,
                    retryDelay,
                    this.requestId
            );
        }
    }
}
