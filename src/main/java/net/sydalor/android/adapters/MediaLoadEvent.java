/*
 * Keeps an event time and a MediaLoadData. When invoke receives a listener, it casts it to
 * AnalyticsListener and passes all three to one of two static DefaultAnalyticsCollector methods.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class MediaLoadEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final MediaLoadData loadData;
	public final int kind;

	public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData loadData, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.loadData = loadData;
	}

	@Override
	public void invoke(Object action) {
		// Kind 0 picks the first method; any other value picks the second.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.I(eventTime, loadData, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.q0(eventTime, loadData, (AnalyticsListener) action);
				break;
		}
	}
}
