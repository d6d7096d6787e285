/*
 * Receives player callbacks and fans each one out to a matching set of registered listeners.
 * Error, state, first-frame and video-size events go to eventListeners, cues to cueListeners,
 * speed changes to playbackRateListeners, and timeline changes to timelineListeners. Metadata goes
 * to a single optional MetadataListener instead: ID3 and event-message entries are split apart,
 * and the ID3 data is republished on that listener's event bus. The constructor attaches both this
 * object and the given PlayerListener to the player, so callbacks can arrive as soon as
 * construction ends.
 */
package net.sydalor.android.jwplayer;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.jwplayer.pub.api.media.meta.Metadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sydalor.android.api.ApiClient;
import net.sydalor.android.common.EventBus;
import net.sydalor.android.dispatch.EventSink;
import net.sydalor.android.emsg.EventMessageEntry;
import net.sydalor.android.events.MetaEvent;
import net.sydalor.android.id3.Id3Entry;
import net.sydalor.android.jwplayer2.ResultHandler;
import net.sydalor.android.jwbridge.JwPlayerAdapter;
import net.sydalor.android.jwbridge.MetadataListener;
import net.sydalor.android.listeners.CueListener;
import net.sydalor.android.listeners.PlaybackRateListener;
import net.sydalor.android.listeners.PlayerEventListener;
import net.sydalor.android.listeners.TimelineListener;
import net.sydalor.android.media.Metadata2;
import net.sydalor.android.media.Metadata3;
import net.sydalor.android.media.MetadataEntry;
import net.sydalor.android.media.PlaybackRate;
import net.sydalor.android.media.RetrievalResult;
import net.sydalor.android.metadata.MetadataPayload;
import net.sydalor.android.metadata.StateEvent;
import net.sydalor.android.text.Cues;
import net.sydalor.android.util.StringUtils;

public final class ExoPlayerListener implements Player.Listener {
    /**
     * Copy-on-write lists let listeners be added or removed while a dispatch loop is iterating,
     * since each iterator walks a snapshot. The lists are raw, so each callback casts elements to
     * its own listener type, and an element of the wrong type fails with ClassCastException at
     * dispatch.
     */
    public final CopyOnWriteArrayList eventListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList playbackRateListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList cueListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList timelineListeners = new CopyOnWriteArrayList();
    public final ExoPlayer player;
    /**
     * While this is null, metadata callbacks are dropped.
     */
    public MetadataListener metadataListener;

    public ExoPlayerListener(ExoPlayer exoPlayer, PlayerListener playerListener) {
        this.player = exoPlayer;
        exoPlayer.addListener(this);
        exoPlayer.addListener(playerListener);
    }

    @Override
    public final void onCues(Cues cues) {
        Iterator iterator = this.cueListeners.iterator();
        while (iterator.hasNext()) {
            ((CueListener) iterator.next()).onCues(cues);
        }
    }

