package net.sydalor.android.jwpcontrols;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;

/**
 * Puts back the orientation saved when a fullscreen player paused, once the owner has resumed and
 * only while the player is still in fullscreen.
 */
public final class RestoreOrientationRunnable implements Runnable {
    public final JwpControlsView controls;
    public final JWPlayer player;
    public final LifecycleOwner owner;
    public final int orientation;
    public final FragmentActivity activity;

    public RestoreOrientationRunnable(JwpControlsView controls, JWPlayer player, LifecycleOwner owner, int orientation,
            FragmentActivity activity) {
        this.controls = controls;
        this.player = player;
        this.owner = owner;
        this.orientation = orientation;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!this.owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        if (((StandInPlayer) this.player).playerState.fullscreen) {
            this.activity.setRequestedOrientation(this.orientation);
        }
    }
}
