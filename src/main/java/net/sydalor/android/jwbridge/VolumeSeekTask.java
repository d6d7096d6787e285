/*
 * Applies float-valued commands from script on the handler: action 0 sets the playback rate, 1
 * seeks, and any other value sets the volume. Rate and volume do nothing until the adapter has a
 * player. A seek marks itself pending, then jumps either to an exact position or, for DVR targets
 * close to the reference, to the default position.
 */
package net.sydalor.android.jwbridge;

import net.sydalor.android.jsapi.JsEventDispatcher;
import net.sydalor.android.jwplayer2.ResultHandler;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.media.PlaybackParams;

public final class VolumeSeekTask implements Runnable {
    public final JavaScriptBridge bridge;
    public final float value;
    public final int action;

    public VolumeSeekTask(JavaScriptBridge bridge, float value, int action) {
        this.action = action;
        this.bridge = bridge;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PlayerController playerController = (PlayerController) this.bridge.player.player;
                if (playerController != null) {
                    // The float is passed as the rate of the new playback parameters.
                    PlaybackParams playbackParams = new PlaybackParams(this.value);
                    playerController.exoPlayer.setPlaybackParameters(playbackParams);
                    return;
                }
                return;
            case 1:
                JwPlayerAdapter player = this.bridge.player;
                ResultHandler resultHandler = (ResultHandler) player.context.sink;
                // Set before the checks, so it stays true even when no seek happens.
                player.seekPending = true;
                float target = this.value;
                long seekPositionMs = player.getSeekPositionMs(target);
                // The reference is the DVR window for DVR streams; otherwise it is the last
                // position cut to whole seconds by long division, so 61500 ms becomes 61 and is
                // converted back.
                long referenceMs = player.isDvr ? player.dvrWindowMs : player.getSeekPositionMs(player.lastPositionMs / 1000);
                // Without a player, or with a converted position of Long.MAX_VALUE, neither the
                // seek nor the event happens.
                if (player.player != null && seekPositionMs < Long.MAX_VALUE) {
                    // Exact seeks run for non-DVR streams, for targets at or below 0, and for DVR
                    // targets at least 1000 ms from the reference; 59500 against 60000 differs by
                    // only 500 and takes the default-position path.
                    if (!player.isDvr || !(target > 0.0f) || Math.abs(seekPositionMs - referenceMs) >= 1000) {
                        String providerId = player.providerId;
                        resultHandler.dispatch(JsEventDispatcher.toJsArg("seeking"), JsEventDispatcher.toJsArg(providerId));
                        // The absolute value is both sought and recorded as the last position, so
                        // -5000 seeks to 5000.
                        long abs = Math.abs(seekPositionMs);
                        ((PlayerController) player.player).seekTo(abs);
                        player.lastPositionMs = abs;
                        return;
                    }
                    // A forward DVR seek within a second of the reference snaps to the default position.
                    player.lastPositionMs = player.dvrWindowMs;
                    String providerId2 = player.providerId;
                    resultHandler.dispatch(JsEventDispatcher.toJsArg("seeking"), JsEventDispatcher.toJsArg(providerId2));
                    ((PlayerController) player.player).exoPlayer.seekToDefaultPosition();
                    return;
                }
                return;
            default:
                JwPlayerAdapter player2 = this.bridge.player;
                if (player2.player != null) {
                    float level = this.value;
                    // The level is stored even while muted and reaches the player only when not
                    // muted.
                    player2.volume = level;
                    if (!player2.muted) {
                        ((PlayerController) player2.player).exoPlayer.setVolume(level);
                    }
                    // Script receives the level as the float's string form, such as "0.5".
                    JsEventDispatcher context = player2.context;
                    ((ResultHandler) context.sink).dispatchWithValue(JsEventDispatcher.toJsArg("volume"),
                            JsEventDispatcher.toJsArg(player2.providerId), String.valueOf(level));
                    return;
                }
                return;
        }
    }
}
