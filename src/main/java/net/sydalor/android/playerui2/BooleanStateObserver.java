package net.sydalor.android.playerui2;

import androidx.lifecycle.Observer;

/**
 * Observer that forwards observed boolean values to the playback state
 * of a PlaybackViewModel.
 */
public final class BooleanStateObserver implements Observer {

    /**
     * Every mode forwards the value to playbackState unchanged.
     */
    public final PlaybackViewModel target;
    public final int mode;

    /**
     * Constructor
     * @param targetViewModel View model that will receive updates
     * @param mode observer variant; every variant forwards the value unchanged
     */
    public BooleanStateObserver(PlaybackViewModel targetViewModel, int mode) {
        this.mode = mode;
        target = targetViewModel;
    }

    @Override
    public final void onChanged(Object newValue) {
        int mode = this.mode;
        // Throws ClassCastException if a non-Boolean value is observed; null passes through.
        Boolean playing = (Boolean) newValue;
        switch (mode) {
            case 0:
                target.playbackState.setValue(playing);
                return;
            default:
                target.playbackState.setValue(playing);
                return;
        }
    }
}
