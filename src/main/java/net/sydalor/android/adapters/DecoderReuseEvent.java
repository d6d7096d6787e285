/*
 * Holds an event time, a media Format and a DecoderReuseEvaluation for deferred delivery to a
 * listener. invoke casts its argument to AnalyticsListener, so any other object throws
 * ClassCastException. It then passes the three fields, in constructor order, to one of two static
 * DefaultAnalyticsCollector methods.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class DecoderReuseEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final androidx.media3.common.Format format;
	public final DecoderReuseEvaluation reuseEvaluation;
	public final int kind;

	public DecoderReuseEvent(AnalyticsListener.EventTime eventTime, androidx.media3.common.Format format, DecoderReuseEvaluation reuseEvaluation, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.format = format;
		this.reuseEvaluation = reuseEvaluation;
	}

	@Override
	public void invoke(Object action) {
		// Only kind 0 selects the first method; any other value, such as 1 or -1, selects the
		// second.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.x(eventTime, format, reuseEvaluation, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.l(eventTime, format, reuseEvaluation, (AnalyticsListener) action);
				break;
		}
	}
}
