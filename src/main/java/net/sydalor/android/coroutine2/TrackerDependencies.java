/*
 * Captures three parts of a WorkspaceSession once at construction: the scheduler, the pending
 * queue and the API tracker settings. It exposes them through the settings, flow and closeable
 * provider interfaces. Unlike AdTracker and MediaTracker, it forces no lazy values and has no
 * tracker type or adapter.
 */
package net.sydalor.android.coroutine2;

import net.sydalor.android.resultcleanup.LazyCloseable;
import net.sydalor.android.k10.ConfigSource;

public final class TrackerDependencies implements SettingsProvider, FlowProvider, CloseableProvider {
    public final LazyCloseable eventStore;
    public final ConfigSource dispatcher;
    public final TrackerSettings settings;

    public TrackerDependencies(WorkspaceSession workspace) {
        this.eventStore = workspace.getScheduler();
        // StartupTask sets and clears this same pendingQueue object, so getFlow sees those changes
        // without rebuilding this holder.
        this.dispatcher = workspace.pendingQueue;
        this.settings = workspace.getApiTracker();
    }

    @Override // net.sydalor.android.coroutine2.SettingsProvider
    public final TrackerSettings getSettings() {
        return this.settings;
    }

    @Override // net.sydalor.android.coroutine2.CloseableProvider
    public final LazyCloseable provide() {
        return this.eventStore;
    }

    @Override // net.sydalor.android.coroutine2.FlowProvider
    public final ConfigSource getFlow() {
        return this.dispatcher;
    }
}
