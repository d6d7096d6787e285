/*
 * Routes one dispatched player event to the listeners in a set, calling the callback that matches
 * the event type. A router is fixed to one category when built. notifyListeners uses that number
 * to choose which enum family the event type is cast to, which payload class the event data is
 * cast to, and which listener interface each entry in the set is cast to before its method is
 * called. Event types that a family's switch does not name are ignored. AdAwareEventHandler
 * registers itself with a router for PLAYLIST_ITEM, and the category 6 branch delivers that type
 * to SwapListener.onSwap, which clears its ad-break flag.
 */
package net.sydalor.android.eventmap;

import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

import net.sydalor.android.callbacks6.BindListener;
import net.sydalor.android.callbacks6.BufferListener;
import net.sydalor.android.callbacks6.CloseListener;
import net.sydalor.android.callbacks6.ConnectListener;
import net.sydalor.android.callbacks6.FlushListener;
import net.sydalor.android.callbacks6.MetadataListener;
import net.sydalor.android.callbacks6.PauseListener;
import net.sydalor.android.callbacks6.PlaybackListener;
import net.sydalor.android.callbacks6.RefreshListener;
import net.sydalor.android.callbacks6.RenderListener;
import net.sydalor.android.callbacks6.ResetListener;
import net.sydalor.android.callbacks6.SeekListener;
import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.callbacks6.ValueListener;
import net.sydalor.android.callbacks6.VolumeListener;
import net.sydalor.android.enummaps.EventParser;
import net.sydalor.android.playerui2.BaseControlsPresenter;
import net.sydalor.android.playlist.MetadataChangeListener;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.FullscreenEvent;
import net.sydalor.android.events.AudioTrackChangedEvent;
import net.sydalor.android.events.AudioTracksEvent;
import net.sydalor.android.events.BufferChangeEvent;
import net.sydalor.android.events.AdBreakCountEvent;
import net.sydalor.android.events.CaptionsListEvent;
import net.sydalor.android.events.CaptionTextEvent;
import net.sydalor.android.events.CastEvent;
import net.sydalor.android.events.CloseEvent;
import net.sydalor.android.events.ControlBarVisibilityEvent;
import net.sydalor.android.events.ControlsEvent;
import net.sydalor.android.events.DisplayClickEvent;
import net.sydalor.android.events.LevelsChangedEvent;
import net.sydalor.android.events.LevelsEvent;
import net.sydalor.android.events.MuteEvent;
import net.sydalor.android.events.OpenEvent;
import net.sydalor.android.events.PlaylistChangedEvent;
import net.sydalor.android.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import net.sydalor.android.events.VolumeEvent;
import net.sydalor.android.events.ViewCloseEvent;
import net.sydalor.android.events.ViewOpenEvent;
import net.sydalor.android.events.ViewPlayEvent;
import net.sydalor.android.listeners.ListenerMarker;

/**
 * Dispatches player events of one category to the registered listeners.
 */
@SuppressWarnings("rawtypes")
public final class PlayerEventRouter extends EventEmitter {

    /**
     * Selects which family of event types notifyListeners interprets; any value outside 0 to 9 falls
     * through to the volume and mute family.
     */
    public final int eventCategory;
    /**
     * The handler goes to EventEmitter unchanged, and the category is stored once and never
     * changes, so a router serves one event family for its whole life. Categories 0 to 9 pick the
     * audio, buffer, caption, cast, control, panel, playlist, quality, view and fullscreen
     * families, in that order.
     */
    public PlayerEventRouter(Handler handler, int eventCategory) {
        super(handler);
        this.eventCategory = eventCategory;
    }

