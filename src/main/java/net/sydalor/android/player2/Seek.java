package net.sydalor.android.player2;

/**
 * Player event: the pooled video played to its end, so it next starts from the beginning.
 */
public final class Seek extends PlayerEvent {
    public static final Seek INSTANCE = new Seek();

    private Seek() {
    }

    @Override
    public final String toString() {
        return "Seek";
    }
}
