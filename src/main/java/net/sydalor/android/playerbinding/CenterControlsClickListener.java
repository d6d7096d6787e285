/*
 * Dispatches clicks on the center player controls by a numeric kind fixed at construction, so one
 * listener class serves many buttons. Most kinds read the view's r model and then start, pause or
 * replay playback on its player, move the playlist selection one step, change fullscreen, or open
 * casting UI. Kind 9 and any unlisted kind both fall through to the same onControlClicked call,
 * and kind 8 does nothing.
 */
package net.sydalor.android.playerbinding;

import android.view.View;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.ui.views.CenterControlsView;

import net.sydalor.android.player.AdTagProvider;
import net.sydalor.android.selection.ItemSelector;
import net.sydalor.android.playerui.PlayerUiManager;
import net.sydalor.android.ui.PresenterTask;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.playerui2.PlayerControlsViewModel;

public final class CenterControlsClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is set only in the constructor; for example,
     * CenterControlsObserver creates a kind 7 listener for one of its cast states.
     */
    public final int kind;
    public final CenterControlsView view;

    public CenterControlsClickListener(CenterControlsView paramCenterControlsView, int paramInt) {
        this.kind = paramInt;
        this.view = paramCenterControlsView;
    }

    @Override
    public final void onClick(View paramView) {
        switch (this.kind) {
            case 8:
                // No action for this control.
                return;
            case 7:
                // The dialog is handed the same r model the view uses, so both read one source of
                // state.
                CastingDialog localDialog = new CastingDialog(this.view.getContext());
                localDialog.viewModel = this.view.r;
                localDialog.show();
                return;
            case 6:
                PlayerControlsViewModel localViewModel6 = this.view.r;
                boolean bool = !(Boolean) localViewModel6.showCastButton.getValue();
                localViewModel6.playerModel.setFullscreen(bool);
                return;
            case 5:
                // When R is already CONNECTED the tap opens the casting dialog. Otherwise the
                // casting menu presenter is taken from the UI manager's controls map and posted to
                // its handler, so it runs on a later message-loop pass rather than inside this
                // click.
                if (this.view.R == com.jwplayer.ui.b.a.CONNECTED) {
                    CastingDialog localConnectedDialog = new CastingDialog(this.view.getContext());
                    localConnectedDialog.viewModel = this.view.r;
                    localConnectedDialog.show();
                    return;
                }
                PlayerUiManager localUiManager = (PlayerUiManager) this.view.r.uiContext.uiManager;
                BaseControlsPresenter localPresenter = (BaseControlsPresenter) localUiManager.controls.get(UiGroup.CASTING_MENU);
                localUiManager.handler.post(new PresenterTask(localPresenter, 0));
                return;
            case 4:
                // This kind only ever turns fullscreen off; it never toggles.
                this.view.r.playerModel.setFullscreen(false);
                return;
            case 3:
                PlayerControlsViewModel localViewModel3 = this.view.r;
                int i = localViewModel3.currentIndex;
                // Moves back only when not on the first item, so index 0 stays at 0, while index 3
                // selects 2.
                if (i > 0) {
                    ItemSelector localSelector3 = localViewModel3.itemSelector;
                    i--;
                    localSelector3.select(i);
                }
                return;
            case 2:
                PlayerControlsViewModel localViewModel2 = this.view.r;
                int k = localViewModel2.currentIndex;
                int j = localViewModel2.itemCount;
                // Moves forward only while below the last index; with 5 items, index 4 stays put
                // and index 2 selects 3.
                if (k < j - 1) {
                    ItemSelector localSelector2 = localViewModel2.itemSelector;
                    k++;
                    localSelector2.select(k);
                }
                return;
            // Pauses with the INTERACTION reason; this kind and kinds 1 and 0 cast the model's
            // player to AdTagProvider, which throws ClassCastException if it is another type.
            case 10:
                ((AdTagProvider) this.view.r.player).pause(PauseReason.INTERACTION);
                return;
            case 9:
                this.view.r.onControlClicked();
                return;
            case 1:
                ((AdTagProvider) this.view.r.player).replay();
                return;
            case 0:
                ((AdTagProvider) this.view.r.player).play();
                return;
            // Unknown kinds behave like kind 9.
            default:
                this.view.r.onControlClicked();
                return;
        }
    }
}
