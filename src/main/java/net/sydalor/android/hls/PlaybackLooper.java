/*
 * Keeps one HandlerThread in a static holder and hands out its Looper. The thread is created and
 * started on the first call, and replaced whenever the stored thread is no longer alive.
 */
package net.sydalor.android.hls;

import android.os.HandlerThread;
import android.os.Looper;

import net.sydalor.android.holders.DaggerModule;

public abstract class PlaybackLooper {
    public static final DaggerModule looperHolder;

    static {
        DaggerModule holder = new DaggerModule(2, false);
        holder.value = null;
        looperHolder = holder;
    }

    public static Looper getPlaybackLooper() {
        DaggerModule daggerModule = looperHolder;
        // A null slot means first use. A dead thread is swapped for a fresh one, so callers never
        // get the Looper of a finished thread.
        if (((HandlerThread) daggerModule.value) == null) {
            daggerModule.value = new HandlerThread("JWPlayerHandlerThread");
            ((HandlerThread) looperHolder.value).start();
        } else if (!((HandlerThread) daggerModule.value).isAlive()) {
            ((HandlerThread) looperHolder.value).quitSafely();
            looperHolder.value = new HandlerThread("JWPlayerHandlerThread");
            ((HandlerThread) looperHolder.value).start();
        }
        // HandlerThread.getLooper waits until the just-started thread has prepared its Looper.
        return ((HandlerThread) looperHolder.value).getLooper();
    }
}
