/*
 * Turns clicks on a ControlbarView into player actions, with the final mode choosing one of six:
 * showing the chapters control, posting a settings-menu opening to the UI manager's main handler,
 * toggling auto-advance (modes 2 and 3), seeking to the live edge during DVR, or, for the default,
 * opening a menu or making a direct selection. Each action starts from the view model in r and
 * reaches other controls through the PlayerUiManager instance that one of its fields holds.
 */
package net.sydalor.android.playerbinding;

import android.os.Handler;
import android.view.View;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.views.ControlbarView;

import java.util.List;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.playerapi.AdTagProvider;
import net.sydalor.android.playerstate.LiveEdgeConfig;
import net.sydalor.android.playerui.OpenMenuRunnable;
import net.sydalor.android.playerui.PlayerUiManager;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.playerui2.FullscreenViewModel;
import net.sydalor.android.playerui2.PlaybackViewModel;

/**
 * Handles clicks on the buttons of a {@link ControlbarView}; {@code mode} selects the button.
 */
public final class ControlbarClickListener implements View.OnClickListener {
    public final int mode;
    public final ControlbarView controlbarView;

    public ControlbarClickListener(ControlbarView controlbarView, int mode) {
        this.mode = mode;
        this.controlbarView = controlbarView;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                ControlbarView this_ = this.controlbarView;
                PlayerUiManager mobileUiManager = (PlayerUiManager) this_.r.appLifecycle.instance;
                // When no control is registered for CHAPTERS the click does nothing; otherwise the
                // control is made visible and its source is told the chapters were opened.
                FullscreenViewModel chaptersView = (FullscreenViewModel) mobileUiManager.getControl(UiGroup.CHAPTERS);
                if (chaptersView != null) {
                    chaptersView.setVisible(Boolean.TRUE);
                    ((AdTagProvider) chaptersView.fullscreenSource).onChaptersOpened();
                }
                return;
            }

            case 1: {
                ControlbarView this_ = this.controlbarView;
                PlaybackViewModel playbackViewModel = this_.r;
                LogTree controlBarViewModel = playbackViewModel.uiComponents;
                PlayerUiManager mobileUiManager = (PlayerUiManager) controlBarViewModel.instance;
                BaseControlsPresenter viewModel = (BaseControlsPresenter) mobileUiManager.controls.get(UiGroup.SETTINGS_MENU);
                Handler handler = mobileUiManager.mainHandler;
                Runnable runnable = new OpenMenuRunnable(viewModel, 1);
                // The runnable is posted to mainHandler rather than run inline, so the menu opens
                // later on that handler's thread, after this click returns.
                handler.post(runnable);
                return;
            }

            case 2: {
                PlaybackViewModel playbackViewModel = this.controlbarView.r;
                // A null isAutoAdvance throws on unboxing; the controller is set to the opposite
                // of the current value, and only then is the view model notified.
                boolean isAutoAdvance = ((Boolean) playbackViewModel.isAutoAdvance.d()).booleanValue();
                playbackViewModel.playerController.setEnabled(!isAutoAdvance);
                playbackViewModel.onAutoAdvanceChanged();
                return;
            }

            case 3: {
                PlaybackViewModel playbackViewModel = this.controlbarView.r;
                boolean isAutoAdvance = ((Boolean) playbackViewModel.isAutoAdvance.d()).booleanValue();
                playbackViewModel.playerController.setEnabled(!isAutoAdvance);
                playbackViewModel.onAutoAdvanceChanged();
                return;
            }

            case 4: {
                PlaybackViewModel playbackViewModel = this.controlbarView.r;
                boolean b1 = false;
                // A null isDvr counts as false; only during DVR does the click seek, to the
                // position held in the current liveEdgeConfig value.
                Boolean b = (Boolean) playbackViewModel.isDvr.d();
                if (b != null) {
                    b1 = b.booleanValue();
                }
                if (b1) {
                    ((AdTagProvider) playbackViewModel.settingsStore).seekTo(((LiveEdgeConfig) playbackViewModel.liveEdgeConfig.d()).position);
                }
                return;
            }
            default: {
                ControlbarView this_ = this.controlbarView;
                List thumbnail = (List) this_.r.playlistItems.d();
                // With more than two playlist items a menu is opened through mainHandler; with two
                // or fewer, or none loaded, the settings provider selects 1 when adBreakCount is 0
                // and 0 otherwise, so 3 items open the menu while 1 item with 2 ad breaks selects
                // 0.
                if (thumbnail != null && thumbnail.size() > 2) {
                    PlayerUiManager mobileUiManager = (PlayerUiManager) this_.r.uiComponents.instance;
                    BaseControlsPresenter viewModel = (BaseControlsPresenter) mobileUiManager.controls.get(UiGroup.SETTINGS_MENU);
                    Handler handler = mobileUiManager.mainHandler;
                    Runnable runnable = new OpenMenuRunnable(viewModel, 2);
                    handler.post(runnable);
                } else {
                    PlaybackViewModel playbackViewModel = this_.r;
                    int adBreakCount = playbackViewModel.adBreakCount;
                    playbackViewModel.settingsProvider.select(adBreakCount == 0 ? 1 : 0);
                }
            }

        }
    }
}
