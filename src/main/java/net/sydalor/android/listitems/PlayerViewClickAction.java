package net.sydalor.android.listitems;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.ui.views.CastingMenuView;
import com.jwplayer.ui.views.ChaptersView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.jwplayer.ui.views.LogoView;

import net.sydalor.android.logo.LogoConfig;
import net.sydalor.android.menu.PlaybackRateOption;
import net.sydalor.android.player.PlayerControl;
import net.sydalor.android.playlist.PlaylistAdapter;
import net.sydalor.android.viewmodels.PlayerMenuViewModel;

/**
 * The player SDK's own view listeners (cases 17 to 20, 22 and 23), taken out of {@link ClickAction},
 * where the obfuscated build had merged them, so the feed rows' listener does not wait on the
 * player SDK.
 */
public final class PlayerViewClickAction implements View.OnClickListener {
	/** Selects the branch in onClick, with the case numbers of {@link ClickAction}. */
	public final int caseIndex;
	/** Receiver for the selected action; its runtime type must match the branch's cast. */
	public final Object captured;

	public PlayerViewClickAction(Object captured, int caseIndex) {
		this.caseIndex = caseIndex;
		this.captured = captured;
	}

	@Override
	public final void onClick(View view) {
		Object receiver = this.captured;
		switch (this.caseIndex) {
			case 17: {
				CastingMenuView this_ = (CastingMenuView) receiver;
				this_.r.setUiVisible(Boolean.FALSE);
				return;
			}
			case 18: {
				ChaptersView this_ = (ChaptersView) receiver;
				PlayerMenuViewModel viewModel = this_.r;
				viewModel.setUiVisible(Boolean.FALSE);
				// The menu is hidden before playback resumes, so the menu is closed when the
				// player restarts.
				JWPlayer controller = (JWPlayer) viewModel.playerControl;
				controller.resume();
				return;
			}
			case 19: {
				ControlsContainerView this_ = (ControlsContainerView) receiver;
				int i = ControlsContainerView.H;
				this_.r();
				return;
			}
			case 20: {
				LogoView this_ = (LogoView) receiver;
				LogoConfig logoConfig = this_.s.logoConfig;
                // Opens the logo's click URL in any app that handles VIEW; with no matching app,
                // startActivity throws.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(logoConfig.clickUrl));
                this_.getContext().startActivity(intent);
				return;
			}
			case 22: {
				PlayerMenuViewModel viewModel = (PlayerMenuViewModel) ((com.lansano.otpublishers.headless.UI.TVUI.adapter.v) receiver).h;
				// The clicked view's tag must be a PlaybackRateOption; the rate is applied before
				// the menu closes and playback resumes.
				PlaybackRateOption tag = (PlaybackRateOption) view.getTag();
				PlayerControl playerControl = viewModel.playerControl;
				double rate = tag.rate;
				((JWPlayer) playerControl).setPlaybackRate(rate);
				viewModel.setUiVisible(Boolean.FALSE);
				((JWPlayer) viewModel.playerControl).resume();
				return;
			}
			case 23: {
				Runnable onAction = ((PlaylistAdapter) receiver).refreshTask;
				if (onAction != null) {
					onAction.run();
				}
				return;
			}
			default:
				return;
		}
	}
}
