// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which the registry
// here does not serve. It measures on the device and sends nothing: stopped traces and recorded
// network requests are kept in memory (the latest MAX_KEPT of each) for the app to read.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class FirebasePerformance {
    public static final int MAX_KEPT = 200;

    private static final FirebasePerformance instance = new FirebasePerformance();

    private final ArrayDeque<Trace> finishedTraces = new ArrayDeque<>();
    private final ArrayDeque<NetworkRequest> networkRequests = new ArrayDeque<>();
    private volatile boolean collectionEnabled = true;

    /** One measured HTTP request: where it went, how it ended and how long it took. */
    public static final class NetworkRequest {
        public final String url;
        public final String method;
        public final int responseCode;
        public final long startTimeMillis;
        public final long durationMicros;

        public NetworkRequest(String url, String method, int responseCode, long startTimeMillis, long durationMicros) {
            this.url = url;
            this.method = method;
            this.responseCode = responseCode;
            this.startTimeMillis = startTimeMillis;
            this.durationMicros = durationMicros;
        }
    }

    public static FirebasePerformance getInstance() {
        return instance;
    }

    public static Trace startTrace(String traceName) {
        Trace trace = Trace.create(traceName);
        trace.start();
        return trace;
    }

    public Trace newTrace(String traceName) {
        return Trace.create(traceName);
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        collectionEnabled = enable;
    }

    /** Called by Trace.stop(). */
    public void recordTrace(Trace trace) {
        if (!collectionEnabled) {
            return;
        }
        synchronized (finishedTraces) {
            finishedTraces.addLast(trace);
            while (finishedTraces.size() > MAX_KEPT) {
                finishedTraces.removeFirst();
            }
        }
    }

    /** Called by the network wrappers when a request ends. */
    public void recordNetworkRequest(NetworkRequest request) {
        if (!collectionEnabled) {
            return;
        }
        synchronized (networkRequests) {
            networkRequests.addLast(request);
            while (networkRequests.size() > MAX_KEPT) {
                networkRequests.removeFirst();
            }
        }
    }

    public List<Trace> getFinishedTraces() {
        synchronized (finishedTraces) {
            return new ArrayList<>(finishedTraces);
        }
    }

    public List<NetworkRequest> getNetworkRequests() {
        synchronized (networkRequests) {
            return new ArrayList<>(networkRequests);
        }
    }
}
