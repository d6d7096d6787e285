/*
 * Plugin base that adds a nullable AdPlaybackController to the controls presenter. onRelease2
 * drops the controller, and after that closeView does nothing.
 */
package net.sydalor.android.playerui2;

import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.playerui.AdPlaybackController;

public abstract class BasePlugin extends BaseControlsPresenter {
    public AdPlaybackController view;

    public BasePlugin(PlayerEventRouter controller, AdPlaybackController view) {
        super(controller);
        this.view = view;
    }

    @Override
    public void onRelease2() {
        super.onRelease2();
        view = null;
    }

    /**
     * Reads the field once into a local, so the null check and the close() call use the same
     * reference even if onRelease2 clears the field.
     */
    public final void closeView() {
        AdPlaybackController current = view;
        if (current != null) {
            current.close();
        }
    }
}
