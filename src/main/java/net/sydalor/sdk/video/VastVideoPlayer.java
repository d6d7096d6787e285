/*
 * Plays VAST video ads through the IMA SDK while rendering them with the SDK's own PlayerEngine.
 * The constructor creates an ad display container that uses this object as IMA's VideoAdPlayer,
 * builds the AdsLoader, registers the control views as friendly obstructions and adds a listener
 * that forwards playback events to each IMA callback. loadCurrentVideoSource asks the loader for
 * ads, and IMA then calls loadAd with the media to prepare. mCurrentAdMedia, set in loadAd, gates
 * all forwarding, so events before it is set are dropped, and firstPlay decides whether a play is
 * reported as a start or a resume.
 */
package net.sydalor.sdk.video;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.sydalor.core.CoreCompositeError;
import com.sydalor.core.CoreErrorReporting;
import com.sydalor.core.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.sydalor.android.player.MediaEntry;
import net.sydalor.android.player.PlayerEngine;
import net.sydalor.android.vast.VastAdErrorListener;
import net.sydalor.android.vast.VastAdsLoadedListener;
import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.injectable.NtvVideoAdInjectable;

public class VastVideoPlayer extends VideoPlayer implements VideoAdPlayer {
    public static final int DEFAULT_STATE = 0;
    /**
     * IMA callbacks registered through addCallback, notified in registration order; because this
     * is a list, a callback added twice is notified twice.
     */
    public final ArrayList callbacks;
    /**
     * Not assigned in this class except to null in release; each use here and in
     * VastAdEventHandler checks for null first.
     */
    public AdsManager mAdsManager;
    public final AdsLoader mAdsLoader;
    public AdMediaInfo mCurrentAdMedia;
    /**
     * True until the first Play state for the current media has been reported; loadAd sets it
     * again for each new media.
     */
    public boolean firstPlay;
    public final VastAdEventHandler adEventHandler = new VastAdEventHandler(this);
    public final VastAdErrorListener adErrorListener = new VastAdErrorListener(this);

