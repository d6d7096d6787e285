package net.sydalor.android.jwpcontrols;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.view.ControlbarViewModel;
import com.jwplayer.pub.view.StandInPlayer;

import kotlin.jvm.functions.Function0;

/**
 * The lazy lookup of the player's own control-bar view model (the controls' case of the merged
 * coroutines.ShownCallback, kind 24): the model of UiGroup.CONTROLBAR, or null when the player
 * has none.
 */
public final class ControlbarModelLookup implements Function0 {
    public final JWPlayer player;

    public ControlbarModelLookup(JWPlayer player) {
        this.player = player;
    }

    @Override
    public final Object invoke() {
        Object control = ((StandInPlayer) this.player).getViewModelForUiGroup(UiGroup.CONTROLBAR);
        return control instanceof ControlbarViewModel ? control : null;
    }
}
