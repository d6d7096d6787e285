/*
 * Runs play, reset and pause on an adapter from the handler, chosen by an action code. Play hands
 * the shared listener slot to this adapter and shows the player view. It then restarts load timing
 * after a release and announces a known seekable range. Last, it starts the existing player or
 * loads a new one, queuing a repeat when the adapter is paused.
 */
package net.sydalor.android.jwbridge;

import android.view.View;

import net.sydalor.android.provider2.Callback2;
import net.sydalor.android.events.SeekRangeEvent;
import net.sydalor.android.jwplayer.PlaybackController;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.perf.SessionHolder;
import net.sydalor.android.perf.Timer;
import net.sydalor.android.perf.TimerRegistry;
import net.sydalor.android.ui.PlayerViewState;

public final class PlayerActionTask implements Runnable {
    public final JwPlayerAdapter playerRef;
    /**
     * 0 plays, 1 resets, and any other value pauses; the bridge posts 2 for pause.
     */
    public final int action;

    public PlayerActionTask(JwPlayerAdapter playerRef, int action) {
        this.action = action;
        this.playerRef = playerRef;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                JwPlayerAdapter player = this.playerRef;
                EventHolder stateHolder = player.stateHolder;
                Object obj = stateHolder.listener;
                // A previous holder that is a different object gets onReady before it loses the
                // slot; the adapter itself is skipped, so replaying does not notify it.
                if (obj != null && obj != player) {
                    ((Callback2) obj).onReady();
                }
                stateHolder.listener = player;
                PlaybackController playbackController = player.playerController;
                PlayerViewState playerViewState = playbackController.videoHost;
                // The view host is marked active, and its overlay is made visible if present,
                // before playback starts.
                playerViewState.active = true;
                View view = playerViewState.overlayView;
                if (view != null) {
                    view.setVisibility(0);
                }
                if (player.isReleased()) {
                    SessionHolder sessionHolder = player.performanceTracker;
                    sessionHolder.tracking = false;
                    TimerRegistry timerRegistry = sessionHolder.timers;
                    // The fresh timer replaces any earlier raw-ttff entry, and the exclusion entry
                    // is dropped so that timing starts clean.
                    timerRegistry.entries.put("raw-ttff", new Timer("raw-ttff"));
                    timerRegistry.entries.remove("ima-ttff-exclusion");
                    // The flag is cleared under the adapter's lock, the same lock other readers
                    // and writers of it use.
                    synchronized (player) {
                        player.released = false;
                    }
                }
                // Sent only before initialization, as a range from 0 to the seekable length, both
                // to script and on the event bus.
                if (player.seekableRange != null && !player.isInitialized) {
                    player.context.notifySeekRange(player.providerId, 0L, player.seekableRange.length);
                    player.eventBus.fire(com.jwplayer.d.a.a.c.SEEK_RANGE, new SeekRangeEvent(player.playerConfigHolder, player.seekableRange));
                }
                boolean autoStart = !player.paused;
                // Both paths reset the surface first; without a player the adapter is stopped with
                // false and then loaded with the same autostart choice.
                if (player.player != null) {
                    playbackController.resetSurface();
                    ((PlayerController) player.player).start(autoStart);
                } else {
                    playbackController.resetSurface();
                    player.stop(false);
                    player.load(autoStart);
                }
                // A paused adapter queues the play request instead of starting right away.
                if (!autoStart) {
                    player.pendingActions.add(new PlayerActionTask(player, 0));
                }
                return;
            case 1:
                // Posted by the bridge's stop().
                this.playerRef.reset();
                return;
            default:
                this.playerRef.pause();
                return;
        }
    }
}
