/*
 * Session callback that ignores both arguments and signals the player core's handler.
 */
package net.sydalor.android.ads4;

public final class SettingsApplier implements SessionCallback {

    public final PlayerAdapter adapter;

    public SettingsApplier(PlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handle(SessionConfig input, SessionMetadata session) {
        PlayerHandler blockingHandler = ((PlayerCore) adapter.owner).handler;
        // Removes pending messages with code 2, then queues an empty message with code 22.
        blockingHandler.removeMessages(2);
        blockingHandler.sendEmptyMessage(22);
    }
}
