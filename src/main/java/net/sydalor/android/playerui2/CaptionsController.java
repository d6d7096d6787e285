/*
 * Maintains the captions menu state from caption and playlist events: the filtered list, the
 * selected caption and visibility. Incoming lists keep only entries of kind CAPTIONS, and onRender
 * indexes into that filtered list. onAttach registers on captionEvents for changed and list events
 * and on playlistEvents for playlist items; onDetach removes them and also clears list and
 * selection. The menu shows only when more than one caption track remains after filtering.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.callbacks6.RenderListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.callbacks6.VolumeListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.events.AdBreakCountEvent;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.CaptionsListEvent;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.playback.SettingsProvider;
import net.sydalor.android.playerui.AdPlaybackController;

public final class CaptionsController extends GroupedMenu implements RenderListener, VolumeListener, SwapListener {
    public PlayerEventRouter captionEvents;
    public PlayerEventRouter playlistEvents;
    public SettingsProvider captionsPlugin;

    public CaptionsController(PlayerEventRouter eventSource, UiGroup playerEvents, AdPlaybackController ownerPlugin) {
        super(eventSource, playerEvents, ownerPlugin);
    }

    @Override
    public final void onVolume(CaptionsListEvent event) {
        List<Caption> tracks = event.captions;
        // Entries of any other kind are dropped; e.g. 2 CAPTIONS entries plus 1 of another kind
        // give a list of 2.
        List<Caption> filtered = new ArrayList<>();
        for (Caption caption : tracks) {
            if (caption.getKind() == CaptionType.CAPTIONS) {
                filtered.add(caption);
            }
        }
        this.listState.setValue(filtered);

        // Visible only with at least two entries; a single caption hides the menu.
        Boolean visibility = false;
        if (filtered.size() > 1) {
            visibility = true;
        }
        this.visibleState.setValue(visibility);

        int i = event.currentIndex;
        // The event index is checked against the filtered size; e.g. 3 incoming, 1 kept and index
        // 2 select nothing.
        if (filtered.size() > 0 && i >= 0 && i < filtered.size()) {
            this.selectedState.setValue((Caption) filtered.get(i));
        } else {
            this.selectedState.setValue(null);
        }
    }

    @Override
    public final void onRender(AdBreakCountEvent event) {
        int currentIndex = event.index;
        List<Caption> captions = (List<Caption>) this.listState.getValue();

        // A missing list or an out-of-range index leaves the current selection as it is, unlike
        // onVolume, which clears it.
        if (captions != null && currentIndex >= 0 && currentIndex < captions.size()) {
            Caption caption = (Caption) ((List) this.listState.getValue()).get(currentIndex);
            this.selectedState.setValue(caption);
        }
    }

    @Override
    public final void onAttach(PlayerConfig config) {
        super.onAttach(config);
        this.captionEvents.addListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED, this);
        this.captionEvents.addListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        // Hidden until a caption list arrives.
        this.visibleState.setValue(Boolean.FALSE);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        this.captionEvents.removeListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_CHANGED, this);
        this.captionEvents.removeListener(com.longtailvideo.jwplayer.events.types.CaptionEvents.CAPTIONS_LIST, this);
        // Detach clears the list and selection but leaves visibleState as it was.
        this.listState.setValue(null);
        this.selectedState.setValue(null);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        this.playlistEvents = null;
        this.captionEvents = null;
        this.captionsPlugin = null;
    }

    @Override
    public final MutableLiveData getVisibilityState() {
        return this.visibleState;
    }

    @Override
    public final void onSwap(AdBreakInfo event) {
        // Returns to the empty, hidden state used before any caption list.
        this.listState.setValue(null);
        this.selectedState.setValue(null);
        this.visibleState.setValue(false);
    }
}
