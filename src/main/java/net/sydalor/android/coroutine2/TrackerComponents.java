/*
 * Holds the session's scheduler, pending queue and API tracker, captured once at construction, and
 * hands them out through three provider interfaces. Later changes to those session values are not
 * seen through this object.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.resultcleanup.LazyCloseable;
import net.sydalor.android.settings.ConfigSource;

public final class TrackerComponents implements FlowProvider, MetricsTrackerProvider, CloseableProvider {
    public final LazyCloseable dispatcher;
    public final ConfigSource settings;
    public final TrackerDelegate store;

    public TrackerComponents(WorkspaceSession workspaceSession) {
        this.dispatcher = workspaceSession.getScheduler();
        this.settings = workspaceSession.pendingQueue;
        // Returned by metricsTracker for callers that record metrics through this bundle.
        this.store = workspaceSession.getApiTracker();
    }

    @Override
    public final TrackerDelegate metricsTracker() {
        return this.store;
    }

    @Override
    public final ConfigSource getFlow() {
        return this.settings;
    }

    @Override
    public final LazyCloseable provide() {
        return this.dispatcher;
    }
}
