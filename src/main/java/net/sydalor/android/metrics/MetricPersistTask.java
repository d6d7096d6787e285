/*
 * Writes one Metric to the local metrics database as a deferred action. run skips the metric when
 * its sample is above config.s. It also skips the metric when an integer read from the database in
 * a transaction is not below config.o. Otherwise it inserts the metric with the tracker's URI and
 * the current date. Any exception is logged through the tracker instead of being thrown.
 */
package net.sydalor.android.metrics;

import android.net.Uri;

import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.Date;
import java.util.Map;

import net.sydalor.android.interop2.InteropUtils;
import net.sydalor.android.metricsdb.InsertMetric;
import net.sydalor.android.metricsdb.MetricDao;
import net.sydalor.android.news.SwitchFunction;

public final class MetricPersistTask implements io.reactivex.functions.a {

    /**
     * Compared against config.s; for example, with s at 25, sample 30 is skipped and sample 25 is
     * kept.
     */
    public final int sample;

    public final SdkConfiguration config;

    public final com.welredor.android.metrics.a tracker;

    public final int type;

    public final int source;

    public final Metric metric;

    public MetricPersistTask(int sample, SdkConfiguration sdkConfiguration, com.welredor.android.metrics.a tracker, int type, int source, Metric metric) {
        this.sample = sample;
        this.config = sdkConfiguration;
        this.tracker = tracker;
        this.type = type;
        this.source = source;
        this.metric = metric;
    }

    @Override
    public final void run() {
        SdkConfiguration sdkConfiguration = this.config;
        com.welredor.android.metrics.a metricTracker = this.tracker;
        int type = this.type;
        int source = this.source;
        Metric metric = this.metric;
        int threshold;
        Throwable error;
        try {
            // Reading the threshold is guarded too, so a null configuration is logged and the task
            // ends.
            threshold = sdkConfiguration.s;
        } catch (Throwable th) {
            error = th;
            metricTracker.h.error("Cannot persist metric", error);
            return;
        }
        // Only a sampled share of metrics is persisted.
        if (this.sample > threshold) {
            return;
        }
        try {
            // The read and the insert run as two separate transactions.
            if (((Integer) InteropUtils.performTransaction(metricTracker.f.database, true, false, new SwitchFunction(18))).intValue() < sdkConfiguration.o) {
                MetricDao dao = metricTracker.f;
                Uri uri = metricTracker.g.uri;
                // A missing URI is stored as null rather than as a string.
                String string = uri != null ? uri.toString() : null;
                String name = metric.name;
                double value = metric.value;
                Map labels = metric.labels;
                Date date = (Date) metricTracker.k.invoke();
                InteropUtils.performTransaction(dao.database, false, true,
                        new InsertMetric(dao, type, source, string, name, value, labels, date));
                return;
            }
            return;
        } catch (Throwable th) {
            error = th;
        }
        // Reached only when the read or the insert throws; failures never propagate out of run.
        metricTracker.h.error("Cannot persist metric", error);
    }
}
