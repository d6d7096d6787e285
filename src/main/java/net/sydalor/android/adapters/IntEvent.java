/*
 * Carries an event time and a single int for replay to an AnalyticsListener. When invoke runs, the
 * int kind picks which of seven static DefaultAnalyticsCollector methods receives the time, the
 * value and the listener cast from its argument.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class IntEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final int index;
	public final int kind;

	/**
	 * Parameter order is time, value, kind; both are plain ints, so swapping them compiles and
	 * sends the event through a different branch.
	 */
	public IntEvent(AnalyticsListener.EventTime eventTime, int index, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.index = index;
	}

	@Override
	public void invoke(Object action) {
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.E(eventTime, index, (AnalyticsListener) action);
				break;
			case 1:
				DefaultAnalyticsCollector.J(eventTime, index, (AnalyticsListener) action);
				break;
			case 2:
				DefaultAnalyticsCollector.h0(eventTime, index, (AnalyticsListener) action);
				break;
			case 3:
				DefaultAnalyticsCollector.s(eventTime, index, (AnalyticsListener) action);
				break;
			case 4:
				DefaultAnalyticsCollector.e(eventTime, index, (AnalyticsListener) action);
				break;
			case 5:
				DefaultAnalyticsCollector.T(eventTime, index, (AnalyticsListener) action);
				break;
			// Kinds 0 through 5 each have a case; 6 and every other value, such as 7 or -1, end
			// here.
			default:
				DefaultAnalyticsCollector.r0(eventTime, index, (AnalyticsListener) action);
				break;
		}
	}
}
