// Stand-in for the audience SDK's metrics request model (com.welredor.android), which the recovered
// tree lacks: one metric, its value, its dimensions and, when metrics are enabled, its time.
package com.welredor.android.metrics.api.models;

import java.util.Date;
import java.util.Map;

public final class MetricItem {
    public final String name;
    public final double value;
    public final Map dimensions;
    public final Date time;

    public MetricItem(String name, double value, Map dimensions, Date time) {
        this.name = name;
        this.value = value;
        this.dimensions = dimensions;
        this.time = time;
    }
}
