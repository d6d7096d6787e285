/*
 * Turns each IMA ad event into two sets of effects, in a fixed order. The first switch sends named
 * triggers with JSON payloads to the web player through the playback manager's bridge. The second
 * switch updates native state on the owning controller: it blocks and pauses content, shows
 * companion slots, starts the ads manager and flags a resume. Several event types pass through
 * both switches. The playback manager's started flag links the two halves of a click-through:
 * CLICKED sets it, later PAUSED and RESUMED read it, and RESUMED clears it.
 */
package net.sydalor.android.ads3;

import android.view.View;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdSlot;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.media.ads.AdPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sydalor.android.player.ContentPlayer;
import net.sydalor.android.tracking.AdBreakTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each forwarder is bound to one ads manager, and a LOADED event starts that manager when autoplay
 * is on.
 */
public final class AdEventForwarder implements AdEvent.AdEventListener
{
    public final AdsController owner;
    public final AdsManager adsManager;

    public AdEventForwarder(AdsController owner, AdsManager adsManager)
    {
        this.owner = owner;
        this.adsManager = adsManager;
    }

    @Override
    public void onAdEvent(AdEvent event)
    {
        AdsController localOwner = this.owner;
        AdPlaybackManager playManager = localOwner.adPlaybackManager;
        AdPosition position = localOwner.currentPosition;
        // The offset is read from the controller's current ad break on every event, before the
        // type is checked, but only the LOADED report uses it.
        String offset = localOwner.currentAdBreak.getOffset();
        boolean vmapAdtagPre     = this.owner.cuePointsRequested;
        AdEvent.AdEventType pType = event.getType();
        Ad ad          = event.getAd();
        switch(pType)
        {
            case LOADED:
                // When cue points were requested, the loaded ads are reported as a preroll
                // whatever position the controller holds. Both values are lower-cased with
                // Locale.US so the output does not change with the device language.
                if (vmapAdtagPre) position = AdPosition.PRE;
                Map<String, String> overrides = new HashMap<>();
                overrides.put("adposition", position.toString().toLowerCase(Locale.US));
                overrides.put("offset", offset.toLowerCase(Locale.US));
                playManager.bridge.invokeTrigger("'adRequest'", playManager.buildPayload(null, overrides));
                break;
            case LOG:
                event.getAdData();
                break;
            case PAUSED:
                PauseReason pauseReason = PauseReason.EXTERNAL;
                // A pause that follows an ad click is reported as a click-through; any other pause
                // is reported as external.
                if (playManager.started) {
                    pauseReason = PauseReason.CLICK_THROUGH;
                }
                playManager.reportPause(event.getAd(), pauseReason);
                break;
            case RESUMED:
                PlayReason reason = PlayReason.EXTERNAL;
                // The resume after a click-through clears the flag, so a later pause or resume is
                // reported as external again.
                if (playManager.started) {
                    reason = PlayReason.CLICK_THROUGH;
                    playManager.started = false;
                }
                playManager.reportPlay(event.getAd(), reason);
                break;
            case STARTED:
                final AdPodInfo info = ad.getAdPodInfo();
                if (info != null) {
                    AdBreakTracker tracker = playManager.progressTracker;
                    int totalAds = info.getTotalAds();
                    // Keeps the largest pod size seen so far; for example, pods of 3 and then 2
                    // leave maxPodSize at 3.
                    if (tracker.maxPodSize < totalAds) {
                        tracker.maxPodSize = totalAds;
                    }
                }
                AdBreakTracker breakTracker = playManager.progressTracker;
                Ad startedAd = event.getAd();
                // adBreakStart is sent only while the tracker's adCount is zero, and it goes out
                // before the adImpression and adPlay for the same ad.
                if (breakTracker.adCount == 0) {
                    AdPlaybackManager breakReporter = (AdPlaybackManager) breakTracker.reporter;
                    breakReporter.bridge.invokeTrigger("'adBreakStart'", breakReporter.buildPayload(startedAd, null));
                }
                // currentAd marks an ad that has started but has not yet completed or been
                // skipped; CONTENT_RESUME_REQUESTED reads it.
                playManager.currentAd = event.getAd();
                playManager.pendingAd = event.getAd();
                playManager.bridge.invokeTrigger("'adImpression'", playManager.buildPayload(playManager.pendingAd, null));
                playManager.reportPlay(event.getAd(), PlayReason.EXTERNAL);
                break;
            case COMPLETED:
                playManager.currentAd = null;
                playManager.bridge.invokeTrigger("'adComplete'", playManager.buildPayload(event.getAd(), null));
                playManager.progressTracker.adEnded(event.getAd());
                break;
            case SKIPPED:
                playManager.currentAd = null;
                playManager.bridge.invokeTrigger("'adSkipped'", playManager.buildPayload(event.getAd(), null));
                playManager.progressTracker.adEnded(event.getAd());
                break;
            case CLICKED:
                playManager.started = true;
                playManager.bridge.invokeTrigger("'adClick'", playManager.buildPayload(event.getAd(), null));
                break;
            case CONTENT_RESUME_REQUESTED:
                // If content resumes while an ad is still marked current, that ad never reported
                // completion, so adComplete is sent for it here.
                if (playManager.currentAd != null) {
                    playManager.bridge.invokeTrigger("'adComplete'", playManager.buildPayload(playManager.currentAd, null));
                    break;
                }
                break;
        }

        // Runs after the triggers above, so for CONTENT_RESUME_REQUESTED the adComplete goes out
        // before the controller may destroy its manager.
        switch (event.getType())
        {
            case CONTENT_PAUSE_REQUESTED:
                // Block content in the web player and pause the native content player
                PluginBridge pluginBridge = this.owner.pluginBridge;
                pluginBridge.scriptExecutor.execute("playerInstance.plugins.imaPluginSdk.blockContent();");
                ContentPlayer contentPlayer = pluginBridge.playerHolder.contentPlayer;
                if (contentPlayer != null) {
                    contentPlayer.pause();
                }
                break;
            case STARTED:
                List<AdSlot> activeCompanions = new ArrayList<>();
                for (AdSlot slot : this.owner.companionSlots)
                {
                    View view = slot.getContainer();
                    // Filled slots are shown and unfilled ones hidden; only the filled slots are
                    // reported.
                    view.setVisibility(slot.isFilled() ? View.VISIBLE : View.GONE);
                    if (slot.isFilled()) activeCompanions.add(slot);
                }
                if (!activeCompanions.isEmpty())
                {
                    AdEventReporter reporter = this.owner.adPlaybackManager;
                    // Payload holds the reporter's tag plus one height/width object per filled
                    // slot. For example, filled slots of 300x250 and 728x90 give companions
                    // [{height:250,width:300},{height:90,width:728}]. No trigger is sent when no
                    // slot is filled.
                    JSONObject companionsPayload = new JSONObject();
                    JSONArray companions = new JSONArray();
                    for (AdSlot slot : activeCompanions)
                    {
                        JSONObject size = new JSONObject();
                        try {
                            size.put("height", slot.getHeight());
                            size.put("width", slot.getWidth());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        companions.put(size);
                    }
                    try {
                        companionsPayload.put("tag", reporter.tag);
                        companionsPayload.put("companions", companions);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    reporter.bridge.invokeTrigger("'adCompanions'", companionsPayload.toString());
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                this.owner.destroyManagerIfIdle();
                break;
            case ALL_ADS_COMPLETED:
                // The finished break is cleared and its loader released before the next break is
                // asked for.
                this.owner.currentAdBreak = null;
                this.owner.releaseLoader();
                this.owner.playNextAdBreak();
                break;
            case LOADED:
                // With autoplay on, the manager starts at once and resumeNeeded is set; otherwise
                // only adsStarted is recorded.
                this.owner.adsStarted = true;
                if (this.owner.autoPlayOnStart)
                {
                    this.owner.resumeNeeded = true;
                    this.adsManager.start();
                }
                break;
            case RESUMED:
                // A resume sets resumeNeeded and refreshes the ad UI binding.
                this.owner.resumeNeeded = true;
                this.owner.adUiBinding.update();
                break;
            case CLICKED:
                // A click records click-through as the pause reason on the controller's playback
                // state, then sets resumeNeeded and refreshes the UI like a resume does.
                this.owner.playbackState.pauseReason = PauseReason.CLICK_THROUGH;
                this.owner.resumeNeeded = true;
                this.owner.adUiBinding.update();
                break;
        }
    }
}
