/*
 * Holds the video quality levels and audio tracks offered to the JW Player layer and applies
 * selections made by index. selectTrack dispatches on a type code (0 for quality, 1 for audio, 2
 * for captions) and pushes the choice to the controller's setTrackSelection. updateAudioTracks
 * rebuilds the audio list from the player's formats and reports it. Results go out through the
 * ApiClient as track and quality events keyed by playerId. The controller is always cast to
 * PlayerController, so it must be one.
 */
package net.sydalor.android.jwplayer;

import android.os.Handler;

import androidx.media3.common.Format;

import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import mnn.Android.R;

import net.sydalor.android.api.ApiClient;
import net.sydalor.android.captions.CaptionTrackManager;
import net.sydalor.android.collection.TrackMapping;
import net.sydalor.android.collection.TrackSentinel;
import net.sydalor.android.common.StringList;
import net.sydalor.android.containers.TrackIndexSearch;
import net.sydalor.android.jwplayer2.ResultHandler;
import net.sydalor.android.tasks.TaskRunnable;
import net.sydalor.android.ads8.ButtonRenderer;

import org.json.JSONArray;

public final class TrackSelector2 {

    public final Handler handler;
    public final String playerId;
    public final CaptionTrackManager subtitleState;
    public final String unknownLabel;
    public final String autoLabel;
    public final ApiClient eventBus;

    public PlaybackController2 controller;
    public boolean initialized = false;
    public final LinkedList qualityLevels = new LinkedList();
    public final LinkedList audioTracks = new LinkedList();
    /**
     * Last chosen value per type: slot 0 holds the quality level's playlist position and slot 1
     * the audio index; -1 means nothing has been chosen yet.
     */
    public final int[] selectedIndices = {-1, -1};
    public final com.lansano.otpublishers.headless.Internal.Helper.f qualityHelper = new com.lansano.otpublishers.headless.Internal.Helper.f(10);
    public final com.lansano.otpublishers.headless.Internal.Helper.f audioHelper = new com.lansano.otpublishers.headless.Internal.Helper.f(9);
    /**
     * Shared by all instances; audio formats whose codecs value is in this list are left out of
     * audioTracks.
     */
    public static final StringList excludedCodecs = new StringList();
    /**
     * updateAudioTracks reschedules itself only while this is below 2.
     */
    public int audioRetryCount = 0;

    static {
        excludedCodecs.add("opus");
    }

    public TrackSelector2(PlaybackController2 playbackController2, ApiClient apiClient, String str, CaptionTrackManager captionState, com.lansano.otpublishers.headless.Internal.Helper.e contextHolder, Handler handler2) {
        this.subtitleState = captionState;
        this.controller = playbackController2;
        this.eventBus = apiClient;
        this.playerId = str;
        // Both labels are resolved once from string resources at construction.
        this.autoLabel = contextHolder.a_4.getString(R.string.jwplayer_auto);
        this.unknownLabel = contextHolder.a_4.getString(R.string.jwplayer_unknown_audiotrack);
        this.handler = handler2;
    }

    public final QualityLevel findQualityLevel(Format format) {
        Iterator iterator = this.qualityLevels.iterator();
        while (iterator.hasNext()) {
            QualityLevel qualityLevel = (QualityLevel) iterator.next();
            // A level matches only when width, height and bitrate all agree, and the first match
            // in list order wins; null means no match. The bitrate compared is h, or i when h is
            // zero or less: with h 0 and i 2500000, a 1280x720 format matches a 1280x720 level of
            // 2500000.
            if (qualityLevel.getWidth() == format.width && qualityLevel.getHeight() == format.height) {
                int bitrate = format.h;
                if (bitrate <= 0) {
                    bitrate = format.i;
                }
                if (qualityLevel.getBitrate() == bitrate) {
                    return qualityLevel;
                }
            }
        }
        return null;
    }

