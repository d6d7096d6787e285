/*
 * A single lifecycle observer class serving three setups, chosen by kind, with first, second and
 * third holding different objects for each. Kind 0 tracks a fullscreen JwpControlsView: on pause
 * it saves an orientation, on resume it posts a RestoreOrientationRunnable, and on destroy it
 * clears that saved value and ends the analytics session. Kind 1 and any other kind auto-start
 * playback on resume when the video's settings ask for it. No kind acts on create, start or stop.
 */
package net.sydalor.android.jwpcontrols;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.VideoSettings;

import net.sydalor.android.autostart.AutoStartHelper;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.gallery.BlendedGalleryVideoFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import net.sydalor.android.orientation.RestoreOrientationRunnable;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.player3.PlayerPool;
import net.sydalor.android.video4.JwVideoFragment;
import net.sydalor.android.viewbinding.VideoFragmentBinding;
import net.sydalor.android.views.ViewFinder;

public final class PlayerLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Selects the branch in every callback: 0, 1, or any other value for the third setup.
     */
    public final int kind;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Arguments arrive as first, kind, second, third, and their types depend on kind: 0 takes
     * player, controls view and activity; 1 takes video model, gallery fragment and binding; any
     * other kind takes video model, player pool and video fragment.
     */
    public PlayerLifecycleObserver(Object obj, int kind, Object obj2, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    private final void controlsPauseNoop(LifecycleOwner owner) {
    }

    private final void controlsStartNoop(LifecycleOwner owner) {
    }

    private final void controlsStopNoop(LifecycleOwner owner) {
    }

    private final void galleryCreateNoop(LifecycleOwner owner) {
    }

    private final void galleryDestroyNoop(LifecycleOwner owner) {
    }

    private final void galleryPauseNoop(LifecycleOwner owner) {
    }

    private final void galleryStartNoop(LifecycleOwner owner) {
    }

    private final void galleryStopNoop(LifecycleOwner owner) {
    }

    private final void videoCreateNoop(LifecycleOwner owner) {
    }

    private final void videoDestroyNoop(LifecycleOwner owner) {
    }

    private final void videoPauseNoop(LifecycleOwner owner) {
    }

    private final void videoStartNoop(LifecycleOwner owner) {
    }

    private final void videoStopNoop(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                FragmentActivity activity = (FragmentActivity) this.third;
                // Only a fullscreen player gets an orientation saved; otherwise savedPosition
                // keeps whatever value it had.
                if (((StandInPlayer) (JWPlayer) this.first).playerState.fullscreen) {
                    JwpControlsView jwpControlsView = (JwpControlsView) this.second;
                    // Any orientation other than portrait or landscape falls back to the
                    // activity's currently requested orientation.
                    int orientation = activity.getResources().getConfiguration().orientation;
                    // Portrait (1) maps to sensor portrait (7), landscape (2) to sensor landscape (6).
                    jwpControlsView.savedPosition = orientation != 1 ? orientation != 2 ? Integer.valueOf(activity.getRequestedOrientation()) : 6 : 7;
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                FragmentActivity activity = (FragmentActivity) this.third;
                JwpControlsView jwpControlsView = (JwpControlsView) this.second;
                // A null savedPosition means nothing was saved on pause, or it was cleared, so
                // resume does nothing.
                Integer num = jwpControlsView.savedPosition;
                if (num != null) {
                    int intValue = num.intValue();
                    // Restoring is posted to the decor view so it runs from the UI queue after
                    // this callback; the runnable receives the view, player, owner, saved value
                    // and activity.
                    activity.getWindow().getDecorView().post(new RestoreOrientationRunnable(jwpControlsView, (JWPlayer) this.first, owner, intValue, activity));
                    return;
                }
                return;
            case 1:
                JwVideoModel jwVideoModel = (JwVideoModel) this.first;
                VideoSettings settings = jwVideoModel.getVideoSettings();
                // Comparing with Boolean.TRUE treats missing settings, a null flag and false
                // alike, so playback auto-starts only when the flag is true.
                if (Intrinsics.areEqual(settings != null ? settings.getAppAutoStart() : null, Boolean.TRUE)) {
                    JWPlayer playerController = ((BlendedGalleryVideoFragment) this.second).activePlayer;
                    if (playerController != null) {
                        AutoStartHelper.startPlayback(playerController);
                    }
                    // The thumbnail is hidden whenever auto-start is on, even when the gallery has
                    // no active player.
                    ViewFinder.hide(((VideoFragmentBinding) this.third).thumbnailView);
                    return;
                }
                return;
            default:
                JwVideoModel jwVideoModel2 = (JwVideoModel) this.first;
                VideoSettings settings2 = jwVideoModel2.getVideoSettings();
                if (Intrinsics.areEqual(settings2 != null ? settings2.getAppAutoStart() : null, Boolean.TRUE)) {
                    ((PlayerPool) this.second).play(jwVideoModel2.getKey());
                    JWPlayer playerController2 = ((JwVideoFragment) this.third).playerHandle;
                    if (playerController2 != null) {
                        AutoStartHelper.startPlayback(playerController2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
                JwpControlsView jwpControlsView = (JwpControlsView) this.second;
                jwpControlsView.savedPosition = null;
                jwpControlsView.comscoreAnalytics.notifyEnd();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        switch (this.kind) {
            case 0:
            default:
        }
    }
}
