/*
 * Player event carrying the playback position at which full screen was left, with value equality.
 * Two events are equal when Double.compare finds their positions equal, which treats NaN as equal
 * to itself and 0.0 as different from -0.0.
 */
package net.sydalor.android.player2;

public final class ExitFullScreen extends PlayerEvent {
    public final double position;

    public ExitFullScreen(double d) {
        this.position = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitFullScreen)) {
            return false;
        }
        ExitFullScreen exitFullScreen = (ExitFullScreen) obj;
        return Double.compare(this.position, exitFullScreen.position) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.position);
    }

    @Override
    public final String toString() {
        return "ExitFullScreen(position=" + this.position + ")";
    }
}
