/*
 * Controls plugin that keeps a main-looper Handler, a HideRunnable bound to itself and a
 * visibleState LiveData. Detaching cancels any pending run of that task on the handler. Releasing
 * then drops the handler and the controller, in that order after the base release.
 */
package net.sydalor.android.playerui2;

import android.os.Handler;
import android.os.Looper;

import net.sydalor.android.tasks.HideRunnable;
import net.sydalor.android.playback.AdTagProvider;
import net.sydalor.android.playback.SettingsStore;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.playerui.AdPlaybackController;
import androidx.lifecycle.MutableLiveData;

public final class DelayedActionPlugin extends BaseControlsPresenter {
    /**
     * Tied to this plugin. onDetach cancels it on mainHandler by this same reference, so it must
     * stay final.
     */
    public final HideRunnable hideTask = new HideRunnable(this, 22);
    public final MutableLiveData visibleState = new MutableLiveData();
    public AdPlaybackController controller;
    public final AdTagProvider playlistController;
    public Handler mainHandler;

    public DelayedActionPlugin(SettingsStore settingsStore, AdPlaybackController controller, PlayerEventRouter presProxy) {
        super(presProxy);
        this.playlistController = settingsStore;
        this.controller = controller;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        Handler handler = this.mainHandler;

        // The handler is null once onRelease2 has run, so a detach after release skips the cancel.
        if (handler != null) {
            handler.removeCallbacks(this.hideTask);
        }

    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        // Once this is null, onDetach no longer touches the handler.
        this.mainHandler = null;
        this.controller = null;
    }
}
