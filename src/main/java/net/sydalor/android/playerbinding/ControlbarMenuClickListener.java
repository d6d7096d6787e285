/*
 * Handles two clicks on a ControlbarView chosen by the final mode: mode 0 toggles the playlist
 * control and its "interaction" overlay, and every other mode either refreshes a settings menu
 * that is already visible or posts a runnable built with the settings presenter to the UI
 * manager's main handler. Both paths find their control in the controls map of a PlayerUiManager
 * reached through the view model in r.
 */
package net.sydalor.android.playerbinding;

import android.os.Handler;
import android.view.View;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.views.ControlbarView;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.playerui.PlayerUiManager;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.playerui2.NextUpPlugin;
import net.sydalor.android.playerui2.PlaybackViewModel;

/**
 * Handles clicks on the playlist and settings buttons of a {@link ControlbarView}; {@code mode} selects the button.
 */
public final class ControlbarMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final ControlbarView controlbarView;

    public ControlbarMenuClickListener(ControlbarView controlbarView, int mode) {
        this.mode = mode;
        this.controlbarView = controlbarView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PlaybackViewModel playbackViewModel = this.controlbarView.r;
                NextUpPlugin playlistViewModel= (NextUpPlugin) ((PlayerUiManager)playbackViewModel.uiStateProvider.instance).controls.get(UiGroup.PLAYLIST);
                if (playlistViewModel != null) {
                    // The toggle runs only when the playlist control exists and its visible value
                    // is known; a null value leaves it untouched. For example, visible false leads
                    // to setVisible(true) plus showOverlay, and visible true to setVisible(false)
                    // plus hideOverlay.
                    Boolean visible = (Boolean) playlistViewModel.visible.d();
                    if (visible != null) {
                        playlistViewModel.setVisible(!visible);
                        if (!visible) {
                            playlistViewModel.showOverlay("interaction", "interaction");
                        } else {
                            playlistViewModel.hideOverlay("interaction");
                        }
                    }
                }
                // Whether or not the playlist was toggled, the ad playback controller, when
                // present, is told of the interaction and the settings menu is refreshed.
                AdPlaybackController adPlaybackController = playbackViewModel.adPlaybackController;
                if (adPlaybackController != null) {
                    adPlaybackController.onInteraction();
                }
                playbackViewModel.refreshSettingsMenu();
                return;
            }

            default: {
                ControlbarView this_ = this.controlbarView;
                PlaybackViewModel playbackViewModel = this_.r;
                LogTree controlBarViewModel = playbackViewModel.uiComponents;
                PlayerUiManager mobileUiManager = (PlayerUiManager) controlBarViewModel.instance;
                BaseControlsPresenter viewModel = (BaseControlsPresenter) mobileUiManager.controls.get(UiGroup.SETTINGS_MENU);
                // The menu counts as expanded only when the presenter exists and its visible value
                // is exactly TRUE; a missing presenter or a null value takes the posting branch.
                boolean expandedSettingsMenu = viewModel != null && Boolean.TRUE.equals(viewModel.visible.d());
                if (expandedSettingsMenu) {
                    PlaybackViewModel playbackViewModel1 = this_.r;
                    playbackViewModel1.refreshSettingsMenu();
                } else {
                    PlayerUiManager playerUiManager = (PlayerUiManager) this_.r.uiComponents.instance;
                    BaseControlsPresenter viewModel1 = (BaseControlsPresenter) playerUiManager.controls.get(UiGroup.SETTINGS_MENU);
                    Handler handler = playerUiManager.mainHandler;
                    // The presenter is looked up again through uiComponents, and the runnable is
                    // posted to mainHandler, so it runs later on that handler's thread rather than
                    // inside this click.
                    Runnable runnable = new com.lansano.otpublishers.headless.cmp.ui.tv.fragments.n(viewModel1, true, 6);
                    handler.post(runnable);
                }
                return;
            }
        }
    }
}
