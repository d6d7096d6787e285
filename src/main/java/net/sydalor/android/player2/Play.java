package net.sydalor.android.player2;

/**
 * Player event: playback of the pooled video was asked for (the play button) or has begun.
 */
public final class Play extends PlayerEvent {
    public static final Play INSTANCE = new Play();

    private Play() {
    }

    @Override
    public final String toString() {
        return "Play";
    }
}
