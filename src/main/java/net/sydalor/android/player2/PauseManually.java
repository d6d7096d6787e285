/*
 * Player event carrying the position at which playback was paused manually, with value equality.
 * Equality uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, matching
 * Double.hashCode.
 */
package net.sydalor.android.player2;

public final class PauseManually extends PlayerEvent {
    public final double position;

    public PauseManually(double d) {
        this.position = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PauseManually)) {
            return false;
        }
        PauseManually pauseManually = (PauseManually) obj;
        return Double.compare(this.position, pauseManually.position) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "PauseManually(position=" + this.position + ")";
    }
}
