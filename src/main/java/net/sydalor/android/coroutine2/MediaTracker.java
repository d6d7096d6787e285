/*
 * Gives the MEDIA tracker its share of one WorkspaceSession's collaborators and owns its current
 * EngagementTracker. The collaborators are captured once in the constructor and returned unchanged
 * by the getters. EventTrackingTask swaps subscription while holding this object's monitor and
 * ends the previous tracker first. close ends whichever tracker is current at that moment.
 */
package net.sydalor.android.coroutine2;

import com.welredor.android.event.TrackerType;

import java.io.Closeable;

import net.sydalor.android.tracking.SharedConfigState;
import net.sydalor.android.tracking2.EngagementTracker;
import net.sydalor.android.k10.ConfigSource;
import net.sydalor.android.resultcleanup.LazyCloseable;
import net.sydalor.android.welredor.Logger2;
import net.sydalor.android.config2.ConfigProviderImpl;
import net.sydalor.android.vj0.ClientContextProvider;

public final class MediaTracker implements FlowProvider, SettingsProvider, CloseableProvider, TrackerInfo, Closeable {
    /**
     * This is null until an EventTrackingTask installs a tracker; it is the only mutable field.
     */
    public EngagementTracker subscription;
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

    public MediaTracker(WorkspaceSession workspace) {
        this.sink = workspace.getEventStore();
        this.uploader = workspace.getConfigProvider();
        // Calling getValue forces the session's lazy cohort cache when the tracker is built.
        this.state = (LinkHandler) workspace.cohortCacheLazy.getValue();
        this.cache = workspace.getClientContextProvider();
        this.storage = workspace.getLogger();
        this.scheduler = workspace.pendingQueue;
        this.config = workspace.getApiTracker();
        this.eventStore = workspace.getScheduler();
        // The lazy storage value is forced here too and must be a SharedConfigState.
        this.adapter = (SharedConfigState) workspace.storageLazy.getValue();
        this.trackerType = TrackerType.MEDIA;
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

    @Override // java.io.Closeable
    public final void close() {
        // The field is read once into a local, so the null check and end act on the same tracker.
        // The field is left set, so a second close calls end on it again.
        EngagementTracker engagementTracker = this.subscription;
        if (engagementTracker != null) {
            engagementTracker.end();
        }
    }

    @Override // net.sydalor.android.coroutine2.FlowProvider
    public final ConfigSource getFlow() {
        return this.scheduler;
    }
}
