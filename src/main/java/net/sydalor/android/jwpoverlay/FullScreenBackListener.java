/*
 * Reacts to fullscreen change events for the vertical video overlay by managing one back-press
 * callback and the screen orientation. On entering fullscreen it registers an
 * OverlayBackPressCallback built from the player with the activity's back dispatcher and keeps it
 * in the overlay's stateHolder. On leaving, it removes whatever stateHolder holds, clears it and
 * calls lockOrientationForScreen with false. A null event changes nothing.
 */
package net.sydalor.android.jwpoverlay;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.core.android.screen.ScreenUtilsKt;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import net.sydalor.android.callbacks6.StopListener;
import androidx.activity.OnBackPressedCallback;
import net.sydalor.android.events.FullscreenEvent;
import com.jwplayer.pub.api.JWPlayer;

public final class FullScreenBackListener implements StopListener {
    public final FragmentActivity activity;
    public final FullScreenVerticalVideoJwpOverlay overlay;
    public final JWPlayer player;

    public FullScreenBackListener(FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay, FragmentActivity fragmentActivity, JWPlayer playerController) {
        this.overlay = verticalVideoJwpOverlay;
        this.activity = fragmentActivity;
        this.player = playerController;
    }

    @Override
    public final void onStop(FullscreenEvent adTitleEvent) {
        if (adTitleEvent != null) {
            boolean screenFlag = adTitleEvent.fullscreen;
            FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.overlay;
            FragmentActivity componentActivity = this.activity;
            if (screenFlag) {
                // Route the back button to the player while this state is on.
                OverlayBackPressCallback backCallback = new OverlayBackPressCallback(this.player);
                // Passing the activity as lifecycle owner ties the callback to it, so the
                // dispatcher enables it only while the activity is started and drops it when the
                // activity is destroyed.
                componentActivity.getOnBackPressedDispatcher().addCallback(componentActivity, backCallback);
                verticalVideoJwpOverlay.stateHolder = backCallback;
                // Returning here leaves orientation untouched on entry; only the exit path calls
                // lockOrientationForScreen.
                return;
            }
            OnBackPressedCallback previousCallback = verticalVideoJwpOverlay.stateHolder;
            if (previousCallback != null) {
                previousCallback.remove();
            }
            verticalVideoJwpOverlay.stateHolder = null;
            ScreenUtilsKt.lockOrientationForScreen(componentActivity, false);
        }
    }
}
