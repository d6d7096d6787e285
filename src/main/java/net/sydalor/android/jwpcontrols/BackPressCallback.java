package net.sydalor.android.jwpcontrols;

import net.sydalor.android.jwplayer.bridge.PlayerEventBridge;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.navigation.BackPressHandler;
import net.sydalor.android.player.PlayerController;
import net.sydalor.android.player2.ExitFullScreen;

/**
 * Back-press handler used while in fullscreen; a back press leaves fullscreen at the current
 * position.
 */
public final class BackPressCallback extends BackPressHandler {
    public final Function1 onBackPressed;
    public final PlayerController player;

    public BackPressCallback(Function1 onBackPressed, PlayerController player) {
        // Created enabled, so it catches back presses as soon as it is added.
        super(true);
        this.onBackPressed = onBackPressed;
        this.player = player;
    }

    @Override
    public final void handleBackPressed() {
        // Any exception is logged rather than thrown, so a failed exit never crashes back
        // navigation.
        try {
            this.onBackPressed.invoke(new ExitFullScreen(((PlayerEventBridge) this.player).playerState.position));
            ((PlayerEventBridge) this.player).setControlsVisible(false, true);
        } catch (Exception exception) {
            LogTree.tree.tag("CustomJwp");
            LogTree.error();
        }
    }
}
