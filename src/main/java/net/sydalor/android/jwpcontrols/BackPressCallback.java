/*
 * Handles a system back press while the player is fullscreen: it reports an ExitFullScreen
 * carrying the current playback position, then switches the player out of fullscreen.
 */
package net.sydalor.android.jwpcontrols;

import com.jwplayer.pub.view.StandInPlayer;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.logging.LogTree;
import androidx.activity.OnBackPressedCallback;
import com.jwplayer.pub.api.JWPlayer;
import net.sydalor.android.player2.ExitFullScreen;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Function1 onBackPressed;
    public final JWPlayer player;

    public BackPressCallback(Function1 onBackPressed, JWPlayer player) {
        // Passing true makes the callback active as soon as it is added to a dispatcher.
        super(true);
        this.onBackPressed = onBackPressed;
        this.player = player;
    }

    @Override
    public final void handleOnBackPressed() {
        try {
            this.onBackPressed.invoke(new ExitFullScreen(((StandInPlayer) this.player).playerState.position));
            ((StandInPlayer) this.player).setFullscreen(false, true);
        } catch (Exception exception) {
            // An exception from the report or the fullscreen switch is logged and swallowed here,
            // so the back press is still consumed.
            LogTree.tree.tag("CustomJwp");
            LogTree.error();
        }
    }
}
