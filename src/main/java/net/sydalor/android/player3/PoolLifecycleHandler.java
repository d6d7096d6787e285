package net.sydalor.android.player3;

import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The pool's lifecycle observer on its owner fragment (kind 0 of the merged LifecycleHandler,
 * whose other kind serves the full-screen vertical overlay).
 */
public final class PoolLifecycleHandler implements DefaultLifecycleObserver {
    public final PlayerPool target;

    public PoolLifecycleHandler(PlayerPool target) {
        this.target = target;
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // With a current key, every player but that one is paused; an empty key pauses all
        // players.
        if (this.target.currentKey.length() > 0) {
            this.target.pauseOthers(this.target.currentKey);
        } else {
            PlayerPool.pauseAll(this.target);
        }
        // getWindow() may return null when the host has no window, so the flag is only
        // cleared when one exists.
        Window window = this.target.hostFragment.getWindow();
        if (window != null) {
            // Clearing FLAG_KEEP_SCREEN_ON lets the screen sleep again
            // once playback is paused.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Players are detached before the view cache is emptied, so no cached view is left
        // attached to a player.
        this.target.detachAll(true);
        this.target.viewCache.entries.clear();
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // All players are paused on stop, whatever the current key.
        PlayerPool.pauseAll(this.target);
        Window window = this.target.hostFragment.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
