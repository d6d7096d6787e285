/*
 * Holds playing and forced flags and forwards their combination to an InputHandler through a queue
 * on the playback looper. setPlaying and setMuted schedule work only when a flag really changes.
 * When both flags are true, scheduleUpdate posts a direct update. Otherwise it shares a pending
 * flag between a delayed task on the main queue and an update task that clears the flag when it
 * runs.
 */
package net.sydalor.android.player4;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import net.sydalor.android.ads3.DispatchRunnable2;
import net.sydalor.android.ads4.InputHandler;

public final class PlayerController {
    public final InputHandler engine;
    public final sectionId mainQueue;
    public final sectionId playbackQueue;
    public boolean playing;
    public boolean forced;

    public PlayerController(Context context, Looper playbackLooper, ProviderInput InputProvider) {
        Context appContext = context.getApplicationContext();

        this.engine = new InputHandler(appContext, 11);
        // The cast throws ClassCastException unless the provider is a videoState.
        videoState sysVideoSurface = (videoState) InputProvider;

        this.playbackQueue = sysVideoSurface.createQueue(playbackLooper, null);
        this.mainQueue = sysVideoSurface.createQueue(Looper.getMainLooper(), null);
    }

    public final void scheduleUpdate(boolean isReady, boolean shouldSetup) {
        sectionId queue = this.playbackQueue;

        if (isReady && shouldSetup) {
            queue.post(new SurfaceSetupTask(0, this, isReady, shouldSetup));
            return;
        }

        AtomicBoolean notifyLock = new AtomicBoolean(true);
        DispatchRunnable2 watchdog = new DispatchRunnable2(21, this, notifyLock);

        mainQueue.postDelayed(1000L, watchdog);
        queue.post(new StateUpdateTask(this, notifyLock, isReady, shouldSetup, 0));
    }

    public final void setPlaying(boolean isReady) {
        if (this.playing == isReady) {
            return;
        }

        this.playing = isReady;
        scheduleUpdate(isReady, this.forced);
    }

    public final void setMuted(boolean value) {
        if (this.forced != value) {
            this.forced = value;

            // A change made while not playing is sent later, because setPlaying passes the stored
            // forced value.
            if (this.playing) {
                scheduleUpdate(true, value);
            }
        }
    }
}
