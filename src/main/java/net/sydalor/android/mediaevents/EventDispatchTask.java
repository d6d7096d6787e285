/*
 * Captures the arguments of one media event and replays them to each listener handed in, through
 * either the media source event dispatcher or an analytics collector. invoke chooses among a
 * legacy position discontinuity, a media3 position discontinuity and a media3 load event by kind,
 * while accept always sends a load event. The first and second fields hold either two positions or
 * a load info and load data pair, so the constructor used must match the branch that will run.
 */
package net.sydalor.android.mediaevents;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import net.sydalor.android.analytics.LegacyAnalyticsCollector;
import net.sydalor.android.analytics.LegacyAnalyticsListener;
import net.sydalor.android.common.PlaybackPosition;
import androidx.media3.common.util.ListenerSet;
import net.sydalor.android.playback.Player;
import net.sydalor.android.util.Consumer;
import net.sydalor.android.util.ListenerEvent;

/**
 * Implements three callback interfaces so one captured event can be replayed to consumers and
 * listener sets.
 */
public final class EventDispatchTask implements Consumer, ListenerSet.Event, ListenerEvent {
    /**
     * 1 and 2 select the position discontinuity branches of invoke; any other value selects the
     * load event branch. accept ignores it.
     */
    public final int kind;
    public final Object source;
    /**
     * A discontinuity reason for kinds 1 and 2, otherwise the int argument of the load event call.
     */
    public final int number;
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from the second constructor: number comes first and kind second.
     */
    public EventDispatchTask(int number, int kind, Object source, Object first, Object second) {
        this.kind = kind;
        this.source = source;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object listener) {
        // The listener must be a MediaSourceEventListener, first a LoadEventInfo and second a
        // MediaLoadData, regardless of kind.
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.source, (LoadEventInfo) this.first, (MediaLoadData) this.second, this.number, (MediaSourceEventListener) listener);
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            // For example, new EventDispatchTask(3, 1, t, p, q) calls
            // dispatchPositionDiscontinuity(t, 3, p, q, listener) here.
            case 1:
                LegacyAnalyticsCollector.dispatchPositionDiscontinuity((LegacyAnalyticsListener.EventTime) this.source, this.number, (Player.PositionInfo) this.first, (Player.PositionInfo) this.second, (LegacyAnalyticsListener) listener);
                return;
            // Same shape as kind 1 but with media3 types, the two positions cast to
            // PlaybackPosition.
            case 2:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.source;
                int reason = this.number;
                DefaultAnalyticsCollector.O(eventTime, reason, (PlaybackPosition) this.first, (PlaybackPosition) this.second, (AnalyticsListener) listener);
                return;
            // Any kind other than 1 or 2, 0 included, sends the load info and data to the media3
            // collector.
            default:
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.source, (LoadEventInfo) this.first, (MediaLoadData) this.second, this.number, (AnalyticsListener) listener);
                return;
        }
    }

    /**
     * Typed constructor for load events; here number and kind come last, and a kind outside 1 and
     * 2 keeps invoke on the load branch.
     */
    public EventDispatchTask(Object source, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int number, int kind) {
        this.kind = kind;
        this.source = source;
        this.first = loadEventInfo;
        this.second = mediaLoadData;
        this.number = number;
    }
}
