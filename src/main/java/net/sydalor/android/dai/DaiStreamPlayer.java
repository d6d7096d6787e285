/*
 * Connects a media3 Player to the IMA SDK's VideoStreamPlayer interface, so the SDK can drive and
 * track a stream. The constructor registers the object with the event bus and the two routers.
 * attachPlayer supplies the player that getContentProgress and getVolume read. onRequest and
 * onSwap toggle the contentStarted flag that gates progress reporting. loadUrl sorts the stream
 * URL into streamType, which later changes how progress is computed, and answers the pending
 * request through a JavaScript call. pause, resume and seek go to the ad tag provider, and text
 * and binary metadata frames reach every registered callback as user text.
 */
package net.sydalor.android.dai;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.Player;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer.VideoStreamPlayerCallback;
import com.longtailvideo.jwplayer.h.a.a.n;
import com.longtailvideo.jwplayer.events.types.PlaybackEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.sydalor.android.frames.TextFrame;
import net.sydalor.android.lambdas2.ToStringHelper;
import net.sydalor.android.media.Metadata2;
import net.sydalor.android.media.Period;
import net.sydalor.android.media.RetrievalResult;
import net.sydalor.android.media.StructuredEntry;
import net.sydalor.android.player4.LocaleHolder;
import net.sydalor.android.adevents.AdBreakInfo;
import net.sydalor.android.adevents.MediaSetupEvent;
import net.sydalor.android.callbacks6.RequestListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.jwplayer.PlaybackController;
import net.sydalor.android.jwplayer.PlaybackController2;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.jwplayer.OptionsHolder;
import net.sydalor.android.jwbridge.PlayerControl;
import net.sydalor.android.playerview.PlayerViewState;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.provider2.ProviderListener;
import net.sydalor.android.provider2.ProviderSelector;
import net.sydalor.android.ads.AdTagProvider;
import net.sydalor.android.helpers2.CommonUtils;
import net.sydalor.android.holder2.AdPodPlanner;
import net.sydalor.android.wrapper.TargetWrapper;
import net.sydalor.android.attach.PlayerAttachable;
import net.sydalor.android.messages.BinaryFrame;

public final class DaiStreamPlayer implements Player.Listener, VideoStreamPlayer, ProviderListener, RequestListener, SwapListener, PlayerAttachable {
    /**
     * The caller supplies this list and it is used as given; addCallback and removeCallback edit
     * it, and onMetadata walks it in insertion order.
     */
    public final ArrayList callbacks;
    public final AdTagProvider adsManager;
    public final ProviderSelector eventBus;
    
    /**
     * Stays null until attachPlayer runs; until then getContentProgress reports not-ready and
     * getVolume returns 0.
     */
    public PlaybackController2 playerHolder;
    /**
     * loadUrl does nothing while this is null and nulls it after answering, so each holder gets
     * exactly one finishedDaiRequest call.
     */
    public TargetWrapper adRequestHolder;
    /**
     * Set by onProviderSelected; resume uses it to make the player view visible again, and skips
     * that step while it is null.
     */
    public OptionsHolder rendererHolder;
    
    /**
     * Codes set by loadUrl: 0 ism, 1 mpd/dash, 2 hls, 3 anything else. It starts at 3, so progress
     * is the raw player position until an HLS URL has been loaded.
     */
    public int streamType = 3;
    /**
     * Passed to getPeriod as the object to fill on every HLS progress call, instead of allocating
     * a new Period each time.
     */
    public final Period periodWindow = new Period();
    /**
     * true after onRequest and false after onSwap; getContentProgress reports not-ready while it
     * is false.
     */
    public boolean contentStarted = false;

    /**
     * Adds this object to the event bus's listener list and passes it, with the playlist-item and
     * play event types, to the router and the handler.
     */
    public DaiStreamPlayer(ArrayList callbacks, AdPodPlanner videoPlayer, ProviderSelector eventBus, PlayerEventRouter playerEventRouter, n playbackStateHandler, AdTagProvider adsManager) {
        this.callbacks = callbacks;
        this.eventBus = eventBus;
        this.adsManager = adsManager;
        eventBus.listeners.add(this);
        playerEventRouter.S(PlaylistEvents.PLAYLIST_ITEM, this);
        playbackStateHandler.S(PlaybackEvents.PLAY, this);
    }

    @Override
    public final void attachPlayer(PlayerController playerController) {
        // The listener is added before the holder is stored; progress and volume reads only depend
        // on the holder being non-null.
        playerController.player.addListener(this);
        this.playerHolder = playerController;
    }

    @Override
    public final void onAdBreakEnded() {}

    @Override
    public final void onAdBreakStarted() {}

    @Override
    public final void onAdPeriodEnded() {}

    @Override
    public final void onAdPeriodStarted() {}

    @Override
    public final void onMetadata(Metadata2 metadata) {
        // Only TXXX text frames and binary frames are forwarded; any other entry type is skipped.
        // Each matching entry produces one onUserTextReceived call per callback.
        for (int i = 0; i < metadata.entries.length; i++) {
            StructuredEntry structuredEntry = metadata.entries[i];
            if (structuredEntry instanceof TextFrame) {
                TextFrame textInformationFrame = (TextFrame) structuredEntry;
                if ("TXXX".equals(textInformationFrame.id)) {
                    Iterator it = this.callbacks.iterator();
                    while (it.hasNext()) {
                        ((VideoStreamPlayerCallback) it.next()).onUserTextReceived((String) textInformationFrame.values.get(0));
                    }
                }
            } else if (structuredEntry instanceof BinaryFrame) {
                BinaryFrame binaryFrame = (BinaryFrame) structuredEntry;
                // The bytes are decoded with the platform default charset, because no charset is
                // given to the String constructor.
                String str = new String(binaryFrame.data);
                Iterator it2 = this.callbacks.iterator();
                while (it2.hasNext()) {
                    ((VideoStreamPlayerCallback) it2.next()).onUserTextReceived(str);
                }
            }
        }
    }

