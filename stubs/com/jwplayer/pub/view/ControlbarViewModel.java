// Stand-in for the unserved player SDK's control-bar view model (the model of the SDK's own
// controls, UiGroup.CONTROLBAR): the LiveData the app's overlay controls observe. The stand-in
// player draws none of the SDK's own controls, so it hands out none
// (StandInPlayer.getViewModelForUiGroup answers null) and the app skips each of these observers.
package com.jwplayer.pub.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ControlbarViewModel {
    /** The control group's own state: its UI state (a com.jwplayer.pub.api.UiState) as liveData. */
    public UiModel model;
    /** Whether the player is in fullscreen. */
    public MutableLiveData isAutoAdvance;
    public MutableLiveData muteState;
    /** The playback position, in seconds. */
    public MutableLiveData positionSeconds;
    /** The item's duration, in seconds. */
    public MutableLiveData durationSeconds;

    public static class UiModel {
        public LiveData liveData;
    }
}
