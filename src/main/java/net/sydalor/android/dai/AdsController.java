/*
 * Drives an IMA dynamic ad insertion stream for the player. createAdsLoader builds the SDK
 * settings, display container and loader, onAdsManagerLoaded takes the resulting stream manager,
 * and onAdEvent turns each stream event into triggers and play, pause and time reports on the
 * shared DaiAdPositionProvider. onProgress and the stream player's content progress supply the
 * position that onAdEvent uses to label ad breaks as pre, mid or post. While an ad plays,
 * lifecycle pause and resume are replayed as synthetic PAUSED and RESUMED events. lastEvent,
 * adPlaying and the provider's playing and clicked flags are shared by these paths, and release
 * tears the SDK objects down and resets that state.
 */
package net.sydalor.android.dai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.longtailvideo.jwplayer.h.a.a.n;
import com.longtailvideo.jwplayer.h.a.a.s;
import com.longtailvideo.jwplayer.events.types.PlaybackEvents;
import com.longtailvideo.jwplayer.events.types.PlaylistEvents;
import com.longtailvideo.jwplayer.events.types.SeekEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sydalor.android.adbreak.CuePointData;
import net.sydalor.android.adpod.AdPodPlanner;
import net.sydalor.android.events.AdBreakInfo;
import net.sydalor.android.events.AdTimelineInfo;
import net.sydalor.android.observers.DestroyObserver;
import net.sydalor.android.observers.PauseObserver;
import net.sydalor.android.observers.ResumeObserver;
import net.sydalor.android.callbacks6.ProgressListener;
import net.sydalor.android.callbacks6.StartListener;
import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.jwplayer.PlaybackController;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.jwplayer2.PlayerPresenter;
import net.sydalor.android.eventmap.PlayerEventRouter;
import net.sydalor.android.wrapper.TargetWrapper;

/**
 * DAI
 *
 */
