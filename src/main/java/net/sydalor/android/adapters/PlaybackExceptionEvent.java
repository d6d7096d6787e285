/*
 * Holds a PlaybackException with its event time. On invoke, it hands both, plus the argument cast
 * to AnalyticsListener, to one of two static DefaultAnalyticsCollector methods.
 */
package net.sydalor.android.adapters;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class PlaybackExceptionEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final PlaybackException playbackError;
	public final int kind;

	public PlaybackExceptionEvent(AnalyticsListener.EventTime eventTime, PlaybackException playbackError, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.playbackError = playbackError;
	}

	@Override
	public void invoke(Object action) {
		// Only kind 0 reaches the first method; all other values, including 1, reach the second.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.S(eventTime, playbackError, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.f(eventTime, playbackError, (AnalyticsListener) action);
				break;
		}
	}
}