    public final void selectTrack(int type, int index) {
        int i = 0;
        if (type == 0) {
            LinkedList levels = this.qualityLevels;
            // An index past the end of qualityLevels changes nothing, because control falls
            // through the later type checks and returns.
            if (levels.size() > index) {
                int playlistPosition = ((QualityLevel) levels.get(index)).getPlaylistPosition();
                ((PlayerController) this.controller).setTrackSelection(0, playlistPosition);
                // This slot stores the playlist position, not the list index.
                this.selectedIndices[0] = playlistPosition;
                com.lansano.otpublishers.headless.Internal.Helper.f qualityHelper = this.qualityHelper;
                qualityHelper.getClass();
                // The qualityChanged event carries the list index, not the playlist position.
                this.eventBus.sendTrackEvent("qualityChanged", this.playerId, com.lansano.otpublishers.headless.Internal.Helper.f.D(levels), index);
                // A playlist position of -1 skips the visual-quality event.
                if (playlistPosition != -1) {
                    sendQualityEvent(false, (QualityLevel) levels.get(index), VisualQualityEvent.Reason.API.name());
                    return;
                }
                return;
            }
        }
        if (type == 1) {
            ArrayList list = ((PlayerController) this.controller).getTrackFormats(1);
            AudioTrack track = (AudioTrack) this.audioTracks.get(index);
            // Falls back to the requested index when no format matches the track
            int formatIndex = index;
            // Searches for the first audio format whose language and group id both equal the
            // track's. The group id is o with "audio/" removed, or "unknown" when o is null, which
            // is the same rule updateAudioTracks uses, so the two must change together.
            while (true) {
                if (i < list.size()) {
                    Format format = (Format) list.get(i);
                    if (Objects.equals(track.getLanguage(), format.language) && Objects.equals(track.getGroupId(), format.o != null ? format.o.replace("audio/", "") : "unknown")) {
                        formatIndex = i;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            ((PlayerController) this.controller).setTrackSelection(1, formatIndex);
            // The audio slot keeps the track-list index, while the controller gets the format
            // index found above.
            this.selectedIndices[1] = index;
            return;
        }
        if (type != 2) {
            return;
        }
        CaptionTrackManager captionState = this.subtitleState;
        ArrayList captions = captionState.captions;
        PlaybackController2 listener = captionState.listener;
        // An out-of-range index returns before any state changes or any notification goes out.
        if (index < 0 || index >= captions.size()) {
            return;
        }
        captionState.selectedPosition = index;
        // Position 0 is the off entry: captions are disabled, the label becomes the off string and
        // the track selection is -1.
        if (index == 0) {
            ((PlayerController) listener).captionsEnabled = false;
            captionState.defaultLabel = captionState.helper.a_4.getString(R.string.jwplayer_off);
            ((PlayerController) listener).setTrackSelection(2, -1);
        } else {
            TrackMapping trackMap = captionState.trackIndexMap;
            Object obj2 = -1;
            // The caption position is looked up in the sorted keys of trackIndexMap; a missing
            // key, or a slot holding TrackSentinel.UNSET, gives track -1.
            int a2 = TrackIndexSearch.binarySearch(trackMap.size, index, trackMap.keys);
            if (a2 >= 0) {
                Object[] objArr = trackMap.values;
                if (objArr[a2] != TrackSentinel.UNSET) {
                    obj2 = objArr[a2];
                }
            }
            captionState.selectedTrack = (Integer) obj2;
            captionState.defaultLabel = ((Caption) captions.get(index)).getLabel();
            i = captionState.selectedTrack;
            ((PlayerController) listener).setTrackSelection(2, i);
            ((PlayerController) listener).captionsEnabled = true;
        }
        // Listeners are notified with the new position in both branches.
        captionState.notifyCaptionsChanged(captionState.selectedPosition);
    }

    public final void updateAudioTracks(ArrayList arrayList) {
        Format audioFormat = ((PlayerController) this.controller).exoPlayer.getAudioFormat();
        int currentAudioIndex;
        search:
        {
            // Finds the index of the format equal to the player's current audio format on h, i, H,
            // id, label, codecs, o and language. When there is no current format or no match, the
            // index is 0.
            if (audioFormat != null) {
                for (currentAudioIndex = 0; currentAudioIndex < arrayList.size(); currentAudioIndex++) {
                    Format format = (Format) arrayList.get(currentAudioIndex);
                    if (format.h == audioFormat.h && format.i == audioFormat.i && format.H == audioFormat.H
                            && Objects.equals(format.id, audioFormat.id) && Objects.equals(format.label, audioFormat.label)
                            && Objects.equals(format.codecs, audioFormat.codecs) && Objects.equals(format.o, audioFormat.o)
                            && Objects.equals(format.language, audioFormat.language)) {
                        break search;
                    }
                }
            }
            currentAudioIndex = 0;
        }
        // The audio format may not be known yet; try again shortly
        if (((PlayerController) this.controller).exoPlayer.getAudioFormat() == null && this.audioRetryCount < 2) {
            // The retry reposts the same list after 200 ms and discards the index found above.
            TaskRunnable retry = new TaskRunnable(29, this, arrayList);
            this.handler.postDelayed(retry, 200L);
            return;
        }
        ((PlayerController) this.controller).audioTrackIndex = currentAudioIndex;
        this.selectedIndices[1] = currentAudioIndex;
        LinkedList linkedList = this.audioTracks;
        linkedList.clear();
        int i2 = 0;
        while (i2 < arrayList.size()) {
            Format format2 = (Format) arrayList.get(i2);
            String str = format2.label;
            // The label falls back in this order: the format's label, then a label built from its
            // language, then its id, then the unknown label.
            if (str == null) {
                String str2 = format2.language;
                String unknownLabel = this.unknownLabel;
                if (str2 != null) {
                    str = ButtonRenderer.languageLabel(str2, unknownLabel);
                } else {
                    str = format2.id;
                    if (str == null) {
                        str = unknownLabel;
                    }
                }
            }
            // The track is marked selected when its position in the format list equals the current
            // audio index.
            AudioTrack track = new AudioTrack(str, format2.language, format2.o != null ? format2.o.replace("audio/", "") : "unknown", i2 == currentAudioIndex, true);
            if (!excludedCodecs.contains(format2.codecs)) {
                linkedList.add(track);
            }
            i2++;
        }
        com.lansano.otpublishers.headless.Internal.Helper.f audioHelper = this.audioHelper;
        audioHelper.getClass();
        JSONArray jSONArray = new JSONArray();
        Iterator iterator = linkedList.iterator();
        while (iterator.hasNext()) {
            // Each kept track is converted with f.C, and the array is sent as "audioTracks" with
            // the selected audio index.
            jSONArray.put(com.lansano.otpublishers.headless.Internal.Helper.f.C((AudioTrack) iterator.next()));
        }
        this.eventBus.sendTrackEvent("audioTracks", this.playerId, jSONArray, this.selectedIndices[1]);
    }

    public final void sendQualityEvent(boolean autoQuality, QualityLevel qualityLevel, String reason) {
        ApiClient apiClient = this.eventBus;
        apiClient.getClass();
        // The mode is "auto" or "manual"; the level is serialized with f.B and sent with the
        // reason as a "visualQuality" event.
        String str2 = autoQuality ? "auto" : "manual";
        ((ResultHandler) apiClient.resultHandler).triggerQualityEvent(ApiClient.quote("visualQuality"), ApiClient.quote(this.playerId), ApiClient.quote(str2), com.lansano.otpublishers.headless.Internal.Helper.f.B(qualityLevel).toString(), ApiClient.quote(reason));
    }
}
