/*
 * Request callback that sets the keep-screen-on window flag when a media setup event arrives,
 * without reading the event itself. Kind 0 treats target as a PlayerPool and any other kind as a
 * PlayerDetailsFragment. The flag set here is cleared by CompletionHandler on completion and, for
 * a PlayerPool, also by LifecycleHandler on pause and stop.
 */
package net.sydalor.android.player3;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.events.MediaSetupEvent;

public final class KeepScreenOnSetter implements RequestListener {
    public final int kind;
    public final Object target;




    public KeepScreenOnSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRequest(MediaSetupEvent mediaSetupEvent) {
        // A target of the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                Window window = ((PlayerPool) this.target).hostFragment.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            default:
                PlayerDetailsFragment playerDetailsFragment = (PlayerDetailsFragment) this.target;
                // FALSE is written when media setup is requested; CompletionHandler writes TRUE
                // when playback completes.
                playerDetailsFragment.getVideoViewModel().getRelatedVideos().setValue(Boolean.FALSE);
                // With no attached activity the window step is skipped and only the value changes.
                Activity activity = playerDetailsFragment.getActivity();
                if (activity != null) {
                    Window window2 = activity.getWindow();
                    if (window2 != null) {
                        window2.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
                break;
        }
    }
}
