/*
 * Stores an event time, a String label and two long values. invoke forwards them in that order,
 * with its argument cast to AnalyticsListener, to one of two static DefaultAnalyticsCollector
 * methods chosen by kind.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class StringLongEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final String label;
	public final long primaryValue;
	public final long secondaryValue;
	public final int kind;

	/**
	 * The constructor does no null or empty check on the label, so whatever is passed reaches the
	 * listener as given.
	 */
	public StringLongEvent(AnalyticsListener.EventTime eventTime, String label, long primaryValue, long secondaryValue, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.label = label;
		this.primaryValue = primaryValue;
		this.secondaryValue = secondaryValue;
	}

	@Override
	public void invoke(Object action) {
		// Kind 0 takes the first method; any other value takes the second.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.a0(eventTime, label, primaryValue, secondaryValue, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.d(eventTime, label, primaryValue, secondaryValue, (AnalyticsListener) action);
				break;
		}
	}
}
