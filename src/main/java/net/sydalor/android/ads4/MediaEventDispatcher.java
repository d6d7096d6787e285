/*
 * Forwards load and format events from one child media source to the host's event listener list,
 * after translating the child's period key into the host's. Each callback first runs
 * updateMediaPeriodId, which may drop the event. It then passes the load data's start and end
 * times through the host's mapTime and dispatches a matching event object on the current
 * EventPoster. The event and DRM posters are rebuilt whenever the translated key differs from the
 * one they hold.
 */
package net.sydalor.android.ads4;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaEventDispatcher implements MediaEventListener, SignalsListener {
    public final ChildSourceHost mediaSource;
    public final Object mediaPeriodId;
    public EventPoster listeners;
    public DrmListenerHolder drmListeners;

    public MediaEventDispatcher(ChildSourceHost childSourceHost, Object mediaPeriodId) {
        this.mediaSource = childSourceHost;
        // Both posters start with a null period key and share the host's listener lists.
        this.listeners = new EventPoster(11, (CopyOnWriteArrayList) childSourceHost.eventDispatcher.listeners, (AdMediaKey) null);
        this.drmListeners = new DrmListenerHolder(6, (CopyOnWriteArrayList) childSourceHost.drmDispatcher.listeners, (AdMediaKey) null);
        this.mediaPeriodId = mediaPeriodId;
    }

    public final boolean updateMediaPeriodId(AdMediaKey mediaKey) {
        AdMediaKey mediaKey2 = null;
        Object mediaPeriodId = this.mediaPeriodId;
        // A null key is forwarded as a null mapped key. A non-null key that the host cannot map
        // returns false, and the caller then drops the event.
        if (mediaKey != null) {
            mediaKey2 = this.mediaSource.mapMediaPeriodId(mediaPeriodId, mediaKey);
            if (mediaKey2 == null) {
                return false;
            }
        }
        this.mediaSource.refreshChild(mediaPeriodId);
        EventPoster target = this.listeners;
        // getClass here only forces a null check on the poster.
        target.getClass();
        // Objects.equals treats two nulls as equal, so repeated events for the same mapped key
        // reuse the existing posters instead of allocating new ones.
        if (!Objects.equals((AdMediaKey) target.value, mediaKey2)) {
            this.listeners = new EventPoster(11, (CopyOnWriteArrayList) this.mediaSource.eventDispatcher.listeners, mediaKey2);
        }
        DrmListenerHolder drm = this.drmListeners;
        drm.getClass();
        if (!Objects.equals((AdMediaKey) drm.periodKey, mediaKey2)) {
            this.drmListeners = new DrmListenerHolder(6, (CopyOnWriteArrayList) this.mediaSource.drmDispatcher.listeners, mediaKey2);
        }
        return true;
    }

    @Override
    public final void onLoadCanceled(int i, AdMediaKey mediaKey, LoadEventInfo2 loadEventInfo, MediaLoadData2 mediaLoadData) {
        // The posters must be updated before target is read, so the event goes to a poster
        // carrying the mapped key.
        if (updateMediaPeriodId(mediaKey)) {
            EventPoster target = this.listeners;
            updateTimes(mediaLoadData, mediaKey);
            target.getClass();
            target.dispatch(new LoadCanceledEvent(target, 18, loadEventInfo, mediaLoadData));
        }
    }

    @Override
    public final void onLoadCompleted(int i, AdMediaKey mediaKey, LoadEventInfo2 loadEventInfo, MediaLoadData2 mediaLoadData) {
        if (updateMediaPeriodId(mediaKey)) {
            EventPoster target = this.listeners;
            updateTimes(mediaLoadData, mediaKey);
            target.getClass();
            target.dispatch(new LoadCompletedEvent(target, 18, loadEventInfo, mediaLoadData));
        }
    }

    public final void updateTimes(MediaLoadData2 mediaLoadData, AdMediaKey mediaKey) {
        ChildSourceHost childSourceHost = this.mediaSource;
        Object obj = this.mediaPeriodId;
        long j = mediaLoadData.startTime;
        childSourceHost.mapTime(j, obj);
        childSourceHost.mapTime(mediaLoadData.endTime, obj);
    }

    @Override
    public final void onLoadError(int i, AdMediaKey mediaKey, LoadEventInfo2 loadEventInfo, MediaLoadData2 mediaLoadData, IOException iOException, boolean z) {
        if (updateMediaPeriodId(mediaKey)) {
            EventPoster target = this.listeners;
            updateTimes(mediaLoadData, mediaKey);
            target.getClass();
            target.dispatch(new LoadErrorEvent(target, loadEventInfo, mediaLoadData, iOException, z));
        }
    }

    @Override
    public final void onFormatChanged(int i, AdMediaKey mediaKey, MediaLoadData2 mediaLoadData) {
        if (updateMediaPeriodId(mediaKey)) {
            EventPoster target = this.listeners;
            updateTimes(mediaLoadData, mediaKey);
            target.getClass();
            target.dispatch(new TypedHolder(11, target, mediaLoadData));
        }
    }

    @Override
    public final void onLoadStarted(int i, AdMediaKey mediaKey, LoadEventInfo2 loadEventInfo, MediaLoadData2 mediaLoadData, int i2) {
        if (updateMediaPeriodId(mediaKey)) {
            EventPoster target = this.listeners;
            updateTimes(mediaLoadData, mediaKey);
            target.getClass();
            target.dispatch(new HmacByteReader(target, loadEventInfo, mediaLoadData, i2));
        }
    }
}
