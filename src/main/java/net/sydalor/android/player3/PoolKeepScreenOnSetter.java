package net.sydalor.android.player3;

import android.view.Window;
import android.view.WindowManager;

import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.events.MediaSetupEvent;

/**
 * The pool's PLAY listener (kind 0 of the merged KeepScreenOnSetter, whose other kind serves the
 * player details screen).
 */
public final class PoolKeepScreenOnSetter implements RequestListener {
    public final PlayerPool target;

    public PoolKeepScreenOnSetter(PlayerPool target) {
        this.target = target;
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaSetupEvent) {
        Window window = this.target.hostFragment.getWindow();
        if (window != null) {
            // Flag 128 (FLAG_KEEP_SCREEN_ON) keeps the screen awake during playback;
            // PoolCompletionHandler clears it again.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
