package net.sydalor.android.jwpcontrols;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;

/**
 * The controls' lifecycle observer (their kind 0 of the merged PlayerLifecycleObserver, whose
 * other kinds serve the gallery and the video screen): the fullscreen orientation is saved on
 * pause and restored on resume; the analytics session ends with the owner.
 */
public final class ControlsLifecycleObserver implements DefaultLifecycleObserver {
    public final JWPlayer player;
    public final JwpControlsView controls;
    public final FragmentActivity activity;

    public ControlsLifecycleObserver(JWPlayer player, JwpControlsView controls, FragmentActivity activity) {
        this.player = player;
        this.controls = controls;
        this.activity = activity;
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        FragmentActivity activity = this.activity;
        // The orientation is saved only while in fullscreen; otherwise any earlier saved value is
        // left as it is.
        if (((StandInPlayer) this.player).playerState.fullscreen) {
            int orientation = activity.getResources().getConfiguration().orientation;
            // Portrait (1) maps to sensor portrait (7), landscape (2) to sensor landscape (6).
            this.controls.savedPosition = orientation != Configuration.ORIENTATION_PORTRAIT ? orientation != Configuration.ORIENTATION_LANDSCAPE ? Integer.valueOf(activity.getRequestedOrientation()) : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Integer saved = this.controls.savedPosition;
        // Null means nothing was saved, for example because the player was not fullscreen when it
        // paused, so there is nothing to restore.
        if (saved != null) {
            // Posted so the restore runs after the resume has finished.
            this.activity.getWindow().getDecorView().post(new RestoreOrientationRunnable(this.controls, this.player, owner, saved.intValue(), this.activity));
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Drops the saved orientation so it cannot be restored onto a new screen.
        this.controls.savedPosition = null;
        // Ends the analytics session when the owner is destroyed, even if playback never
        // completed.
        this.controls.comscoreAnalytics.notifyEnd();
    }
}
