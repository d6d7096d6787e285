/*
 * Tracks a playback position kept within optional min and max bounds. Every long field except
 * periodStart and stepSize uses -9223372036854775807 (Long.MIN_VALUE + 1) as its unset marker.
 * updatePosition derives the position from the pending or requested value and writes it only when
 * it differs from the last synced one. advance then steps it forward by stepSize, capped at
 * maxPosition.
 */
package net.sydalor.android.ads4;

public final class PlaybackClock {

    public long minPosition;
    public long maxPosition;
    public float playbackSpeed;
    public long currentPosition;
    public final long stepSize;
    public long requestedPosition;
    public final long periodStart;
    public long pendingPosition;
    public long lastSyncedPosition;
    public long lastSeekTime;
    public long pendingUpdateTime;
    public long pendingSeekPosition;

    public PlaybackClock(long periodStart, long stepSize) {
        this.periodStart = periodStart;
        this.stepSize = stepSize;
        // Every position and time starts unset, and the speed starts at 1.
        requestedPosition = -9223372036854775807L;
        pendingPosition = -9223372036854775807L;
        minPosition = -9223372036854775807L;
        maxPosition = -9223372036854775807L;
        playbackSpeed = 1.0f;
        pendingUpdateTime = -9223372036854775807L;
        lastSyncedPosition = -9223372036854775807L;
        currentPosition = -9223372036854775807L;
        lastSeekTime = -9223372036854775807L;
        pendingSeekPosition = -9223372036854775807L;
    }

    /**
     * Does nothing while the position is unset. For example, current 1000, step 500 and max 1200
     * give 1200, not 1500.
     */
    public final void advance() {
        if (currentPosition != -9223372036854775807L) {
            long next = currentPosition + stepSize;
            currentPosition = next;
            if (maxPosition != -9223372036854775807L && next > maxPosition) {
                currentPosition = maxPosition;
            }
            pendingUpdateTime = -9223372036854775807L;
        }
    }

    public final long getCurrentPosition() {
        return currentPosition;
    }

    public final void updatePosition() {
        long position = requestedPosition;
        long min;
        if (position != -9223372036854775807L) {
            // A set pending position overrides the requested one and skips clamping.
            min = pendingPosition;
            if (min == -9223372036854775807L) {
                // Clamps the requested value to [min, max]. With min 100 and max 400, requested 50
                // gives 100 and requested 500 gives 400. If min exceeds max, max wins.
                if (minPosition != -9223372036854775807L && position < minPosition) {
                    position = minPosition;
                }
                if (maxPosition != -9223372036854775807L && position > maxPosition) {
                    min = maxPosition;
                } else {
                    min = position;
                }
            } else {
                min = pendingPosition;
            }
        } else {
            // An unset requested position makes the result unset.
            min = -9223372036854775807L;
        }
        // If the value is unchanged since the last sync, it returns early, so steps made by
        // advance since then are kept.
        if (lastSyncedPosition == min) {
            return;
        }
        currentPosition = min;
        lastSyncedPosition = min;
        // A newly synced position clears the seek and update timestamps.
        lastSeekTime = -9223372036854775807L;
        pendingSeekPosition = -9223372036854775807L;
        pendingUpdateTime = -9223372036854775807L;
    }

}
