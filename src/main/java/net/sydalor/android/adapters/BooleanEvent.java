/*
 * Captures an event time, an int index and a boolean flag so a listener callback can be replayed
 * later. invoke casts its argument to AnalyticsListener and forwards the stored values to one of
 * three static DefaultAnalyticsCollector methods, chosen by kind.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class BooleanEvent implements EventAction {

	public final int kind;
	public final AnalyticsListener.EventTime eventTime;
	public final boolean flag;
	public final int index;

	public BooleanEvent(AnalyticsListener.EventTime eventTime, int index, int kind, boolean flag) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.flag = flag;
		this.index = index;
	}

	@Override
	public void invoke(Object action) {
		// Kinds 0 and 1 each pick their own method; every other value, including negatives, falls
		// to the default branch.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.n0(eventTime, index, flag, (AnalyticsListener) action);
				break;
			case 1:
				DefaultAnalyticsCollector.i0(eventTime, index, flag, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.G(eventTime, index, flag, (AnalyticsListener) action);
				break;
		}
	}

	/**
	 * This shorter constructor fixes kind at 1, so events built through it always take the second
	 * branch of invoke; index still comes before flag, as in the four-argument form.
	 */
	public BooleanEvent(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
		this.kind = 1;
		this.eventTime = eventTime;
		this.index = index;
		this.flag = flag;
	}

}
