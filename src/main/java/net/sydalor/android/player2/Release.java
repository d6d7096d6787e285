package net.sydalor.android.player2;

/**
 * Player event: the pooled player is to be released (stopped, its position kept).
 */
public final class Release extends PlayerEvent {
    public static final Release INSTANCE = new Release();

    private Release() {
    }

    @Override
    public final String toString() {
        return "Release";
    }
}
