/*
 * Estimates byte positions for seeking in a stream by linear interpolation between the timeline's
 * start and end positions, using its total samples and the reader's sample rate. Each seek yields
 * a single point used for both sides, and isSeekable always returns true.
 */
package net.sydalor.android.ads4;

import net.sydalor.android.ogg.DefaultSeeker;
import net.sydalor.android.ogg.StreamReader;

import java.math.BigInteger;

public final class SeekMapImpl implements SeekMap {
    public final DefaultSeeker timeline;

    public SeekMapImpl(DefaultSeeker timeline) {
        this.timeline = timeline;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        DefaultSeeker timeline = this.timeline;
        // Converts microseconds to a sample index; for example, 2 s at 48,000 Hz gives 96,000.
        long value = (((StreamReader) timeline.reader).sampleRate * timeUs) / 1000000L;
        // BigInteger keeps the sample times byte-span product from overflowing a long before the
        // division.
        long position = BigInteger.valueOf(value).multiply(BigInteger.valueOf(timeline.endPosition - timeline.startPosition)).divide(BigInteger.valueOf(timeline.totalSamples)).longValue() + timeline.startPosition;
        String str = PlatformUtil.DEVICE_NAME;
        // Backs off 30,000 bytes and clamps to start through end-1 so reading resumes before the
        // target; for example, 40,000 with start 100 becomes 10,000.
        long position2 = Math.max(timeline.startPosition, Math.min(position + -30000, timeline.endPosition + -1));
        SeekPoint point = new SeekPoint(timeUs, position2);
        return new SeekPoints(point, point);
    }

    @Override
    public final long getDurationUs() {
        DefaultSeeker timeline = this.timeline;
        // Reverses the time-to-sample conversion: 96,000 samples at 48,000 Hz give 2,000,000
        // microseconds.
        return (timeline.totalSamples * 1000000L) / ((StreamReader) timeline.reader).sampleRate;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
