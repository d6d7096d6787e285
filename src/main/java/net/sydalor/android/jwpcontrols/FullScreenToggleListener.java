/*
 * Reacts to fullscreen changes on a JwpControlsView, and the view's awaitingPlayback flag mirrors
 * the fullscreen state in both directions. Entering fullscreen registers a BackPressCallback on
 * the activity's dispatcher and keeps it on the view. Leaving fullscreen clears the saved
 * orientation, reports ExitFullScreen with the player's position, unregisters that callback,
 * releases the orientation lock and posts a FullscreenExitRunnable.
 */
package net.sydalor.android.jwpcontrols;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.core.android.screen.ScreenUtilsKt;

import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.events.FullscreenEvent;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.logging.LogTree;
import androidx.activity.OnBackPressedCallback;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.player2.ExitFullScreen;

public final class FullScreenToggleListener implements StopListener {
    public final JwpControlsView video;
    public final Function1 onStateChange;
    public final JWPlayer player;
    public final FragmentActivity activity;

    public FullScreenToggleListener(JwpControlsView video, Function1 onStateChange, JWPlayer player, FragmentActivity activity) {
        this.video = video;
        this.onStateChange = onStateChange;
        this.player = player;
        this.activity = activity;
    }

    @Override
    public final void onStop(FullscreenEvent event) {
        boolean fullscreen = event.fullscreen;
        double position = ((StandInPlayer) event.getPlayer()).playerState.position;
        LogTree.debug();
        boolean enabled = event.fullscreen;
        JwpControlsView video = this.video;
        video.awaitingPlayback = enabled;
        Function1 onStateChange = this.onStateChange;
        JWPlayer player = this.player;
        FragmentActivity activity = this.activity;
        if (enabled) {
            // While in fullscreen, a back press leaves fullscreen instead of the screen.
            BackPressCallback callback = new BackPressCallback(onStateChange, player);
            // Registering with the activity as lifecycle owner ties the callback to the activity's
            // lifecycle; the reference kept on the view is what the exit path later removes.
            activity.getOnBackPressedDispatcher().addCallback(activity, callback);
            video.backPressCallback = callback;
            return;
        }
        video.savedPosition = null;
        onStateChange.invoke(new ExitFullScreen(((StandInPlayer) player).playerState.position));
        OnBackPressedCallback previous = video.backPressCallback;
        if (previous != null) {
            // Removing the callback returns back presses to normal handling once fullscreen is
            // left.
            previous.remove();
        }
        video.backPressCallback = null;
        ScreenUtilsKt.lockOrientationForScreen(activity, false);
        // Posting to the decor view defers the remaining exit work until the view's message queue
        // runs it, after this listener has returned.
        activity.getWindow().getDecorView().post(new FullscreenExitRunnable(player, video, activity));
    }
}
