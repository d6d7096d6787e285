/*
 * Publishes stream metadata to page script when the first frame renders. It reads the selected
 * video and audio formats from the player and merges them into a builder seeded from the last
 * published snapshot. It then stores the new snapshot and dispatches it as a "metadata" event for
 * this provider id. Each publish replaces the stored snapshot, so the audio pass builds on the
 * video values just published, and one render can send two events. The state, error and video-size
 * callbacks do nothing.
 */
package net.sydalor.android.jwbridge;

import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;

import com.jwplayer.pub.api.media.meta.Metadata;

import java.util.ArrayList;

import net.sydalor.android.bus.PlayerEventBus;
import net.sydalor.android.jsapi.JsEventDispatcher;
import net.sydalor.android.jwplayer2.ResultHandler;
import net.sydalor.android.jwplayer.PlaybackController2;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.listeners.PlayerEventListener;
import net.sydalor.android.media.VideoSize;
import net.sydalor.android.meta.MetadataBuilder;
import net.sydalor.android.hsdpprewarm.MetadataUtils;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.tracking.TrackingConfig;
import net.sydalor.android.tracking.TrackingListener;

public final class MetadataListener implements PlayerEventListener {
    public final JsEventDispatcher context;
    public final PlayerEventBus eventBus;
    public final String providerId;
    public final TrackingConfig config;
    public final StandInPlayer timeline;
    public final PlaybackController2 player;
    public final TrackingListener listener;
    /**
     * Last published snapshot; it is null until the first publish and seeds every later partial
     * update.
     */
    public Metadata metadata;

    public MetadataListener(PlaybackController2 playerController, JsEventDispatcher context, PlayerEventBus eventBus, TrackingConfig config, String providerId, StandInPlayer timeline, TrackingListener listener) {
        this.player = playerController;
        this.context = context;
        this.eventBus = eventBus;
        this.providerId = providerId;
        this.config = config;
        this.timeline = timeline;
        this.listener = listener;
    }

    public final void publishMetadata(MetadataBuilder meta) {
        // Stored before dispatch so that the next buildMetadataInfo call starts from these values.
        this.metadata = new Metadata(meta, (byte) 0);
        // Sent as JSON text, with the event name and provider id passed as script arguments.
        String json = MetadataUtils.toJson(this.metadata).toString();
        ((ResultHandler) this.context.sink).dispatchWithValue(JsEventDispatcher.toJsArg("metadata"), JsEventDispatcher.toJsArg(this.providerId), json);
    }

    // Starts from the last published metadata so partial updates keep earlier values.
    public final MetadataBuilder buildMetadataInfo() {
        Metadata metadata = this.metadata;
        if (metadata == null) {
            // With nothing published yet, the builder starts empty.
            return new MetadataBuilder();
        }
        // Copies every field back so that values the caller leaves alone carry forward; an
        // audio-only update keeps a width of 1920 and a height of 1080 from the earlier video
        // publish.
        MetadataBuilder metaBuilder = new MetadataBuilder(0);
        metaBuilder.videoBitrate = metadata.getVideoBitrate();
        metaBuilder.framerate = metadata.getFramerate();
        metaBuilder.height = metadata.getHeight();
        metaBuilder.width = metadata.getWidth();
        metaBuilder.videoId = metadata.getVideoId();
        metaBuilder.videoMimeType = metadata.getVideoMimeType();
        metaBuilder.droppedFrames = metadata.getDroppedFrames();
        metaBuilder.audioChannels = metadata.getAudioChannels();
        metaBuilder.audioSamplingRate = metadata.getAudioSamplingRate();
        metaBuilder.audioId = metadata.getAudioId();
        metaBuilder.audioBitrate = metadata.getAudioBitrate();
        metaBuilder.language = metadata.getLanguage();
        metaBuilder.audioMimeType = metadata.getAudioMimeType();
        metaBuilder.id3Metadata = metadata.getId3Metadata();
        return metaBuilder;
    }

    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onFirstFrameRendered() {
        PlayerController playerController = (PlayerController) this.player;
        // Tracks are looked up by kind: 0 here, read as video formats, and 1 below for audio.
        ArrayList videoTracks = playerController.getTracks(0);
        int selected = playerController.getSelectedTrackIndex(0);
        // Publishes only when there is more than one video track and one is selected; a
        // single-rendition stream or an index of -1 skips this branch.
        if (videoTracks.size() > 1 && selected >= 0) {
            Format format = (Format) videoTracks.get(selected);
            // Only the video fields are overwritten, so audio fields from the last snapshot are
            // kept.
            MetadataBuilder metaBuilder = buildMetadataInfo();
            metaBuilder.videoBitrate = format.bitrate;
            metaBuilder.framerate = format.frameRate;
            metaBuilder.height = format.height;
            metaBuilder.width = format.width;
            metaBuilder.videoId = format.id;
            metaBuilder.videoMimeType = format.sampleMimeType;
            this.publishMetadata(metaBuilder);
        }
        ArrayList audioTracks = playerController.getTracks(1);
        int audioSelected;
        // Same rule for audio; short-circuit evaluation fetches the selected index only when there
        // is more than one track.
        if (audioTracks.size() > 1 && (audioSelected = playerController.getSelectedTrackIndex(1)) >= 0) {
            Format format = (Format) audioTracks.get(audioSelected);
            // Seeded from the snapshot the video branch may have just stored, so the second event
            // carries both halves.
            MetadataBuilder metaBuilder = buildMetadataInfo();
            metaBuilder.audioChannels = format.channelCount;
            metaBuilder.audioSamplingRate = format.sampleRate;
            metaBuilder.audioBitrate = format.bitrate;
            metaBuilder.language = format.language;
            metaBuilder.audioMimeType = format.sampleMimeType;
            this.publishMetadata(metaBuilder);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize video) {
    }
}
