package net.sydalor.android.player2;

/**
 * Player event: an ad of the pooled video has ended (completed or skipped).
 */
public final class Restart extends PlayerEvent {
    public static final Restart INSTANCE = new Restart();

    private Restart() {
    }

    @Override
    public final String toString() {
        return "Restart";
    }
}
