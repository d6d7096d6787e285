/*
 * Stores an event time and an Exception until a listener is available. invoke then forwards both,
 * with the listener cast from its argument, to one of four static DefaultAnalyticsCollector
 * methods.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class ExceptionEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final Exception error;
	public final int kind;

	public ExceptionEvent(AnalyticsListener.EventTime eventTime, Exception error, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.error = error;
	}

	@Override
	public void invoke(Object action) {
		// Kinds 0, 1 and 2 map to fixed methods; kind 3 and every out-of-range value share the
		// default branch.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.C(eventTime, error, (AnalyticsListener) action);
				break;
			case 1:
				DefaultAnalyticsCollector.d0(eventTime, error, (AnalyticsListener) action);
				break;
			case 2:
				DefaultAnalyticsCollector.p0(eventTime, error, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.b(eventTime, error, (AnalyticsListener) action);
				break;
		}
	}
}
