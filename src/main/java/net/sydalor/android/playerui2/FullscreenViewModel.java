/*
 * Tracks fullscreen UI state for the player controls: fullscreenActive is kept equal to the
 * visible value AND the controls state, and it is recomputed whenever either setter runs.
 * showFullscreenButton follows the value of each FULLSCREEN event. Events arrive through
 * castDelegate, which subscribes this object in onAttach and unsubscribes it in onDetach. onDetach
 * dereferences castDelegate, so it has to run before onRelease nulls it.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.jsbridge.AdTagProvider;
import net.sydalor.android.jsbridge.ScriptRunner;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.sources.EventSource;
import net.sydalor.android.thumbnails.ThumbnailManager;

public final class FullscreenViewModel extends BaseControlsPresenter implements StopListener {

    public ThumbnailManager fullscreenListener;
    public PlayerEventRouter castDelegate;
    public final EventSource playerEvents;
    public final ScriptRunner fullscreenSource;

    public final MutableLiveData showFullscreenButton = new MutableLiveData(false);
    public final MutableLiveData fullscreenActive = new MutableLiveData(false);

    public FullscreenViewModel(PlayerEventRouter bridge, PlayerEventRouter mgr,
                               EventSource  src, ThumbnailManager router, AdTagProvider coordinator) {
        super(bridge);
        this.castDelegate = mgr;
        this.playerEvents = src;
        this.fullscreenListener = router;
        this.fullscreenSource = coordinator;
    }

    @Override
    public final void onAttach(PlayerConfig playerConfig) {
        super.onAttach(playerConfig);
        // Subscribe to fullscreen changes
        castDelegate.subscribe(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        castDelegate.unsubscribe(com.longtailvideo.jwplayer.events.types.FullscreenEvents.FULLSCREEN, this);
    }

    @Override
    public final void setControlsState(Boolean enabled) {
        // A visible value that was never set counts as hidden; for example, enabling controls
        // before any setVisible call leaves fullscreenActive false.
        boolean isVisible = visible.getValue() != null ? (Boolean) visible.getValue() : false;

        // Uses the enabled argument rather than controlsState, because super.setControlsState has
        // not stored the new value yet.
        if (!enabled) {
            fullscreenActive.setValue(false);
        } else {
            fullscreenActive.setValue(isVisible);
        }
        super.setControlsState(enabled);
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        castDelegate = null;
        fullscreenListener = null;
    }
    // Mirrors visibility into fullscreenActive, gated by the controls state
    @Override
    public final void setVisible(Boolean visible) {
        // An unset controls state counts as enabled, the opposite default to setControlsState, so
        // setVisible(true) before any controls state is set yields fullscreenActive true.
        boolean isActive = controlsState.getValue() != null ? (Boolean) controlsState.getValue() : true;

        if (!isActive) {
            fullscreenActive.setValue(false);
        } else {
            fullscreenActive.setValue(visible);
        }
        super.setVisible(visible);
    }

    @Override
    public final void onStop(FullscreenEvent fullscreenEvent) {
        // Only the button flag changes here; fullscreenActive stays driven by visibility and the
        // controls state.
        showFullscreenButton.setValue(fullscreenEvent.value);
    }

}
