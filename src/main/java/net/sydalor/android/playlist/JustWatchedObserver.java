/*
 * Keeps one current-item row's countdown in step with a boolean LiveData: true starts it with the
 * controller's timer and seconds, and false stops it. The value is unboxed directly, so a null
 * emission throws.
 */
package net.sydalor.android.playlist;

import net.sydalor.android.playerui2.NextUpPlugin;
import net.sydalor.android.playerbinding.PlaylistItemView;
import androidx.lifecycle.Observer;

public final class JustWatchedObserver implements Observer {

    public final PlaylistAdapter adapter;
    public final PlaylistItemView itemView;

    public JustWatchedObserver(PlaylistAdapter adapter, PlaylistItemView itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }

    @Override
    public void onChanged(Object obj) {
        boolean visible = (Boolean) obj;
        NextUpPlugin controller = adapter.playerController;

        if (visible) {
            itemView.startCountdown(controller.autoPlayTimer, controller.countdownSeconds);
        } else {
            itemView.stopCountdown();
        }
    }

}
