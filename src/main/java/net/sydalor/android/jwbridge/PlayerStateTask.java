/*
 * Runs bridge lifecycle work on the handler by action code. Action 0 releases the adapter, and
 * action 1 reloads the current item without autostart. Any other value builds the tick snapshot
 * that getWebTickData returns.
 */
package net.sydalor.android.jwbridge;

import net.sydalor.android.provider2.Callback2;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.perf.SessionHolder;
import net.sydalor.android.perf.Timer;
import net.sydalor.android.perf.TimerRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerStateTask implements Runnable {
    public final JavaScriptBridge bridge;
    public final int action;

    public PlayerStateTask(JavaScriptBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.bridge.player.release();
                return;
            case 1:
                JwPlayerAdapter player = this.bridge.player;
                // Script is told the state is loading before any reset work begins.
                player.context.notifyState(player.providerId, com.longtailvideo.jwplayer.h.h.LOADING);
                // Unless the adapter is released, the load timer restarts and this adapter claims
                // the listener slot, with the previous holder notified through onReady.
                if (!player.isReleased()) {
                    SessionHolder sessionHolder = player.performanceTracker;
                    sessionHolder.tracking = false;
                    TimerRegistry timerRegistry = sessionHolder.timers;
                    timerRegistry.entries.put("raw-ttff", new Timer("raw-ttff"));
                    timerRegistry.entries.remove("ima-ttff-exclusion");
                    EventHolder stateHolder = player.stateHolder;
                    Object obj = stateHolder.listener;
                    if (obj != null && obj != player) {
                        ((Callback2) obj).onReady();
                    }
                    stateHolder.listener = player;
                }
                // Both flags are cleared before stop(true) and load(false), so the reload starts
                // with no item marked loaded and no seek outstanding, and it does not autostart.
                player.itemLoaded = false;
                player.seekPending = false;
                player.stop(true);
                player.load(false);
                return;
            default:
                JavaScriptBridge bridge = this.bridge;
                JwPlayerAdapter player2 = bridge.player;
                // Every field is in seconds except bufferPercent; a buffered position of 45000 ms
                // is stored as 45.0.
                JSONObject tickData = new JSONObject();
                try {
                    PlayerController playerController = (PlayerController) player2.player;
                    // Without a player, both buffer values fall back to 0.
                    int bufferPercent = 0;
                    if (playerController != null) {
                        bufferPercent = playerController.exoPlayer.getBufferedPercentage();
                    }
                    tickData.put("bufferPercent", bufferPercent);
                    tickData.put("position", player2.getCurrentPosition() / 1000.0f);
                    // currentTime comes from the locked read in getPosition, while position uses
                    // the adapter's getCurrentPosition.
                    tickData.put("currentTime", (float) player2.getPosition());
                    tickData.put("duration", player2.getDuration() / 1000.0f);
                    PlayerController playerController2 = (PlayerController) player2.player;
                    tickData.put("bufferedPosition", (playerController2 != null ? playerController2.exoPlayer.getBufferedPosition() : 0L) / 1000.0f);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Stored even when a put failed, so script may receive a partial object.
                bridge.stateJson = tickData.toString();
                return;
        }
    }
}
