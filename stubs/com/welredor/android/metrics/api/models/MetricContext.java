// Stand-in for the audience SDK's metrics request model (com.welredor.android), which the recovered
// tree lacks: the platform name and the event and segment counts the metrics refer to.
package com.welredor.android.metrics.api.models;

public final class MetricContext {
    public final String platform;
    public final int eventCount;
    public final int segmentCount;

    public MetricContext(String platform, int eventCount, int segmentCount) {
        this.platform = platform;
        this.eventCount = eventCount;
        this.segmentCount = segmentCount;
    }
}
