/*
 * Pairs an int with a long under an event time and forwards them to a listener through one of two
 * static DefaultAnalyticsCollector methods. There is no kind parameter; the constructor that is
 * chosen sets it.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class LongIntEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final int index;
	public final long amount;
	public final int kind;

	/**
	 * Argument order (int, long) sets kind 0; a call with two int arguments matches both
	 * constructors and fails to compile as ambiguous.
	 */
	public LongIntEvent(AnalyticsListener.EventTime eventTime, int index, long amount) {
		this.kind = 0;
		this.eventTime = eventTime;
		this.index = index;
		this.amount = amount;
	}

	/**
	 * Argument order (long, int) sets kind 1; e.g. (time, 5L, 2) lands here, while (time, 2, 5L)
	 * lands in the constructor above.
	 */
	public LongIntEvent(AnalyticsListener.EventTime eventTime, long amount, int index) {
		this.kind = 1;
		this.eventTime = eventTime;
		this.amount = amount;
		this.index = index;
	}

	@Override
	public void invoke(Object action) {
		// Both branches pass index before amount, whatever order the constructor took them in.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.u(eventTime, index, amount, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.Q(eventTime, index, amount, (AnalyticsListener) action);
				break;
		}
	}
}