    public VastVideoPlayer(NtvAdData mAdData, NtvVideoAdInjectable adInjectable) {
        super(mAdData, adInjectable);
        this.callbacks = new ArrayList();
        this.firstPlay = true;
        // Translates the base player's events into IMA callback calls for the current ad media;
        // learn-more and exit-fullscreen events are ignored.
        VideoEventListener videoEventListener = new VideoEventListener() {
            @Override // net.sydalor.sdk.video.VideoEventListener
            public final void onVideoError(VideoPlaybackError videoPlaybackError, VideoPlayer videoPlayer) {
                VastVideoPlayer vastVideoPlayer = VastVideoPlayer.this;
                // With no media loaded there is nothing to attribute the error to, so it is not
                // forwarded.
                if (vastVideoPlayer.mCurrentAdMedia != null) {
                    Iterator it = vastVideoPlayer.callbacks.iterator();
                    while (it.hasNext()) {
                        ((VideoAdPlayer.VideoAdPlayerCallback) it.next()).onError(vastVideoPlayer.mCurrentAdMedia);
                    }
                }
            }

            @Override // net.sydalor.sdk.video.VideoEventListener
            public final void onVideoExitFullscreen(VideoPlayer videoPlayer) {
            }

            @Override // net.sydalor.sdk.video.VideoEventListener
            public final void onVideoFullscreen(VideoPlayer videoPlayer) {
                // Entering fullscreen is reported to IMA as a click on the ad.
                AdsManager adsManager = VastVideoPlayer.this.mAdsManager;
                if (adsManager != null) {
                    adsManager.clicked();
                }
            }

            @Override // net.sydalor.sdk.video.VideoEventListener
            public final void onVideoLearnMore(VideoPlayer videoPlayer) {
            }

            @Override // net.sydalor.sdk.video.VideoEventListener
            public final void onVideoLoaded(VideoPlayer videoPlayer) {
                VastVideoPlayer vastVideoPlayer = VastVideoPlayer.this;
                if (vastVideoPlayer.mCurrentAdMedia != null) {
                    Iterator it = vastVideoPlayer.callbacks.iterator();
                    while (it.hasNext()) {
                        ((VideoAdPlayer.VideoAdPlayerCallback) it.next()).onLoaded(vastVideoPlayer.mCurrentAdMedia);
                    }
                }
            }

            @Override // net.sydalor.sdk.video.VideoEventListener
            public final void onVideoProgress(long position, VideoPlayer videoPlayer) {
                VastVideoPlayer vastVideoPlayer = VastVideoPlayer.this;
                if (vastVideoPlayer.mCurrentAdMedia != null) {
                    Iterator it = vastVideoPlayer.callbacks.iterator();
                    while (it.hasNext()) {
                        ((VideoAdPlayer.VideoAdPlayerCallback) it.next()).onAdProgress(vastVideoPlayer.mCurrentAdMedia, new VideoProgressUpdate(position, videoPlayer.getDuration()));
                    }
                }
            }

            @Override // net.sydalor.sdk.video.VideoEventListener
            public final void onVideoStateChange(VideoState videoState, VideoPlayer videoPlayer) {
                VastVideoPlayer vastVideoPlayer = VastVideoPlayer.this;
                ArrayList callbackList = vastVideoPlayer.callbacks;
                if (vastVideoPlayer.mCurrentAdMedia != null) {
                    switch (videoState) {
                        case Play:
                            // The first play is reported as a start, later ones as resumes
                            if (vastVideoPlayer.firstPlay) {
                                for (Object callback : callbackList) {
                                    ((VideoAdPlayer.VideoAdPlayerCallback) callback).onPlay(vastVideoPlayer.mCurrentAdMedia);
                                }
                                // This is cleared only after every callback has received onPlay,
                                // so each later Play for this media becomes onResume.
                                vastVideoPlayer.firstPlay = false;
                                return;
                            }
                            for (Object callback : callbackList) {
                                ((VideoAdPlayer.VideoAdPlayerCallback) callback).onResume(vastVideoPlayer.mCurrentAdMedia);
                            }
                            return;
                        case Pause:
                            for (Object callback : callbackList) {
                                ((VideoAdPlayer.VideoAdPlayerCallback) callback).onPause(vastVideoPlayer.mCurrentAdMedia);
                            }
                            return;
                        case Finished:
                            // For each callback, a finished video first ends the ad media and then
                            // signals content completion.
                            for (Object callback : callbackList) {
                                VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback = (VideoAdPlayer.VideoAdPlayerCallback) callback;
                                videoAdPlayerCallback.onEnded(vastVideoPlayer.mCurrentAdMedia);
                                videoAdPlayerCallback.onContentComplete();
                            }
                            return;
                        case Buffering:
                            for (Object callback : callbackList) {
                                ((VideoAdPlayer.VideoAdPlayerCallback) callback).onBuffering(vastVideoPlayer.mCurrentAdMedia);
                            }
                            return;
                        default:
                            return;
                    }
                }
            }
        };
        ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
        // Passing this object makes IMA drive playback through the VideoAdPlayer methods of this
        // class.
        AdDisplayContainer createAdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(adInjectable.getVideoContainer(), this);
        this.mAdsLoader = imaSdkFactory.createAdsLoader(adInjectable.getView().getContext(), imaSdkFactory.createImaSdkSettings(), createAdDisplayContainer);
        // Friendly obstructions tell IMA's viewability measurement that these overlaid control
        // views are not hiding the ad.
        createAdDisplayContainer.registerFriendlyObstruction(imaSdkFactory.createFriendlyObstruction(adInjectable.getPlayButton(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "play button"));
        createAdDisplayContainer.registerFriendlyObstruction(imaSdkFactory.createFriendlyObstruction(adInjectable.getRestartButton(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "restart button"));
        createAdDisplayContainer.registerFriendlyObstruction(imaSdkFactory.createFriendlyObstruction(getMutedImageView(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "mute indicator"));
        // The progress bar is optional on the injectable, so it is registered only when present.
        if (adInjectable.getProgressBar() != null) {
            createAdDisplayContainer.registerFriendlyObstruction(imaSdkFactory.createFriendlyObstruction(adInjectable.getProgressBar(), FriendlyObstructionPurpose.VIDEO_CONTROLS, "progress bar"));
        }
        addEventListener(videoEventListener);
        // Load errors and loaded-ads results from the loader are routed back to this player
        // through these listeners.
        this.mAdsLoader.addAdErrorListener(this.adErrorListener);
        this.mAdsLoader.addAdsLoadedListener(new VastAdsLoadedListener(this));
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    public final void addCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
        this.callbacks.add(videoAdPlayerCallback);
    }

    @Override // net.sydalor.sdk.video.VideoPlayer
    public final void loadCurrentVideoSource() {
        try {
            // If the ad data is no longer available, nothing is requested and no error is
            // reported.
            NtvAdData ntvAdData = (NtvAdData) this.adDataRef.get();
            if (ntvAdData != null) {
                String vastUrl = ntvAdData.getVastUrl();
                String vastTag = ntvAdData.getVastTag();
                AdsRequest createAdsRequest = ImaSdkFactory.getInstance().createAdsRequest();
                // The VAST URL takes precedence; the inline tag is sent as the ads response only
                // when the URL is null or empty, and having neither throws into the catch below.
                if (vastUrl == null || vastUrl.isEmpty()) {
                    if (vastTag == null || vastTag.isEmpty()) {
                        throw new Exception("No VAST URL or VAST Tag found");
                    }
                    createAdsRequest.setAdsResponse(vastTag);
                } else {
                    createAdsRequest.setAdTagUrl(vastUrl);
                }
                // Scroll-to-play ads start on their own without sound, so the request tells IMA to
                // expect muted autoplay.
                if (ntvAdData.getAdType() == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY) {
                    createAdsRequest.setAdWillAutoPlay(true);
                    createAdsRequest.setAdWillPlayMuted(true);
                }
                this.mAdsLoader.requestAds(createAdsRequest);
                return;
            }
        } catch (Exception e) {
            // The report carries the URL and the tag as a two-element list string, so it shows
            // which source was used, and the ad is then marked invalid.
            NtvAdData ntvAdData = (NtvAdData) this.adDataRef.get();
            if (ntvAdData != null) {
                Log.exception("Failed to load Vast video", e);
                List list = Arrays.asList(ntvAdData.getVastUrl(), ntvAdData.getVastTag());
                CoreErrorReporting.report(new CoreCompositeError(e, "Failed to load Vast video. AdId: " + ntvAdData.getAdID(), list.toString()));
                ntvAdData.setInvalid();
            }
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    public final VideoProgressUpdate getAdProgress() {
        // Before the video is ready, or once it is invalid, IMA gets VIDEO_TIME_NOT_READY instead
        // of a position from an unprepared engine.
        switch (getVideoState()) {
            case Init:
            case Invalid:
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            default:
                return new VideoProgressUpdate(this.player.getCurrentPosition(), this.player.getDuration());
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    public final int getVolume() {
        PlayerEngine playerEngine = this.player;
        playerEngine.checkThread();
        // IMA expects volume as an integer percentage; an engine volume of 0.5 becomes 50, and the
        // cast truncates, so 0.257 becomes 25.
        return (int) (playerEngine.volume * 100.0f);
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    public final void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
        // The media is recorded before preparing, so loaded and error events from the engine are
        // forwarded with this media.
        this.mCurrentAdMedia = adMediaInfo;
        this.firstPlay = true;
        String url = adMediaInfo.getUrl();
        try {
            this.player.setMediaEntry(MediaEntry.fromUrl(url));
            this.player.prepare();
        } catch (Exception e) {
            NtvAdData ntvAdData = (NtvAdData) this.adDataRef.get();
            Log.exception("Failed to load Vast video", e);
            if (ntvAdData != null) {
                CoreErrorReporting.report(new CoreCompositeError(e, "Failed to load Vast video. AdId: " + ntvAdData.getAdID(), url));
                ntvAdData.setInvalid();
            }
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    public final void release() {
        try {
            // The manager reference is dropped first, so later loaded events, taps and fullscreen
            // clicks stop reaching it even if releasing the loader throws.
            this.mAdsManager = null;
            this.mAdsLoader.release();
        } catch (Exception e) {
            Log.exception("Failed to release Vast video", e);
            NtvAdData ntvAdData = (NtvAdData) this.adDataRef.get();
            if (ntvAdData != null) {
                CoreErrorReporting.report(new CoreCompositeError(e, "Failed to release Vast video. AdId: " + ntvAdData.getAdID()));
                ntvAdData.setInvalid();
            }
        }
    }

    @Override // com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
    public final void removeCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
        // Removes the first matching entry only; an unregistered callback is ignored without
        // error.
        this.callbacks.remove(videoAdPlayerCallback);
    }
}
