/*
 * Contract for recording metrics, publishing them, timing a block and tracking API calls.
 */
package net.sydalor.android.metrics;

import com.welredor.android.metrics.ApiFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MetricsTracker {
    void track(Metric metric);

    void publish();

    Object measure(Function0 block, Function1 measurement);

    Object trackApiCall(ApiFunction function, Function0 call);
}
