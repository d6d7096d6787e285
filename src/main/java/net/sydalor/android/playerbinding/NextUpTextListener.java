/*
 * Feeds string live values into the fullscreen next-up view: kind 0 sets its title and any other
 * kind sets its next-up text, and PlaylistViewListener registers these for the model's title and
 * countdown text.
 */
package net.sydalor.android.playerbinding;

import com.jwplayer.ui.views.PlaylistFullscreenNextUpView;

import androidx.lifecycle.Observer;

public final class NextUpTextListener implements Observer {
    public final int kind;
    public final PlaylistFullscreenNextUpView view;

    public NextUpTextListener(PlaylistFullscreenNextUpView paramPlaylistFullscreenNextUpView, int paramInt) {
        this.kind = paramInt;
        this.view = paramPlaylistFullscreenNextUpView;
    }

    @Override
    public final void onChanged(Object paramObject) {
        switch (this.kind) {
            default:
                // The value is passed on as is, so null reaches setNextUpText.
                this.view.setNextUpText((String) (paramObject));
                return;
            case 0:
                this.view.setTitle((String) paramObject);
                return;
        }
    }
}