    @Override
    public final void onProviderSelected(PlayerControl provider) {
        this.rendererHolder = provider.getState();
        // The cast assumes the provider's state object is a PlaybackController, which is also the
        // type resume casts it to.
        PlaybackController playbackController = (PlaybackController) this.rendererHolder;
        playbackController.observers.add(this);
    }

    @Override
    public final void onRequest(MediaSetupEvent adBreak) {
        // Marks content as started so getContentProgress begins returning real positions.
        this.contentStarted = true;
    }

    @Override
    public final void onSwap(AdBreakInfo adBreak) {
        // Clears the flag, so progress reads return not-ready again until the next onRequest.
        this.contentStarted = false;
    }

    @Override
    public final void addCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        this.callbacks.add(videoStreamPlayerCallback);
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        if (this.playerHolder == null || !this.contentStarted) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        // Position is in milliseconds, from the attached player.
        long currentPosition = ((PlayerController) this.playerHolder).player.getCurrentPosition();
        // Only HLS streams (type 2, set by loadUrl) have the period offset removed; other types
        // report the raw player position.
        if (this.streamType == 2) {
            // For HLS, report the position within the current period.
            currentPosition = ((PlayerController) this.playerHolder).player.getCurrentPosition();
            RetrievalResult currentTimeline = ((PlayerController) this.playerHolder).player.getCurrentTimeline();
            // With an empty timeline no period can be looked up, so the raw position is reported
            // unchanged.
            if (!currentTimeline.isEmpty()) {
                // The current period's positionInWindowUs is converted with usToMs and subtracted.
                // For example, a player position of 125000 and a converted offset of 120000 give
                // 5000.
                currentPosition -= LocaleHolder.usToMs(currentTimeline.getPeriod(((PlayerController) this.playerHolder).player.getCurrentPeriodIndex(), this.periodWindow).positionInWindowUs);
            }
        }
        return new VideoProgressUpdate(currentPosition, ((PlayerController) this.playerHolder).getDuration());
    }

    @Override
    public final int getVolume() {
        if (this.playerHolder != null) {
            // The player's volume is scaled to 0 to 100 and truncated by the int cast: 0.75 gives
            // 75, and 0.999 gives 99.
            return (int) (((PlayerController) this.playerHolder).player.getVolume() * 100.0f);
        }
        return 0;
    }

    @Override
    public final void loadUrl(String str, List list) {
        int i;
        if (this.adRequestHolder != null) {
            // Lowercasing with Locale.US makes the match case-insensitive and independent of the
            // device locale, so "HLS" also maps to 2.
            String lowerCase = CommonUtils.guessMimeType(Uri.parse(str)).toLowerCase(Locale.US);
            lowerCase.getClass();
            // For example, "application/dash+xml" becomes 1 and is reported below as "mpd", while
            // an unrecognised type becomes 3 and is reported as "other".
            switch (lowerCase) {
                case "application/x-mpegurl":
                case "hls":
                    i = 2;
                    break;
                case "ism":
                    i = 0;
                    break;
                case "mpd":
                case "dash":
                case "application/dash+xml":
                    i = 1;
                    break;
                default:
                    i = 3;
                    break;
            }
            this.streamType = i;
            // The URL is placed inside a single-quoted JavaScript string, so quotes and backslashes are escaped.
            ((DaiJsBridge) this.adRequestHolder.target).adConfig.a(ToStringHelper.builderOf("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('", str.replace("\\", "\\\\").replace("'", "\\'"), "', true, '").append(i != 0 ? i != 1 ? i != 2 ? "other" : "hls" : "mpd" : "ism").append("');").toString());
            // Clearing the holder means a second loadUrl without a new holder neither changes
            // streamType nor sends another call.
            this.adRequestHolder = null;
        }
    }

    @Override
    public final void pause() {
        // Only the ad tag provider is paused; the media3 player is not touched here.
        this.adsManager.pause();
    }

    @Override
    public final void removeCallback(VideoStreamPlayerCallback videoStreamPlayerCallback) {
        this.callbacks.remove(videoStreamPlayerCallback);
    }

    @Override
    public final void resume() {
        // After playback resumes, the controls are flagged visible and the view, when present, is
        // set to View.VISIBLE (0).
        this.adsManager.play();
        OptionsHolder optionsHolder = this.rendererHolder;
        if (optionsHolder != null) {
            PlayerViewState playerViewState = ((PlaybackController) optionsHolder).videoHost;
            playerViewState.controlsVisible = true;
            View view = playerViewState.view;
            if (view != null) {
                view.setVisibility(0);
            }
        }
    }

    @Override
    public final void seek(long j) {
        // The position is divided by 1000 as a double before it is handed on, so 1500 becomes 1.5.
        this.adsManager.seek(((double) j) / 1000.0d);
    }
}
