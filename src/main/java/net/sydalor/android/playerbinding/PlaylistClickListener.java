/*
 * Handles clicks for the playlist view by a kind fixed at construction, acting through the view's
 * r plugin. Kind 0 selects item 0, kind 1 hides the overlay with reason "interaction", and any
 * other kind turns fullscreen off through the plugin's player reference.
 */
package net.sydalor.android.playerbinding;

import android.view.View;

import com.jwplayer.ui.views.PlaylistView;

import net.sydalor.android.jwplayer2.PlayerPresenter;
import net.sydalor.android.playerui2.NextUpPlugin;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int kind;
    public final PlaylistView view;

    public PlaylistClickListener(PlaylistView paramPlaylistView, int paramInt) {
        this.kind = paramInt;
        this.view = paramPlaylistView;
    }

    @Override
    public final void onClick(View paramView) {
        switch (this.kind) {
            default:
                // Both the plugin and its player reference are null-checked, so a click before
                // either is set does nothing.
                NextUpPlugin localPlugin = this.view.r;
                if (localPlugin != null) {
                    PlayerPresenter localPlayerPresenter = localPlugin.playerRef;
                    if (localPlayerPresenter != null) {
                        localPlayerPresenter.setFullscreen(false);
                    }
                }
                return;
            case 1:
                NextUpPlugin localOverlayPlugin = this.view.r;
                if (localOverlayPlugin != null) {
                    localOverlayPlugin.hideOverlay("interaction");
                }
                return;
            case 0:
                // Unlike the other kinds this does not check r for null; PlaylistViewListener
                // attaches this kind to the next-up view C.
                this.view.r.selectItem(0);
                return;
        }
    }
}
