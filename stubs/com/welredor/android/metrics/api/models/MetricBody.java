// Stand-in for the audience SDK's metrics request body (com.welredor.android), which the recovered
// tree lacks: the context and the metrics sent with it.
package com.welredor.android.metrics.api.models;

import java.util.List;

public final class MetricBody {
    public final MetricContext context;
    public final List<MetricItem> items;

    public MetricBody(MetricContext context, List<MetricItem> items) {
        this.context = context;
        this.items = items;
    }
}
