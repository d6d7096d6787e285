/*
 * Keeps the audio-track menu state in step with player events: the track list, the selected track
 * and whether the menu should show. onAttach registers this object on playerEvents for track-list
 * and track-changed events and on playlistEvents for playlist items, and onDetach removes the same
 * three. onValue replaces the list and picks the current entry, onMetadata only moves the
 * selection, and onSwap clears all three values. Visibility, published through hasMultipleTracks,
 * is true only when more than one track is listed.
 */
package net.sydalor.android.playerui2;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.List;

import net.sydalor.android.callbacks6.MetadataListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.callbacks6.ValueListener;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AudioTrackChangedEvent;
import net.sydalor.android.events.AudioTracksEvent;
import androidx.lifecycle.MutableLiveData;
import net.sydalor.android.playback.AudioTrackProvider;
import net.sydalor.android.playerui.AdPlaybackController;

public final class AudioTrackController extends GroupedMenu implements MetadataListener, ValueListener, SwapListener {
    /**
     * Returned as the menu's visibility state; it must be set before onAttach, which writes false
     * to it.
     */
    public MutableLiveData hasMultipleTracks;
    public PlayerEventRouter playerEvents;
    public PlayerEventRouter playlistEvents;
    public AudioTrackProvider configEvents;

    public AudioTrackController(PlayerEventRouter eventSource, UiGroup playerEvents, AdPlaybackController ownerPlugin) {
        super(eventSource, playerEvents, ownerPlugin);
    }

    @Override
    public final void onAttach(PlayerConfig eventSource) {
        super.onAttach(eventSource);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACKS, this);
        this.playerEvents.addListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACK_CHANGED, this);
        this.playlistEvents.addListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
        // Start hidden until a track list with more than one entry arrives.
        this.hasMultipleTracks.setValue(false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACK_CHANGED, this);
        this.playerEvents.removeListener(com.longtailvideo.jwplayer.events.types.AudioEvents.AUDIO_TRACKS, this);
        this.playlistEvents.removeListener(com.longtailvideo.jwplayer.events.types.PlaylistEvents.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onRelease2() {
        super.onRelease2();
        // Drops the routers and provider so the released controller holds no references to them; a
        // later onAttach would fail on the null routers.
        this.playlistEvents = null;
        this.playerEvents = null;
        this.configEvents = null;
    }

    @Override
    public final MutableLiveData getVisibilityState() {
        return this.hasMultipleTracks;
    }

    @Override
    public final void onMetadata(AudioTrackChangedEvent event) {
        int currentIndex = event.index;
        List<AudioTrack> audioTracks = (List<AudioTrack>) this.listState.getValue();

        AudioTrack selectedAudioTrack = null;
        // A missing list or an index outside 0..size-1 leaves the selection null; e.g. with 2
        // tracks, index 2 fails the size check and the selection is cleared.
        if (audioTracks != null && currentIndex < audioTracks.size() && currentIndex >= 0) {
            selectedAudioTrack = audioTracks.get(currentIndex);
        }

        boolean hasTracks;
        // Visibility needs both a resolved selection and more than one track, so 3 tracks with
        // index 5 hide the menu even though several tracks exist.
        if (selectedAudioTrack != null && this.listState.getValue() != null) {
            hasTracks = ((List) this.listState.getValue()).size() > 1;
        } else {
            hasTracks = false;
        }
        this.hasMultipleTracks.setValue(hasTracks);
        this.selectedState.setValue(selectedAudioTrack);
    }

    @Override
    public final void onValue(AudioTracksEvent event) {
        List<AudioTrack> tracks = event.tracks;

        this.listState.setValue(tracks);
        // An empty list clears the selection; otherwise the event's currentIndex picks the
        // selected entry.
        if (!tracks.isEmpty()) {
            this.selectedState.setValue(tracks.get(event.currentIndex));
        } else {
            this.selectedState.setValue(null);
        }

        boolean hasTracks;
        // Unlike onMetadata, visibility here depends only on the count: 1 track hides the menu, 2
        // or more show it.
        if (this.listState.getValue() != null) {
            hasTracks = ((List) this.listState.getValue()).size() > 1;
        } else {
            hasTracks = false;
        }
        this.hasMultipleTracks.setValue(hasTracks);
    }

    @Override
    public final void onSwap(AdBreakInfo event) {
        // Resets to the same empty, hidden state as before any track event arrived.
        this.listState.setValue(null);
        this.selectedState.setValue(null);
        this.hasMultipleTracks.setValue(false);
    }
}