    /**
     * Callers must pass an event type from the family that matches eventCategory, and data of the
     * payload class for that type, or the casts below throw ClassCastException. A null event type
     * makes the enum switch throw NullPointerException, while null event data passes the casts and
     * reaches listeners as null. Listeners are called in the set's iteration order on the calling
     * thread, and an exception from one stops the rest from being notified.
     */
    @Override
    public void notifyListeners(final Enum eventType, final Set listeners, final EventParser eventData) {
        // Every branch of each inner switch returns or throws, so control never falls from one
        // category into the next, even though the outer cases have no break.
        switch (this.eventCategory) {
            case 0: {
                // With category 0, for example, an AUDIO_TRACKS event with two listeners in the
                // set calls onValue twice with the same AudioTracksEvent, while any audio constant
                // other than the two named here returns without calling anyone.
                switch ((com.longtailvideo.jwplayer.events.types.AudioEvents) eventType) {
                    case AUDIO_TRACK_CHANGED:
                        AudioTrackChangedEvent audioTrackChangedEvent = (AudioTrackChangedEvent) eventData;
                        Iterator iterator3 = listeners.iterator();
                        while (iterator3.hasNext()) {
                            // Each entry is first cast to ListenerMarker and then to the interface
                            // this type needs, so a listener registered for the type must
                            // implement that interface or the loop throws partway through, after
                            // earlier listeners have already been called.
                            MetadataListener metadataListener = (MetadataListener) ((ListenerMarker) iterator3.next());
                            metadataListener.onMetadata(audioTrackChangedEvent);
                        }
                        return;

                    case AUDIO_TRACKS:
                        AudioTracksEvent audioTracksEvent = (AudioTracksEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            // AUDIO_TRACKS payloads go to ValueListener.onValue, not to the
                            // metadata callback used for track changes, so one listener object can
                            // handle both only by implementing both interfaces.
                            ValueListener playbackListener = (ValueListener) ((ListenerMarker) iterator2.next());
                            playbackListener.onValue(audioTracksEvent);
                        }
                        return;
                    default:
                        return;

                }
            }
            case 1: {
                // The buffer family has one handled constant, and BUFFER_CHANGE hands the same
                // BufferChangeEvent object to every BufferListener in the set.
                switch ((com.longtailvideo.jwplayer.events.types.BufferEvents) eventType) {
                    case BUFFER_CHANGE:
                        BufferChangeEvent bufferChangedEvent = (BufferChangeEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            BufferListener bufferListener = (BufferListener) ((ListenerMarker) iterator2.next());
                            bufferListener.onBuffer(bufferChangedEvent);
                        }
                        return;
                    default:
                        return;

                }
            }
            case 2: {
                // Caption list payloads go to VolumeListener.onVolume and caption change payloads
                // to RenderListener.onRender, so the interface a caption listener implements
                // decides which of the two it can receive.
                switch ((com.longtailvideo.jwplayer.events.types.CaptionEvents) eventType) {
                    case CAPTIONS_LIST:
                        CaptionsListEvent captionsListEvent = (CaptionsListEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            VolumeListener volumeListener = (VolumeListener) ((ListenerMarker) iterator2.next());
                            volumeListener.onVolume(captionsListEvent);
                        }
                        return;

                    case CAPTIONS_CHANGED:
                        // The CAPTIONS_CHANGED payload is read as an AdBreakCountEvent, so an
                        // emitter sending this type must build that class or the cast throws
                        // before any listener runs.
                        AdBreakCountEvent captionsChangedEvent = (AdBreakCountEvent) eventData;
                        Iterator iterator3 = listeners.iterator();
                        while (iterator3.hasNext()) {
                            RenderListener renderListener = (RenderListener) ((ListenerMarker) iterator3.next());
                            renderListener.onRender(captionsChangedEvent);
                        }
                        return;

                    case CAPTION_TEXT:
                        CaptionTextEvent captionTextEvent = (CaptionTextEvent) eventData;
                        Iterator iterator4 = listeners.iterator();
                        // no listener is expected for this event; a registered one raises an error
                        if (iterator4.hasNext()) {
                            throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator4.next());
                        }
                        return;
                    default:
                        return;

                }
            }
            case 3: {
                // Cast events reach PlaybackListener.onPlayback with the CastEvent passed through
                // as sent.
                switch ((com.longtailvideo.jwplayer.events.types.CastEvents) eventType) {
                    case CAST:
                        CastEvent castEvent = (CastEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            PlaybackListener playbackListener = (PlaybackListener) ((ListenerMarker) iterator2.next());
                            playbackListener.onPlayback(castEvent);
                        }
                        return;
                    default:
                        return;

                }

            }
            case 4: {
                switch ((com.longtailvideo.jwplayer.events.types.ControlEvents) eventType) {
                    case CONTROLS:
                        ControlsEvent controlsEvent = (ControlsEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            BaseControlsPresenter baseControlsPresenter = (BaseControlsPresenter) ((ListenerMarker) iterator2.next());
                            // Control presenters do not receive the event object; only its
                            // controls field is passed to setControlsState, once per presenter.
                            baseControlsPresenter.setControlsState(controlsEvent.controls);
                        }
                        return;
                    case DISPLAY_CLICK:
                        DisplayClickEvent displayClickEvent = (DisplayClickEvent) eventData;
                        Iterator iterator3 = listeners.iterator();
                        if (iterator3.hasNext()) {
                            throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator3.next());
                        }
                        return;
                    case CONTROLBAR_VISIBILITY:
                        ControlBarVisibilityEvent controlBarVisibilityEvent = (ControlBarVisibilityEvent) eventData;
                        Iterator iterator4 = listeners.iterator();
                        while (iterator4.hasNext()) {
                            RefreshListener refreshListener = (RefreshListener) ((ListenerMarker) iterator4.next());
                            // Control bar visibility changes go to RefreshListener.onRefresh with
                            // the full event object.
                            refreshListener.onRefresh(controlBarVisibilityEvent);
                        }
                        return;
                    default:
                        return;

                }
            }
            case 5: {
                switch ((com.longtailvideo.jwplayer.events.types.PanelEvents) eventType) {
                    case OPEN:
                        OpenEvent openEvent = (OpenEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        if (iterator2.hasNext()) {
                            throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator2.next());
                        }
                        return;
                    case CLOSE:
                        CloseEvent closeEvent = (CloseEvent) eventData;
                        Iterator iterator3 = listeners.iterator();
                        if (iterator3.hasNext()) {
                            throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator3.next());
                        }
                        return;
                    default:
                        return;

                }
            }
            case 6: {
                // Within the playlist family the handlers differ in arity: PLAYLIST and
                // PLAYLIST_ITEM pass their payloads on, while PLAYLIST_COMPLETE calls a method
                // with no argument.
                switch ((com.longtailvideo.jwplayer.events.types.PlaylistEvents) eventType) {
                    case PLAYLIST:
                        PlaylistChangedEvent playlistChangedEvent = (PlaylistChangedEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            CloseListener closeListener = (CloseListener) ((ListenerMarker) iterator2.next());
                            closeListener.onClose(playlistChangedEvent);
                        }
                        return;

                    case PLAYLIST_ITEM:
                        AdBreakInfo adBreakInfo = (AdBreakInfo) eventData;
                        Iterator iterator3 = listeners.iterator();
                        while (iterator3.hasNext()) {
                            // For an AdAwareEventHandler in the set, onSwap sets imaDaiActive to
                            // false, so a new playlist item ends its IMA DAI filtering even if no
                            // AD_BREAK_END event arrived.
                            SwapListener swapListener = (SwapListener) ((ListenerMarker) iterator3.next());
                            swapListener.onSwap(adBreakInfo);
                        }
                        return;

                    case PLAYLIST_COMPLETE:
                        PlaylistCompleteEvent playlistCompleteEvent = (PlaylistCompleteEvent) eventData;
                        Iterator iterator4 = listeners.iterator();
                        while (iterator4.hasNext()) {
                            ResetListener resetListener = (ResetListener) ((ListenerMarker) iterator4.next());
                            // onReset takes no argument, so reset listeners learn only that the
                            // playlist completed, not what the completion event carried.
                            resetListener.onReset();
                        }
                        return;

                    case PLAYLIST_ITEM_METADATA_CHANGED:
                        // only empty event data is accepted; a registered listener fails
                        if (eventData != null) {
                            throw new ClassCastException();
                        }
                        Iterator iterator5 = listeners.iterator();
                        if (iterator5.hasNext()) {
                            MetadataChangeListener metadataChangeListener = (MetadataChangeListener) ((ListenerMarker) iterator5.next());
                            throw null;
                        }
                        return;
                    default:
                        return;

                }
            }
            case 7: {
                // Quality events map LEVELS to BindListener.onBind, LEVELS_CHANGED to
                // FlushListener.onFlush and VISUAL_QUALITY to SeekListener.onSeek; each listener
                // gets the payload unchanged.
                switch ((com.longtailvideo.jwplayer.events.types.QualityEvents) eventType) {
                    case LEVELS:
                        LevelsEvent levelsEvent = (LevelsEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            BindListener bindListener = (BindListener) ((ListenerMarker) iterator2.next());
                            bindListener.onBind(levelsEvent);
                        }
                        return;

                    case LEVELS_CHANGED:
                        LevelsChangedEvent levelsChangedEvent = (LevelsChangedEvent) eventData;
                        Iterator iterator3 = listeners.iterator();
                        while (iterator3.hasNext()) {
                            FlushListener flushListener = (FlushListener) ((ListenerMarker) iterator3.next());
                            flushListener.onFlush(levelsChangedEvent);
                        }
                        return;

                    case VISUAL_QUALITY:
                        // This payload class comes from the public events package rather than the
                        // local one, so the eventData passed for VISUAL_QUALITY must be an
                        // instance of that class.
                        VisualQualityEvent visualQualityEvent = (VisualQualityEvent) eventData;
                        Iterator iterator4 = listeners.iterator();
                        while (iterator4.hasNext()) {
                            SeekListener seekListener = (SeekListener) ((ListenerMarker) iterator4.next());
                            seekListener.onSeek(visualQualityEvent);
                        }
                        return;
                    default:
                        return;

                }
            }
            case 8: {
                switch ((com.longtailvideo.jwplayer.events.types.ViewEvents) eventType) {
                    case OPEN:
                        ViewOpenEvent viewOpenEvent = (ViewOpenEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        if (iterator2.hasNext()) {
                            throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator2.next());
                        }
                        return;

                    case CLOSE:
                        ViewCloseEvent viewCloseEvent = (ViewCloseEvent) eventData;
                        Iterator iterator3 = listeners.iterator();
                        if (iterator3.hasNext()) {
                            throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator3.next());
                        }
                        return;

                    case PLAY:
                        ViewPlayEvent viewPlayEvent = (ViewPlayEvent) eventData;
                        Iterator iterator4 = listeners.iterator();
                        if (iterator4.hasNext()) {
                            throw com.lansano.otpublishers.headless.Internal.Helper.a.f((ListenerMarker) iterator4.next());
                        }
                        return;
                    default:
                        return;

                }

            }
            case 9: {
                // Fullscreen events, category 9, go to StopListener.onStop; any other fullscreen
                // constant is dropped without calling a listener.
                switch ((com.longtailvideo.jwplayer.events.types.FullscreenEvents) eventType) {
                    case FULLSCREEN:
                        // The fullscreen type carries an FullscreenEvent payload for stop listeners.
                        FullscreenEvent adTitleEvent = (FullscreenEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            StopListener stopListener = (StopListener) ((ListenerMarker) iterator2.next());
                            stopListener.onStop(adTitleEvent);
                        }
                        return;
                    default:
                        return;

                }
            }
            default: {
                // Reached for any category outside 0 to 9, so a router built with an unexpected
                // number, such as 10 or -1, treats every event type as a volume event and throws
                // ClassCastException for a type from another family.
                switch ((com.longtailvideo.jwplayer.events.types.VolumeEvents) eventType) {
                    case MUTE:
                        MuteEvent muteEvent = (MuteEvent) eventData;
                        Iterator iterator2 = listeners.iterator();
                        while (iterator2.hasNext()) {
                            ConnectListener connectListener = (ConnectListener) ((ListenerMarker) iterator2.next());
                            // MUTE payloads go to ConnectListener.onConnect, and VOLUME payloads
                            // below go to PauseListener.onPause, each listener called once per
                            // event.
                            connectListener.onConnect(muteEvent);
                        }
                        return;

                    case VOLUME:
                        VolumeEvent volumeEvent = (VolumeEvent) eventData;
                        Iterator iterator3 = listeners.iterator();
                        while (iterator3.hasNext()) {
                            PauseListener pauseListener = (PauseListener) ((ListenerMarker) iterator3.next());
                            pauseListener.onPause(volumeEvent);
                        }
                        return;

                    default:
                        return;
                }

            }
        }
    }

}
