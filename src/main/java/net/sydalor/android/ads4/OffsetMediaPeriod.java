/*
 * Presents a wrapped media period on a timeline shifted by offsetUs. Every position passed in has
 * the offset subtracted before it reaches the inner period, and every position coming back has it
 * added, apart from sentinel values. Sample streams are wrapped in OffsetSampleStream, and
 * callbacks from the inner period are reissued with this wrapper as the source, so callers only
 * see the outer timeline. prepare must run before any callback, because it stores the callback
 * that the forwarding methods use.
 */
package net.sydalor.android.ads4;

// Wraps a media period and shifts all positions passed through it by offsetUs.
public final class OffsetMediaPeriod implements MediaPeriod, MediaPeriodCallback {
    /**
     * Set by prepare; onPrepared and onContinueLoadingRequested throw NullPointerException while
     * it is still null.
     */
    public Object callback;
    public final MediaPeriod mediaPeriod;
    public final long offsetUs;

    public OffsetMediaPeriod(MediaPeriod mediaPeriod, long j) {
        this.mediaPeriod = mediaPeriod;
        this.offsetUs = j;
    }

    public final void reevaluateBuffer(long j) {
        this.mediaPeriod.reevaluateBuffer(j - this.offsetUs);
    }

    public final void discardBuffer(long j) {
        this.mediaPeriod.discardBuffer(j - this.offsetUs);
    }

    public final void onContinueLoadingRequested(LoadableSource source) {
        MediaPeriod period = (MediaPeriod) source;
        Object obj = this.callback;
        obj.getClass();
        ((MediaPeriodCallback) obj).onContinueLoadingRequested(this);
    }

    public final void prepare(MediaPeriodCallback periodCallback, long j) {
        this.callback = periodCallback;
        this.mediaPeriod.prepare(this, j - this.offsetUs);
    }

    public final long seekTo(long j) {
        MediaPeriod period = this.mediaPeriod;
        long j2 = this.offsetUs;
        // Example with offsetUs 1,000,000: seekTo(5,000,000) asks the inner period for 4,000,000,
        // and if the inner period settles at 3,900,000 the caller receives 4,900,000.
        return period.seekTo(j - j2) + j2;
    }

    public final long adjustSeekPosition(long j, SeekOptions seekOptions) {
        MediaPeriod period = this.mediaPeriod;
        long j2 = this.offsetUs;
        return period.adjustSeekPosition(j - j2, seekOptions) + j2;
    }

    public final long selectTracks(TrackChoice[] selections, boolean[] retainFlags, SampleStream[] sampleStreams, boolean[] resetFlags, long j) {
        SampleStream[] innerStreams = new SampleStream[sampleStreams.length];
        int i = 0;
        int i2 = 0;
        // Unwrap the offset streams before handing them to the wrapped period.
        while (true) {
        	SampleStream[] streams = sampleStreams;
            if (i2 >= streams.length) {
                break;
            }
            // Every non-null entry must be an OffsetSampleStream, since it is cast without a
            // check.
            OffsetSampleStream wrapped = (OffsetSampleStream) streams[i2];
            innerStreams[i2] = wrapped != null ? wrapped.stream : null;
            i2++;
        }
        long j2 = this.offsetUs;
        // innerStreams is read back after this call, so its entries reflect whatever the inner
        // period left in each slot.
        long f = this.mediaPeriod.selectTracks(selections, retainFlags, innerStreams, resetFlags, j - j2);
        // Re-wrap any streams that changed.
        while (true) {
            SampleStream[] streams = sampleStreams;
            if (i < streams.length) {
                SampleStream innerStream = innerStreams[i];
                if (innerStream == null) {
                    sampleStreams[i] = null;
                } else if (streams[i] == null || ((OffsetSampleStream) streams[i]).stream != innerStream) {
                    sampleStreams[i] = new OffsetSampleStream(innerStream, j2);
                }
                i++;
            } else {
                return f + j2;
            }
        }
    }

    @Override
    public final void onPrepared(MediaPeriod period) {
        Object obj = this.callback;
        obj.getClass();
        ((MediaPeriodCallback) obj).onPrepared(this);
    }

    @Override
    public final boolean continueLoading(HistorySnapshot snapshot) {
        long j = snapshot.timestamp;
        HistoryRecord historyRecord = new HistoryRecord(0);
        historyRecord.value = snapshot.value;
        historyRecord.key = snapshot.key;
        // Only the timestamp is shifted; value and key are copied unchanged into a fresh snapshot.
        historyRecord.timestamp = j - this.offsetUs;
        return this.mediaPeriod.continueLoading(new HistorySnapshot(historyRecord));
    }

    @Override
    public final TrackGroupList getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public final long readDiscontinuity() {
        long n = this.mediaPeriod.readDiscontinuity();
        // This sentinel is returned as is, because adding the offset would turn it into a
        // real-looking position.
        if (n == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        return this.offsetUs + n;
    }

    @Override
    public final long getBufferedPosition() {
        long bufferedPosition = this.mediaPeriod.getBufferedPosition();
        // Long.MIN_VALUE passes through unshifted for the same reason; adding a positive offset
        // would make it an ordinary negative time.
        if (bufferedPosition == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + bufferedPosition;
    }

    @Override
    public final long getNextLoadPosition() {
        long nextLoadPosition = this.mediaPeriod.getNextLoadPosition();
        if (nextLoadPosition == Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return this.offsetUs + nextLoadPosition;
    }

    @Override
    public final boolean isLoading() {
        return this.mediaPeriod.isLoading();
    }

    @Override
    public final void maybeThrowError() {
        this.mediaPeriod.maybeThrowError();
    }
}
