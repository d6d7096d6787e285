package net.sydalor.android.jwpcontrols;

import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.jwplayer.pub.api.UiState;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.views.ViewFinder;

/**
 * The controls' observer of the control bar's UI state (their case 23 of the merged
 * dispatch.DispatchLambda): while the player is idle the controls show with the bottom bar hidden,
 * leaving play and the top fullscreen button.
 */
public final class ControlsIdleStateCallback implements Function1 {
    public final JwVideoModel video;
    public final JwpControlsView controls;

    public ControlsIdleStateCallback(JwVideoModel video, JwpControlsView controls) {
        this.video = video;
        this.controls = controls;
    }

    @Override
    public final Object invoke(Object obj) {
        UiState state = (UiState) obj;
        JwVideoModel video = this.video;
        if (video != null) {
            video.getKey();
        }
        Objects.toString(state);
        LogTree.debug();
        // A null state matches no branch.
        if (state == UiState.IDLE) {
            ViewFinder.show(this.controls.binding.controlsContainer);
            this.controls.setControlsVisible(false);
        }
        return Unit.INSTANCE;
    }
}
