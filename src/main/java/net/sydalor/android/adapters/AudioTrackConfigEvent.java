/*
 * Wraps one analytics callback for later dispatch. The constructor captures an event time, an
 * audio track configuration and a kind code. invoke casts its argument to AnalyticsListener and
 * hands all three values, plus that listener, to one of two static DefaultAnalyticsCollector
 * methods.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class AudioTrackConfigEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final AudioSink.AudioTrackConfig trackConfig;
	public final int kind;

	public AudioTrackConfigEvent(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig trackConfig, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.trackConfig = trackConfig;
	}

	@Override
	public void invoke(Object action) {
		// Only kind 0 selects the first method; any other value, such as 1 or -1, falls to the
		// default branch.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.K(eventTime, trackConfig, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.X(eventTime, trackConfig, (AnalyticsListener) action);
				break;
		}
	}
}
