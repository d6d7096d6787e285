/*
 * Reacts to fullscreen events from the player screen by switching back-press handling and screen
 * orientation together. Entering fullscreen registers the back callback with the activity's
 * dispatcher and sets landscape on non-tablet screens; leaving removes the callback and sets
 * portrait on non-tablet screens. Tablets keep their orientation, and a null event changes
 * nothing.
 */
package net.sydalor.android.videoplayer;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.torvalix.app.core.android.screen.ScreenUtilsKt;
import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import net.sydalor.android.videoplayer.FullscreenBackCallback;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.callbacks6.StopListener;

public final class OrientationChangeListener implements StopListener {
    public final FullscreenBackCallback backCallback;
    public final PlayerDetailsFragment fragment;

    public OrientationChangeListener(PlayerDetailsFragment playerDetailsFragment, FullscreenBackCallback backCallback) {
        this.fragment = playerDetailsFragment;
        this.backCallback = backCallback;
    }

    @Override
    public final void onStop(FullscreenEvent adTitleEvent) {
        if (adTitleEvent != null) {
            PlayerDetailsFragment playerDetailsFragment = this.fragment;
            OnBackPressedCallback callback = this.backCallback;
            if (adTitleEvent.fullscreen) {
                // requireActivity throws if the fragment is not attached, whereas the orientation
                // step below uses getActivity and simply skips when it returns null.
                OnBackPressedDispatcher onBackPressedDispatcher = playerDetailsFragment.requireActivity().getOnBackPressedDispatcher();
                onBackPressedDispatcher.getClass();
                onBackPressedDispatcher.addCallback(callback);
                Activity activity = playerDetailsFragment.getActivity();
                if (activity != null && !ScreenUtilsKt.isTabletScreen(activity)) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    return;
                }
                return;
            }
            // Removing the callback returns back presses to the dispatcher's other handlers once
            // fullscreen ends.
            callback.remove();
            Activity activity2 = playerDetailsFragment.getActivity();
            if (activity2 != null && !ScreenUtilsKt.isTabletScreen(activity2)) {
                activity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
    }
}
