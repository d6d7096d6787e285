/*
 * Bundles an event time with the LoadEventInfo and MediaLoadData of one load. invoke later passes
 * them, together with its argument cast to AnalyticsListener, to one of two static
 * DefaultAnalyticsCollector methods.
 */
package net.sydalor.android.adapters;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import net.sydalor.android.util.EventAction;

/**
 *  Event special for DefaultAnalyticsCollector
 * */
public final class LoadDataEvent implements EventAction {

	public final AnalyticsListener.EventTime eventTime;
	public final LoadEventInfo loadInfo;
	public final MediaLoadData loadData;
	public final int kind;

	public LoadDataEvent(AnalyticsListener.EventTime eventTime, LoadEventInfo loadInfo, MediaLoadData loadData, int kind) {
		this.kind = kind;
		this.eventTime = eventTime;
		this.loadInfo = loadInfo;
		this.loadData = loadData;
	}

	@Override
	public void invoke(Object action) {
		// Kind 0 takes the first method and every other value takes the second, so a caller only
		// needs to distinguish 0 from non-zero.
		switch (kind){
			case 0:
				DefaultAnalyticsCollector.t(eventTime, loadInfo, loadData, (AnalyticsListener) action);
				break;
			default:
				DefaultAnalyticsCollector.Z(eventTime, loadInfo, loadData, (AnalyticsListener) action);
				break;
		}
	}
}
