/*
 * Holds speed, position and update time. The no-argument constructor sets each to an extreme
 * negative value.
 */
package net.sydalor.android.ads4;

public final class TimingSnapshot {
    public float speed;
    public long lastUpdateUs;
    public long positionUs;

    public TimingSnapshot() {
        this.positionUs = -9223372036854775807L;
        speed = -3.4028235E38f;
        lastUpdateUs = -9223372036854775807L;
    }

    // Leaves all fields at their zero defaults.
    public TimingSnapshot(int i) {}
}
