/*
 * Click handler that reads the Boolean held in the isAutoAdvance LiveData of a lazily resolved
 * ControlbarViewModel. It then calls setPlayingState on the controls with the opposite of that
 * value. A null view model, LiveData or value at any step ends the click with no change. For kind
 * 0 a true value first sends the controls' playbackCallback an ExitFullScreen that carries the
 * player's current position.
 */
package net.sydalor.android.jwpcontrols;

import android.view.View;

import net.sydalor.android.player2.ExitFullScreen;
import com.jwplayer.pub.view.ControlbarViewModel;
import androidx.lifecycle.LiveData;

/**
 * Both kinds flip the playing state; kind 0 also reports the position when leaving.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * A kotlin.Lazy, so getValue resolves the view model on the first click rather than when the
     * listener is built.
     */
    public final kotlin.Lazy viewModel;
    public final JwpControlsView controls;
    public final com.jwplayer.pub.api.JWPlayer player;

    public FullscreenClickListener(kotlin.Lazy viewModel, JwpControlsView controls, com.jwplayer.pub.api.JWPlayer player, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.controls = controls;
        this.player = player;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ControlbarViewModel vm = (ControlbarViewModel)this.viewModel.getValue();
                if (vm != null) {
                    LiveData liveData = vm.isAutoAdvance;
                    if (liveData != null) {
                        Boolean isFullscreen = (Boolean)liveData.getValue();
                        if (isFullscreen != null) {
                            // Unboxed only after the null check above, so this cannot throw.
                            boolean fullscreen = isFullscreen;
                            JwpControlsView view = this.controls;
                            com.jwplayer.pub.api.JWPlayer controller = this.player;
                            // The callback runs before setPlayingState, so it sees the position
                            // before the state changes. For example, a stored true reports the
                            // position and then calls setPlayingState(player, false).
                            if (fullscreen) {
                                kotlin.jvm.functions.Function1 callback = view.playbackCallback;
                                if (callback != null) {
                                    callback.invoke(new ExitFullScreen(((com.jwplayer.pub.view.StandInPlayer)controller).playerState.position));
                                }
                            }

                            view.setPlayingState(controller, !fullscreen);
                        }
                    }
                }
                break;
            // Every kind other than 0 only toggles: a stored false leads to
            // setPlayingState(player, true), and no callback is sent.
            default:
                ControlbarViewModel model = (ControlbarViewModel)this.viewModel.getValue();
                if (model != null) {
                    LiveData data = model.isAutoAdvance;
                    if (data != null) {
                        Boolean current = (Boolean)data.getValue();
                        if (current != null) {
                            boolean toggled = !current;
                            this.controls.setPlayingState(this.player, toggled);
                        }
                    }
                }
        }

    }
}