    @Override
    public final void onMetadata(Metadata2 metadata2) {
        MetadataListener metadataListener = this.metadataListener;
        // Nothing happens when no metadata listener is set or when the metadata is null or has no
        // entries.
        if (metadataListener != null) {
            EventSink eventSink = metadataListener.listener;
            if (metadata2 != null) {
                MetadataEntry[] entries = metadata2.entries;
                if (entries.length != 0) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    // Entries are sorted by runtime type, and anything that is neither an Id3Entry
                    // nor an EventMessageEntry is ignored; for example [Id3, emsg, Id3] puts two
                    // entries in arrayList and one in arrayList2.
                    for (int i = 0; i < entries.length; i++) {
                        MetadataEntry entry = entries[i];
                        if (entry instanceof Id3Entry) {
                            arrayList.add((Id3Entry) entry);
                        } else if (entry instanceof EventMessageEntry) {
                            arrayList2.add((EventMessageEntry) entry);
                        }
                    }
                    // The event-message branch runs before the ID3 branch, so StateEvent(0) is
                    // emitted ahead of StateEvent(1) when a batch holds both kinds.
                    if (arrayList2.size() > 0) {
                        eventSink.emit(new StateEvent(0));
                        Iterator it = metadataListener.config.listeners.iterator();
                        if (it.hasNext()) {
                            throw StringUtils.toThrowable(it);
                        }
                    }
                    if (arrayList.size() > 0) {
                        eventSink.emit(new StateEvent(1));
                        // Only the ID3 entries are wrapped into the payload, which is posted under
                        // the META type and tagged with the listener's timeline.
                        MetadataPayload metadataPayload = new MetadataPayload();
                        metadataPayload.entries = arrayList;
                        Metadata metadata = new Metadata(metadataPayload, (byte) 0);
                        MetaEvent metaEvent = new MetaEvent(metadataListener.timeline, metadata);
                        EventBus eventBus = metadataListener.eventBus;
                        eventBus.getClass();
                        eventBus.post(com.longtailvideo.jwplayer.events.types.MetadataEvents.META, metaEvent);
                    }
                }
            }
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackRate playbackRate) {
        Iterator iterator = this.playbackRateListeners.iterator();
        while (iterator.hasNext()) {
            // Every registered rate listener must be a JwPlayerAdapter, or the cast fails; each
            // adapter is locked while its state is read or changed.
            JwPlayerAdapter jwPlayerAdapter = (JwPlayerAdapter) ((PlaybackRateListener) iterator.next());
            synchronized (jwPlayerAdapter) {
                // A null rate resets the adapter's player to speed 1.0, but only when the adapter
                // has a player, and no event is sent in this case.
                if (playbackRate == null) {
                    PlaybackController2 playbackController2 = jwPlayerAdapter.player;
                    if (playbackController2 != null) {
                        PlayerController playerController = (PlayerController) playbackController2;
                        playerController.exoPlayer.setPlaybackParameters(new PlaybackRate(1.0f));
                    }
                } else {
                    // The new speed is stored on the adapter and reported as "playbackRateChanged"
                    // with the provider id and the speed as text; for example 1.5f becomes "1.5".
                    float f = playbackRate.speed;
                    jwPlayerAdapter.playbackSpeed = f;
                    ApiClient apiClient = jwPlayerAdapter.context;
                    String str = jwPlayerAdapter.providerId;
                    ((ResultHandler) apiClient.resultHandler).triggerEvent(ApiClient.quote("playbackRateChanged"), ApiClient.quote(str), String.valueOf(f));
                }
            }
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Iterator iterator = this.eventListeners.iterator();
        while (iterator.hasNext()) {
            ((PlayerEventListener) iterator.next()).onError(playbackException);
        }
    }

    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        // The listener takes the int first and the boolean second, the reverse of this callback's
        // order.
        Iterator iterator = this.eventListeners.iterator();
        while (iterator.hasNext()) {
            ((PlayerEventListener) iterator.next()).onStateChanged(i, z);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
        Iterator iterator = this.eventListeners.iterator();
        while (iterator.hasNext()) {
            ((PlayerEventListener) iterator.next()).onFirstFrameRendered();
        }
    }

    @Override
    public final void onTimelineChanged(RetrievalResult retrievalResult, int i) {
        // The player's current manifest is read once per listener and passed along with the
        // timeline and the int argument.
        Iterator iterator = this.timelineListeners.iterator();
        while (iterator.hasNext()) {
            ((TimelineListener) iterator.next()).onTimelineChanged(retrievalResult, this.player.getCurrentManifest(), i);
        }
    }

    @Override
    public final void onVideoSizeChanged(Metadata3 metadata3) {
        Iterator iterator = this.eventListeners.iterator();
        while (iterator.hasNext()) {
            ((PlayerEventListener) iterator.next()).onVideoSizeChanged(metadata3);
        }
    }
}
