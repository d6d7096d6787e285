/*
 * Records an event time, an int and two long values. invoke replays them in that order, with its
 * argument cast to AnalyticsListener, through one of two static DefaultAnalyticsCollector methods
 * selected by kind.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class LongPairEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final int index;
	public final long primaryValue;
	public final long secondaryValue;
	public final int kind;

	/**
	 * Both longs are stored unchanged, and primaryValue always precedes secondaryValue in the
	 * forwarded call, so swapping them here swaps them for the listener.
	 */
	public LongPairEvent(AnalyticsListener.EventTime eventTime, int index, long primaryValue, long secondaryValue, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.index = index;
		this.primaryValue = primaryValue;
		this.secondaryValue = secondaryValue;
	}

	@Override
	public void invoke(Object action) {
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.c(eventTime, index, primaryValue, secondaryValue, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.g0(eventTime, index, primaryValue, secondaryValue, (AnalyticsListener) action);
				break;
		}
	}
}
