/*
 * Defers a call that carries an event time and a metadata object from net.sydalor.android.media.
 * invoke forwards them, with its argument cast to AnalyticsListener, to one of two static
 * DefaultAnalyticsCollector methods.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.media.MediaMetadata;
import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class PayloadEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	/**
	 * This field's type is net.sydalor.android.media.MediaMetadata, not the androidx media3 class
	 * of the same name.
	 */
	public final MediaMetadata payload;
	public final int kind;

	public PayloadEvent(AnalyticsListener.EventTime eventTime, MediaMetadata payload, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.payload = payload;
	}

	@Override
	public void invoke(Object action) {
		// Kind 0 selects the first method and every other kind the second; the payload is passed
		// as stored, with no conversion.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.B(eventTime, payload, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.o(eventTime, payload, (AnalyticsListener) action);
				break;
		}
	}
}
