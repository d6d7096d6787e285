/*
 * Seek index reporting a fixed constant as its duration. It answers every request with one point
 * built from the requested time and 0, used as both returned positions.
 */
package net.sydalor.android.ads4;

public final class UnseekableSeekMap implements SeekIndex {

    public boolean isSeekable() {
        return true;
    }

    public long getDurationUs() {
        return -9223372036854775807L;
    }

    public SeekPositions getSeekPoints(long timeUs) {
        SeekPosition seekPoints = new SeekPosition(timeUs, (long) 0);
        return new SeekPositions(seekPoints, seekPoints);
    }
}
