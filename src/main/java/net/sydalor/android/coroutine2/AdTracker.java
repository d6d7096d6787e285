/*
 * Gives the AD tracker its share of one WorkspaceSession's collaborators. The constructor reads
 * each collaborator from the session once, and the getters return those same references. Changes
 * the session later makes inside the shared objects show through, but swapped session fields do
 * not. close does nothing, so closing this tracker leaves the session's scheduler and stores as
 * they are.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.event.TrackerType;

import java.io.Closeable;

import net.sydalor.android.tracking.SharedConfigState;
import net.sydalor.android.k10.ConfigSource;
import net.sydalor.android.resultcleanup.LazyCloseable;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.vj0.ClientContextProvider;

public final class AdTracker implements FlowProvider, SettingsProvider, CloseableProvider, TrackerInfo, Closeable {
    public final EventStore sink;
    public final ConfigProviderImpl uploader;
    public final LinkHandler state;
    public final ClientContextProvider cache;
    public final Logger2 storage;
    public final ConfigSource scheduler;
    public final TrackerSettings config;
    public final LazyCloseable eventStore;
    public final SharedConfigState adapter;
    public final TrackerType trackerType;

    public AdTracker(WorkspaceSession workspace) {
        this.sink = workspace.getEventStore();
        this.uploader = workspace.getConfigProvider();
        // Calling getValue forces the session's lazy cohort cache during construction, so the
        // session must be able to build it before an AdTracker exists. A value of another type
        // fails the LinkHandler cast here.
        this.state = (LinkHandler) workspace.cohortCacheLazy.getValue();
        this.cache = workspace.getClientContextProvider();
        this.storage = workspace.getLogger();
        // pendingQueue is read as a plain field and becomes the ConfigSource that getFlow returns.
        this.scheduler = workspace.pendingQueue;
        this.config = workspace.getApiTracker();
        this.eventStore = workspace.getScheduler();
        // This also forces the lazy storage value at construction and casts it to
        // SharedConfigState.
        this.adapter = (SharedConfigState) workspace.storageLazy.getValue();
        this.trackerType = TrackerType.AD;
    }

    @Override // net.sydalor.android.coroutine2.TrackerInfo
    public final TrackerType getTrackerType() {
        return this.trackerType;
    }

    @Override // net.sydalor.android.coroutine2.SettingsProvider
    public final TrackerSettings getSettings() {
        return this.config;
    }

    @Override // net.sydalor.android.coroutine2.CloseableProvider
    public final LazyCloseable provide() {
        return this.eventStore;
    }

    @Override // net.sydalor.android.coroutine2.TrackerInfo
    public final SharedConfigState getAdapter() {
        return this.adapter;
    }

    /**
     * There is no engagement subscription to end here, unlike MediaTracker.
     */
    @Override // java.io.Closeable
    public final void close() {
    }

    @Override // net.sydalor.android.coroutine2.FlowProvider
    public final ConfigSource getFlow() {
        return this.scheduler;
    }
}