public final class AdsController
        implements AdErrorEvent.AdErrorListener, StartListener,
        AdEvent.AdEventListener, AdsLoader.AdsLoadedListener, SwapListener, ProgressListener,
        ResumeObserver, PauseObserver, DestroyObserver {

    // Factory class for creating SDK objects.
    public final ImaSdkFactory sdkFactory;
    // Delegate handling playback of the actual video.
    public final DaiStreamPlayer playerHolder;
    // Loader object that does the actual loading.
    public com.google.ads.interactivemedia.v3.api.AdsLoader adsLoader;
    // The IMA requested stream.
    public StreamManager streamManager;
    // A target wrapper for the DAI stream token request.
    public TargetWrapper requestCallback;
    // Container the ads are rendered in.
    public final ViewGroup container;
    // The IMA SDK display container.
    public StreamDisplayContainer displayContainer;
    // Views registered as friendly obstructions.
    public final ArrayList friendlyViews;
    // Reports ad events to the player script.
    public final DaiAdPositionProvider adHelper;
    // Overridden configuration for the SDK.
    public ImaSdkSettings sdkSettings;
    // The stream ID for the current ad.
    public String streamId;
    // Whether an ad is currently playing.
    public boolean adPlaying = false;
    /**
     * Receives the click-through pause reason and the ad cue markers built from the stream's cue
     * points.
     */
    public final PlayerPresenter playerState;
    public final n firstFrameEvents;
    /**
     * Registered for PLAYLIST_ITEM in the constructor and unregistered in release.
     */
    public final PlayerEventRouter playlistEvents;
    public final s timeEvents;

    public final Context context;

    /**
     * Last event that passed the duplicate filter in onAdEvent, with AD_PROGRESS never stored;
     * null until the first event and again after release.
     */
    public AdEvent lastEvent = null;

    /**
     * Latest timeline from onProgress, whose position onAdEvent uses to place break events; null
     * until the first progress callback.
     */
    public AdTimelineInfo adTimeline;

    public AdsController(final Context context,
                  final LifecycleEventDispatcher lifecycle,
                  final DaiStreamPlayer streamPlayer,
                  final AdPodPlanner adPodPlanner,
                  final PlayerPresenter playerState,
                  final n firstFrameEvents,
                  final PlayerEventRouter playlistEvents,
                  final s timeEvents,
                  final ViewGroup container,
                  final ArrayList friendlyViews,
                  final ImaSdkSettings imaSettings,
                  final DaiAdPositionProvider adHelper,
                  final ImaSdkFactory sdkFactory) {
        this.context = context;
        this.playerState = playerState;
        this.firstFrameEvents = firstFrameEvents;
        this.playlistEvents = playlistEvents;
        this.timeEvents = timeEvents;
        this.container = container;
        this.sdkSettings = imaSettings;
        this.sdkFactory = sdkFactory;
        this.playerHolder = streamPlayer;
        this.adHelper =adHelper;
        this.friendlyViews = friendlyViews;
        // Registers for resume, pause and destroy; onDestroy simply calls release.
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_RESUME, this);
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_PAUSE, this);
        lifecycle.addObserver(com.jwplayer.lifecycle.a.ON_DESTROY, this);
        // release removes these three registrations with the same event types, so the two places
        // must change together.
        playlistEvents.addListener(PlaylistEvents.PLAYLIST_ITEM, this);
        firstFrameEvents.S(PlaybackEvents.FIRST_FRAME, this);
        timeEvents.S(SeekEvents.TIME, this);
    }

    // Create the ads loader.
    public final void createAdsLoader() {
        // Initialize the IMA SDK.
        if (sdkSettings == null) {
            // Default settings when the advertising config gave none; the language is the device
            // locale lowercased, e.g. en_US becomes en_us.
            sdkSettings = sdkFactory.createImaSdkSettings();
            sdkSettings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }
        // Also covers caller-supplied settings that carry no language.
        if (sdkSettings.getLanguage() == null || sdkSettings.getLanguage().isEmpty()) {
            sdkSettings.setLanguage(this.context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }
        // Set every time, overwriting any player type in caller-supplied settings.
        sdkSettings.setPlayerType("JW Player SDK");

        // playerHolder serves as the VideoStreamPlayer, and onAdEvent later reads content progress
        // back through this container, so this method must run before any ad event arrives.
        displayContainer = ImaSdkFactory.createStreamDisplayContainer(container, playerHolder);

        // Views that the SDK should ignore when measuring viewability.
        for (Object friendlyViewObj : friendlyViews) {
            // Each entry must be a View or the cast throws; every view is registered as video
            // controls with no detail reason. DaiTask passes an empty list.
            View friendlyView = (View) friendlyViewObj;
            FriendlyObstruction obstruction = sdkFactory.createFriendlyObstruction(
                    friendlyView,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    null);
            displayContainer.registerFriendlyObstruction(obstruction);
        }
        this.adsLoader =
                sdkFactory.createAdsLoader(
                        this.context,
                        sdkSettings,
                        this.displayContainer);
    }

    @Override
    public final void onStart() {

    }

    // Releases all IMA SDK related objects and unregisters from player events.
    public final void release() {
        // Cleared first so that lifecycle pause and resume after teardown send no synthetic
        // events.
        adPlaying = false;
        if (adsLoader != null) {
            // The reference is dropped after release, so a later call to this method skips this
            // block.
            adsLoader.contentComplete();
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader.release();
            adsLoader = null;
        }
        if (streamManager != null) {
            // Listeners come off before destroy; once streamManager is null, onAdEvent returns at
            // once for any event still delivered.
            streamManager.removeAdEventListener(this);
            streamManager.removeAdErrorListener(this);
            streamManager.destroy();
            streamManager = null;
        }
        playlistEvents.removeListener(PlaylistEvents.PLAYLIST_ITEM, this);
        firstFrameEvents.T(PlaybackEvents.FIRST_FRAME, this);
        timeEvents.T(SeekEvents.TIME, this);
        // Detaches the stream player from its own pod planner's observers.
        playerHolder.podPlanner.observers.remove(playerHolder);
        // Reset so the first event of a new stream is not compared with one from the old stream
        // and dropped as a repeat.
        lastEvent = null;
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        adHelper.reportError(adErrorEvent);
        adErrorEvent.getError().getMessage();

        // Tell the player script that the stream request failed.
        if (requestCallback != null) {
            // The request target must be a DaiJsBridge or the cast throws; the script line embeds
            // streamId in quotes, so stream ID abc yields finishedDaiRequest('abc', false,
            // 'other').
            DaiJsBridge bridge = (DaiJsBridge)(requestCallback.target);
            bridge.adConfig.a(
                    "playerInstance.plugins.daiPluginSdk.finishedDaiRequest('" + streamId + "', false, 'other');");
            // Cleared so a request reports failure at most once, even when more errors follow.
            requestCallback = null;
        }
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        // Nothing to report before the stream manager exists or after release, and
        // DaiAdEvent.getAd needs one.
        if (streamManager == null) {
            return;
        }
        VideoProgressUpdate progressUpdate = displayContainer.getVideoStreamPlayer().getContentProgress();
        // A repeat of the previous type is dropped, and STARTED or RESUMED right after STARTED or
        // RESUMED is dropped, so STARTED then RESUMED reports one play, while PAUSED then RESUMED
        // reports both. AD_PROGRESS never becomes lastEvent, so progress events in between do not
        // break this comparison.
        if (lastEvent != null && (adEvent.getType() == AdEvent.AdEventType.PAUSED || adEvent.getType() == AdEvent.AdEventType.RESUMED || adEvent.getType() == AdEvent.AdEventType.STARTED)) {
            if (adEvent.getType() == lastEvent.getType()) {
                return;
            }
            if ((adEvent.getType() == AdEvent.AdEventType.STARTED || adEvent.getType() == AdEvent.AdEventType.RESUMED) && (lastEvent.getType() == AdEvent.AdEventType.STARTED || lastEvent.getType() == AdEvent.AdEventType.RESUMED)) {
                return;
            }
        }
        // Switches on the raw AdEventType ordinals.
        switch (adEvent.getType().ordinal()) {
            // Ordinal 2 sets the click-through pause reason; 24 and 25 set and clear adPlaying,
            // which gates the synthetic events in onPause and onResume. Ordinals follow the SDK
            // enum's declaration order.
            case 2:
                this.playerState.pauseReason = PauseReason.CLICK_THROUGH;
                break;
            case 24:
                adPlaying = true;
                break;
            case 25:
                adPlaying = false;
                break;
            default:
                break;
        }
        Map adData;
        // A position is worked out only for events without an ad, once onProgress has supplied a
        // timeline; otherwise adData is null. Only the break start and end payloads use it.
        if (adEvent.getAd() == null && adTimeline != null) {
            List<CuePoint> cuePoints = streamManager.getCuePoints();
            adData = new HashMap();
            // A stream with no cue points counts as a pre-roll.
            if (cuePoints.isEmpty()) {
                adData.put("adposition", "pre");
            } else {
                CuePoint currentCuePoint = null;
                CuePoint lastCuePoint;
                // The position and the cue bounds are truncated to whole seconds, and the first
                // cue whose inclusive range holds the position wins; e.g. position 45.7 becomes
                // 45, inside a cue of 30500 to 60900 ms, read as 30 to 60.
                int currentTime = (int) adTimeline.position;
                Iterator iterator = cuePoints.iterator();
                CuePoint cuePoint;
                while (iterator.hasNext() && currentCuePoint==null) {
                    cuePoint = (CuePoint)iterator.next();
                    int startMs = (int) (cuePoint.getStartTimeMs() / 1000L);
                    int endMs = (int) (cuePoint.getEndTimeMs() / 1000L);
                    if (currentTime >= startMs && currentTime <= endMs) {
                        currentCuePoint = cuePoint;
                    }
                }
                if (currentCuePoint != null) {
                    int cuePointStart = (int) (currentCuePoint.getStartTimeMs() / 1000L);
                    lastCuePoint = (CuePoint)cuePoints.get(cuePoints.size()-1);
                    int lastCuePointStart = (int) (lastCuePoint.getStartTimeMs() / 1000L);
                    int lastCuePointEnd = (int) (lastCuePoint.getEndTimeMs() / 1000L);
                    // With cues of 30 s at 0, 300 and 1800 s and position 305, the cue at 300 is
                    // neither at 0 nor within the last cue, so it is mid; were it the only cue, it
                    // would also be the last and give post.
                    if (cuePointStart == 0) {
                        adData.put("adposition", "pre");
                    } else if (cuePointStart >= lastCuePointStart && cuePointStart <= lastCuePointEnd) {
                        adData.put("adposition", "post");
                    } else {
                        adData.put("adposition", "mid");
                    }
                } else {
                    // A position outside every cue sends no position data.
                    adData = null;
                }
            }
        } else {
            adData = null;
        }

        Ad ad = adEvent.getAd();
        // Stored on every event so describePodPosition can compare pod ends with the content
        // duration.
        adHelper.progress = progressUpdate;
        switch (adEvent.getType()) {
            case AD_PROGRESS: {
                // Time is reported only while playing, so no progress is sent during a pause.
                if (adHelper.playing) {
                    AdProgressInfo info = streamManager.getAdProgressInfo();
                    adHelper.reportAdTime(info.getCurrentTime(), info.getDuration());
                }
                break;
            }
            case STARTED: {
                // STARTED sends the impression and then a play; it leaves playing alone, which
                // DaiTask starts at true.
                adHelper.bridge.invokeTrigger("'adImpression'", adHelper.buildPayload(ad, null));
                adHelper.reportPlay(ad, PlayReason.EXTERNAL);
                break;
            }
            case RESUMED: {
                adHelper.playing = true;
                PlayReason resumeReason;
                // clicked is consumed here: after CLICKED then PAUSED with click-through, the next
                // RESUMED reports click-through and clears the flag, and later resumes report
                // external.
                if (!adHelper.clicked) {
                    resumeReason = PlayReason.EXTERNAL;
                } else {
                    resumeReason = PlayReason.CLICK_THROUGH;
                    adHelper.clicked = false;
                }
                adHelper.reportPlay(ad, resumeReason);
                break;
            }
            case PAUSED: {
                // clicked is not cleared here, so the following resume still sees the click.
                PauseReason pauseReason = adHelper.clicked ? PauseReason.CLICK_THROUGH : PauseReason.EXTERNAL;
                adHelper.playing = false;
                adHelper.reportPause(ad, pauseReason);
                break;
            }
            case COMPLETED: {
                adHelper.bridge.invokeTrigger("'adComplete'", adHelper.buildPayload(ad, null));
                break;
            }
            case CLICKED: {
                adHelper.clicked = true;
                adHelper.bridge.invokeTrigger("'adClick'", adHelper.buildPayload(ad, null));
                break;
            }
            case SKIPPED:
                adHelper.bridge.invokeTrigger("'adSkipped'", adHelper.buildPayload(ad, null));
                break;
            case AD_BREAK_STARTED:
                // Only break start and end carry the position data computed above.
                adHelper.bridge.invokeTrigger("'adBreakStart'", adHelper.buildPayload(ad, adData));
                break;
            case AD_BREAK_ENDED:
                adHelper.bridge.invokeTrigger("'adBreakEnd'", adHelper.buildPayload(ad, adData));
                break;
            default:
                break;
        }

        // Rebuilds the player's cue markers from the stream's cue points, skipping any at 0 ms;
        // start times become seconds as text, e.g. 90000 ms gives 90.0.
        if (adEvent.getType() == AdEvent.AdEventType.CUEPOINTS_CHANGED) {
            List<CuePoint> cuePoints = streamManager.getCuePoints();
            if (cuePoints != null) {
                ArrayList markers = new ArrayList();
                for (int i = 0; i < cuePoints.size(); i++) {
                    CuePoint cuePoint = (CuePoint)cuePoints.get(i);
                    if (cuePoint.getStartTimeMs() != 0) {
                        markers.add(new CuePointData(String.valueOf(cuePoint.getStartTimeMs() / 1000.0), null, "Advertisement", "ads"));
                    }
                }
                playerState.setCues(markers);
            }
        }
        // Only events that passed the filter get here, because dropped ones returned early.
        if (adEvent.getType() != AdEvent.AdEventType.AD_PROGRESS) {
            lastEvent = adEvent;
        }
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Listeners are attached before init so that events raised during initialisation reach
        // this controller; a non-null streamManager is also what lets onAdEvent run.
        streamManager = adsManagerLoadedEvent.getStreamManager();
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(this);
        streamManager.init();
    }

    @Override
    public final void onDestroy() {
        release();
    }

    @Override
    public final void onPause() {
        // Only while an ad plays: stops the player controller and replays PAUSED through onAdEvent
        // for the usual reporting. If the filter drops it as a repeat, playing is still forced
        // false afterwards.
        if (adPlaying) {
            ((PlayerController) playerHolder.playerController).setPlaying(false);
            DaiAdEvent pausedEvent = new DaiAdEvent(this, AdEvent.AdEventType.PAUSED);
            onAdEvent(pausedEvent);
            this.adHelper.playing = false;
        }
    }

    @Override
    public final void onResume() {
        // Mirrors onPause: shows the video host and its view (a missing view is skipped), restarts
        // the player controller and replays RESUMED. playing is set true afterwards because the
        // filter drops RESUMED after STARTED or RESUMED.
        if (adPlaying) {
            DaiStreamPlayer ads = this.playerHolder;
            PlaybackController c = (PlaybackController)ads.playbackController;
            c.videoHost.visible = true;
            View vv = c.videoHost.view;
            if (vv != null) {
                vv.setVisibility(View.VISIBLE);
            }
            PlayerController pc = (PlayerController) ads.playerController;
            pc.setPlaying(true);
            DaiAdEvent resumeEvent = new DaiAdEvent(this, AdEvent.AdEventType.RESUMED);
            onAdEvent(resumeEvent);
            this.adHelper.playing = true;

        }
    }

    @Override
    public final void onProgress(AdTimelineInfo timelineInfo) {
        // Only stores the timeline; onAdEvent reads it when the next event arrives.
        this.adTimeline = timelineInfo;
    }

    @Override
    public final void onSwap(AdBreakInfo swapInfo) {

    }
}
