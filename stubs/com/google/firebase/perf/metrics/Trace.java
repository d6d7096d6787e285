// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the registry
// here does not serve: a named trace measured with the monotonic clock, with its attributes and
// counters. stop() hands it to FirebasePerformance, which keeps it in memory.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import com.google.firebase.perf.FirebasePerformance;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private static final String TAG = "FirebasePerformance";
    public static final int MAX_TRACE_CUSTOM_ATTRIBUTES = 5;
    private static final int MAX_NAME_LENGTH = 100;

    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Long> counters = new HashMap<>();
    private long startTimeMillis;
    private long startElapsedNanos = -1;
    private long durationMicros = -1;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name == null ? "" : name.trim());
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (name.isEmpty() || name.length() > MAX_NAME_LENGTH) {
            Log.w(TAG, "Cannot start trace '" + name + "': invalid name");
            return;
        }
        if (startElapsedNanos != -1) {
            Log.w(TAG, "Trace '" + name + "' has already started, should not start again!");
            return;
        }
        startTimeMillis = System.currentTimeMillis();
        startElapsedNanos = SystemClock.elapsedRealtimeNanos();
    }

    public void stop() {
        synchronized (this) {
            if (startElapsedNanos == -1) {
                Log.w(TAG, "Trace '" + name + "' has not been started so unable to stop!");
                return;
            }
            if (durationMicros != -1) {
                Log.w(TAG, "Trace '" + name + "' has already stopped, should not stop again!");
                return;
            }
            durationMicros = (SystemClock.elapsedRealtimeNanos() - startElapsedNanos) / 1000L;
        }
        FirebasePerformance.getInstance().recordTrace(this);
    }

    public synchronized boolean isRunning() {
        return startElapsedNanos != -1 && durationMicros == -1;
    }

    public synchronized long getStartTimeMillis() {
        return startTimeMillis;
    }

    /** The measured time in microseconds, or -1 while the trace has not stopped. */
    public synchronized long getDurationMicros() {
        return durationMicros;
    }

    /**
     * Only a null name and a stopped trace are checked here, so any other metric name is counted.
     * The library also rejects metric names that break its naming rules.
     */
    public synchronized void incrementMetric(String metricName, long incrementBy) {
        if (metricName == null || durationMicros != -1) {
            return;
        }
        Long value = counters.get(metricName);
        counters.put(metricName, (value == null ? 0L : value) + incrementBy);
    }

    public synchronized void putMetric(String metricName, long value) {
        if (metricName == null || durationMicros != -1) {
            return;
        }
        counters.put(metricName, value);
    }

    public synchronized long getLongMetric(String metricName) {
        Long value = metricName == null ? null : counters.get(metricName);
        return value == null ? 0L : value;
    }

    /**
     * Only nulls, a stopped trace and the MAX_TRACE_CUSTOM_ATTRIBUTES limit are checked here, so
     * any other attribute name or value is stored. The library also rejects names and values that
     * break its format rules.
     */
    public synchronized void putAttribute(String attribute, String value) {
        if (attribute == null || value == null || durationMicros != -1) {
            return;
        }
        if (!attributes.containsKey(attribute) && attributes.size() >= MAX_TRACE_CUSTOM_ATTRIBUTES) {
            Log.w(TAG, "Exceeds max limit of number of attributes - " + MAX_TRACE_CUSTOM_ATTRIBUTES);
            return;
        }
        attributes.put(attribute, value);
    }

    public synchronized void removeAttribute(String attribute) {
        if (durationMicros == -1) {
            attributes.remove(attribute);
        }
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(new HashMap<>(attributes));
    }

    public synchronized Map<String, Long> getMetrics() {
        return Collections.unmodifiableMap(new HashMap<>(counters));
    }
}
