package net.sydalor.android.jwpcontrols;

import androidx.fragment.app.FragmentActivity;

import com.jwplayer.pub.api.JWPlayer;

import mnn.Android.R;

/**
 * Run on the frame after fullscreen was left and the orientation unlocked (the controls' case 8
 * of the merged runnable the obfuscated build kept as the consent UI's extensions.DispatchRunnable):
 * both fullscreen buttons show "enter fullscreen" again, unless the screen is going away.
 */
public final class FullscreenExitRunnable implements Runnable {
    public final JWPlayer player;
    public final JwpControlsView controls;
    public final FragmentActivity activity;

    public FullscreenExitRunnable(JWPlayer player, JwpControlsView controls, FragmentActivity activity) {
        this.player = player;
        this.controls = controls;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.isFinishing()) {
            return;
        }
        this.controls.binding.fullScreenBottomBtn.setImageResource(R.drawable.ic_jwp_video_full);
        this.controls.binding.fullScreenTopBtn.setImageResource(R.drawable.ic_jwp_video_full);
    }
}
