package net.sydalor.android.videoplayer;

import androidx.activity.OnBackPressedCallback;

import com.jwplayer.pub.view.JWPlayerView;
import com.lansano.otpublishers.headless.databinding.f;
import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

/**
 * The video player screen's back press while its player is fullscreen (its case 4 of the merged
 * launchers.FullscreenLauncher): back leaves fullscreen instead of the screen. OrientationChangeListener
 * adds it on entering fullscreen and removes it on leaving.
 */
public final class FullscreenBackCallback extends OnBackPressedCallback {
    public final PlayerDetailsFragment fragment;

    public FullscreenBackCallback(PlayerDetailsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        f binding = this.fragment.binding;
        if (binding != null) {
            ((JWPlayerView) binding.e).b(this.fragment.getViewLifecycleOwner()).setFullscreen(false, true);
        }
    }
}
