/*
 * Forwards every MetricsTracker call to the tracker found in
 * WorkspaceSession.extractMetrics(host).value. That tracker is looked up again on each call rather
 * than stored, so calls use whatever the session holds at that moment.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.metrics.ApiFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.metrics.Metric;
import net.sydalor.android.metrics.MetricsTracker;
import kotlin.jvm.internal.Intrinsics;

public final class TrackerDelegate implements MetricsTracker {
    public final WorkspaceSession host;

    public TrackerDelegate(WorkspaceSession workspaceSession) {
        this.host = workspaceSession;
    }

    @Override
    public final void trackMetric(Metric metric) {
        ((MetricsTracker) WorkspaceSession.extractMetrics(this.host).value).trackMetric(metric);
    }

    @Override
    public final void flush() {
        ((MetricsTracker) WorkspaceSession.extractMetrics(this.host).value).flush();
    }

    @Override
    public final Object trackApiCall(ApiFunction apiFunction, Function0 function0) {
        // trackApiCall is the only method here that null-checks its arguments before forwarding.
        Intrinsics.checkNotNullParameter(apiFunction, "name");
        Intrinsics.checkNotNullParameter(function0, "func");
        return ((MetricsTracker) WorkspaceSession.extractMetrics(this.host).value).trackApiCall(apiFunction, function0);
    }

    @Override
    public final Object trackSuspend(Function0 function0, Function1 function1) {
        // Forwarded without argument checks.
        return ((MetricsTracker) WorkspaceSession.extractMetrics(this.host).value).trackSuspend(function0, function1);
    }
}
