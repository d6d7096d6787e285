/*
 * On an ad break count event, refreshes the caption control of the view this listener was built
 * with, passing the stored player. Kind 0 casts the layout to JwpControlsView and calls
 * updateCaptionsVisibility, and any other kind casts it to FullScreenVerticalVideoJwpOverlay and
 * calls updateCaptionsButton. Neither cast is checked, so a kind that does not match the layout's
 * class throws ClassCastException.
 */
package net.sydalor.android.jwpcontrols;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import net.sydalor.android.events.AdBreakCountEvent;
import net.sydalor.android.callbacks6.RenderListener;

/**
 * kind 0 drives the inline JwpControlsView, any other value the full-screen vertical overlay.
 */
public final class OverlayEventListener implements RenderListener {
    public final int kind;
    public final ConstraintLayout layout;
    public final com.jwplayer.pub.api.JWPlayer player;

    public OverlayEventListener(ConstraintLayout layout, com.jwplayer.pub.api.JWPlayer player, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.player = player;
    }

    @Override
    public final void onRender(AdBreakCountEvent event) {
        switch (this.kind) {
            case 0:
                ((JwpControlsView)this.layout).updateCaptionsVisibility(this.player);
                break;
            default:
                FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay)this.layout;
                overlay.updateCaptionsButton(this.player);
        }

    }
}
