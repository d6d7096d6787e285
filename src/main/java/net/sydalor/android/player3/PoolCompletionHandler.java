package net.sydalor.android.player3;

import android.view.Window;
import android.view.WindowManager;

import net.sydalor.android.callbacks6.CompletionListener;

/**
 * The pool's COMPLETE listener (kind 0 of the merged CompletionHandler, whose other kind serves
 * the player details screen).
 */
public final class PoolCompletionHandler implements CompletionListener {
    public final PlayerPool target;

    public PoolCompletionHandler(PlayerPool target) {
        this.target = target;
    }

    @Override
    public final void onComplete() {
        Window window = this.target.hostFragment.getWindow();
        if (window != null) {
            // Clearing flag 128 (FLAG_KEEP_SCREEN_ON) lets the screen sleep once playback
            // completes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
