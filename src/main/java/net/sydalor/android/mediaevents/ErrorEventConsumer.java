/*
 * Captures a load error's source, load info, load data, exception and cancel flag once, then
 * replays them to each listener it is given. accept always goes through the media source event
 * dispatcher, while invoke picks the legacy or the media3 analytics collector by kind. Fields are
 * typed Object, so the caster at each call site decides the real types, and a mismatch throws
 * ClassCastException.
 */
package net.sydalor.android.mediaevents;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

import net.sydalor.android.analytics.LegacyAnalyticsCollector;
import net.sydalor.android.analytics.LegacyAnalyticsListener;
import androidx.media3.common.util.ListenerSet;
import net.sydalor.android.source.LoadData;
import net.sydalor.android.source.LoadInfo;
import net.sydalor.android.util.Consumer;
import net.sydalor.android.util.ListenerEvent;

/**
 * Implements three callback interfaces so the same captured event can be handed to consumers and
 * to listener sets.
 */
public final class ErrorEventConsumer implements Consumer, ListenerSet.Event, ListenerEvent {
    /**
     * Selects the invoke branch: 1 for the legacy collector, any other value for the media3
     * collector; accept ignores it.
     */
    public final int kind;
    /**
     * Holds an EventDispatcher for accept, or an EventTime of the matching collector family for
     * invoke.
     */
    public final Object source;
    public final Object loadInfo;
    public final Object loadData;
    public final IOException error;
    public final boolean wasCanceled;

    /**
     * Stores the values unchanged; the kind must match how the object will later be invoked.
     */
    public ErrorEventConsumer(Object source, Object loadInfo, Object loadData, IOException error, boolean wasCanceled, int kind) {
        this.kind = kind;
        this.source = source;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void accept(Object listener) {
        // The listener must be a MediaSourceEventListener and source an EventDispatcher, whatever
        // kind says.
        MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.source, (LoadEventInfo) this.loadInfo, (MediaLoadData) this.loadData, this.error, this.wasCanceled, (MediaSourceEventListener) listener);
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 1:
                // Legacy path: source, info, data and listener are cast to the legacy analytics
                // types.
                LegacyAnalyticsCollector.dispatchLoadError((LegacyAnalyticsListener.EventTime) this.source, (LoadInfo) this.loadInfo, (LoadData) this.loadData, this.error, this.wasCanceled, (LegacyAnalyticsListener) listener);
                return;
            // Every kind other than 1, including 0, lands here with media3 analytics types.
            default:
                DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.source, (LoadEventInfo) this.loadInfo, (MediaLoadData) this.loadData, this.error, this.wasCanceled, (AnalyticsListener) listener);
                return;
        }
    }
}
