/*
 * Base presenter that keeps a visible flag and a controls flag as LiveData and listens for control
 * events on its router while attached. A second onAttach first detaches, so the listener is not
 * registered twice. onRelease2 detaches and then drops the router, so the presenter cannot be
 * attached again afterwards.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.listeners.ListenerMarker;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseControlsPresenter implements ListenerMarker {
    public PlayerEventRouter eventSource;
    public final MutableLiveData visible;
    public final MutableLiveData controlsState;
    public boolean attached;

    public BaseControlsPresenter(PlayerEventRouter eventEmitter) {
        this.eventSource = eventEmitter;
        this.visible = new MutableLiveData(false);
        this.controlsState = new MutableLiveData(false);
    }

    public void onAttach(PlayerConfig config) {
        if (this.attached) {
            this.onDetach();
        }
        // Each attach starts with the presenter hidden and the controls flag set true.
        this.setVisible(false);
        this.eventSource.addListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLS, this);
        this.setControlsState(true);
        this.attached = true;
    }

    public void setControlsState(Boolean bool) {
        this.controlsState.setValue(bool);
    }

    public void onDetach() {
        this.eventSource.removeListener(com.longtailvideo.jwplayer.events.types.ControlEvents.CONTROLS, this);
        this.attached = false;
    }

    public void onRelease2() {
        this.onDetach();
        this.eventSource = null;
    }

    public void setVisible(Boolean bool) {
        // Only publish when the value changes or nothing has been published yet
        boolean bl = false;
        // A missing value reads as false, but the null check below still forces the first publish,
        // so a first setVisible(false) is published.
        if (this.visible.getValue() != null) {
            bl = (Boolean) this.visible.getValue();
        }
        if (bl != bool || this.visible.getValue() == null) {
            this.visible.setValue(bool);
        }
    }
}
