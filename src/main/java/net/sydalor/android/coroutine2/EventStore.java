/*
 * Captures the workspace's scheduler, pending queue and tracker delegate at construction. It hands
 * them out through three interfaces: provide, getFlow and getSession. The getters return those
 * captured instances without looking them up again.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.config.ConfigSource;
import net.sydalor.android.resultcleanup.LazyCloseable;

public final class EventStore implements FlowProvider, SessionProvider, CloseableProvider {

    public final LazyCloseable analytics;
    public final ConfigSource storage;
    public final TrackerDelegate session;

    public EventStore(WorkspaceSession workspace) {
        this.analytics = workspace.getScheduler();
        this.storage = workspace.pendingQueue;
        this.session = workspace.getTrackerDelegate();
    }

    @Override
    public final TrackerDelegate getSession() {
        return this.session;
    }

    @Override
    public final LazyCloseable provide() {
        return this.analytics;
    }

    @Override
    public final ConfigSource getFlow() {
        return this.storage;
    }
}
