/*
 * Base for player UI components that register with a parent group while attached and whose
 * visibility a suppressed flag can veto. Attach adds the component to parentGroup.components and
 * detach removes it, so that collection holds only attached components.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import net.sydalor.android.eventmap.PlayerEventRouter;
import com.jwplayer.pub.view.StandInPlayer.State;
import net.sydalor.android.playerui.AdBreakEventListener;
import net.sydalor.android.playerui.AdPlaybackController;
import net.sydalor.android.playerui.VisibilityToggle;
import net.sydalor.android.viewmodel.ConfigSource;

public abstract class BaseComponent extends BasePlugin implements AdBreakEventListener, VisibilityToggle {
    public ConfigSource model;
    public boolean suppressed;
    public AdPlaybackController parentGroup;
    /**
     * Its retainOnRelease flag decides whether parentGroup survives onRelease2.
     */
    public final State settings;

    public BaseComponent(PlayerEventRouter eventEmitter, AdPlaybackController adPlayerUI, ConfigSource viewModel, AdPlaybackController viewGroup, State stateHolder) {
        super(eventEmitter, adPlayerUI);
        this.model = viewModel;
        this.suppressed = false;
        this.parentGroup = viewGroup;
        this.settings = stateHolder;
    }

    @Override
    public void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // Needs a non-null parentGroup; after a release without retainOnRelease it is null.
        this.parentGroup.components.add(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.parentGroup.components.remove(this);
    }

    @Override
    public void onRelease2() {
        super.onRelease2();
        this.model = null;
        if (!this.settings.retainOnRelease) {
            this.parentGroup = null;
        }
    }

    @Override
    public final void setVisible(Boolean bool) {
        // A suppressed component always ends up hidden: setVisible(true) while suppressed passes
        // false up.
        super.setVisible(bool && !this.suppressed);
    }

    @Override
    public void hide() {
        this.setVisible(false);
    }

    @Override
    public final void show() {
        this.setVisible(true);
    }

    @Override
    public void setSuppressed(boolean bool) {
        // Only records the flag; current visibility changes at the next setVisible call.
        this.suppressed = bool;
    }
}
