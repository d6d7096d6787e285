/*
 * Base for settings submenus that belong to one UiGroup. It exposes LiveData for the option list,
 * the selected option and visibility. Each attach resets the list to a fresh empty ArrayList.
 * Subclasses choose which LiveData drives visibility through getVisibilityState.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.ArrayList;

import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.playerui.AdPlaybackController;
import androidx.lifecycle.MutableLiveData;

public abstract class GroupedMenu extends BasePlugin {
    public final MutableLiveData listState = new MutableLiveData();
    public final MutableLiveData selectedState = new MutableLiveData();
    public final UiGroup group;
    public final MutableLiveData visibleState = new MutableLiveData();

    public GroupedMenu(PlayerEventRouter router, UiGroup group, AdPlaybackController controller) {
        super(router, controller);
        this.group = group;
    }

    @Override
    public void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // Starts each attach with an empty, non-null list, so observers never see the previous
        // session's options.
        this.listState.setValue(new ArrayList<>());
    }

    /**
     * Subclasses may return a LiveData other than visibleState; PlaybackRateMenu, for example,
     * returns its enabledState.
     */
    public abstract MutableLiveData getVisibilityState();
}
