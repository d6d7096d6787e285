/*
 * Completion callback that clears the keep-screen-on window flag when notified, with kind choosing
 * how target is read: kind 0 treats it as a PlayerPool and any other kind as a
 * PlayerDetailsFragment. It mirrors KeepScreenOnSetter, which adds the same flag and writes FALSE
 * where this writes TRUE.
 */
package net.sydalor.android.player3;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import net.sydalor.android.callbacks6.CompletionListener;

public final class CompletionHandler implements CompletionListener {
    public final int kind;
    public final Object target;




    public CompletionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete() {
        // Kind is fixed at construction, so each instance always takes the same branch, and a
        // target of the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                Window window = ((PlayerPool) this.target).hostFragment.getWindow();
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            default:
                PlayerDetailsFragment playerDetailsFragment = (PlayerDetailsFragment) this.target;
                // The related-videos value becomes TRUE on completion; KeepScreenOnSetter sets it
                // back to FALSE on a request.
                playerDetailsFragment.getVideoViewModel().getRelatedVideos().setValue(Boolean.TRUE);
                // getActivity is null when the fragment is not attached, and then only the value
                // update happens.
                Activity activity = playerDetailsFragment.getActivity();
                if (activity != null) {
                    Window window2 = activity.getWindow();
                    if (window2 != null) {
                        window2.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                break;
        }
    }
}
