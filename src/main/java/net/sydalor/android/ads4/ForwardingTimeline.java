/*
 * Wraps a MediaTimeline and forwards window and period lookups to it, then flags each filled-in
 * result as a placeholder.
 */
package net.sydalor.android.ads4;

public final class ForwardingTimeline extends TimelineBase {
	@Override
	public final TimelineWindow getWindow(final int windowIndex, final TimelineWindow window, final long position) {
		timeline.getWindow(windowIndex, window, position);
		// The flag is set after delegation, so it overrides whatever value the wrapped timeline
		// wrote.
		window.isPlaceholder = true;
		return window;
	}

	@Override
	public final TimelinePeriod getPeriod(final int periodIndex, final TimelinePeriod period, final boolean setIds) {
		timeline.getPeriod(periodIndex, period, setIds);
		period.isPlaceholder = true;
		return period;
	}

	public ForwardingTimeline(final MediaTimeline timeline) {
		super(timeline);
	}
}
