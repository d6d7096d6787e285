/*
 * Builds JSON payloads that describe ad state and sends them as named triggers (adError, adPlay,
 * adPause, adTime) through a task dispatcher. Every report goes through buildPayload, which merges
 * common fields, optional ad details and per-event overrides. Subclasses supply only the wording
 * of an ad's pod position. The fields tag, clientId and progress are assigned by callers; until
 * they are, client and tag are null and position and duration are -1.
 */
package net.sydalor.android.ads3;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.UniversalAdId;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sydalor.android.i60.TaskDispatcher;

import org.json.JSONObject;

public abstract class AdEventReporter
{
    public String tag;
    public String clientId;
    /**
     * Latest progress of the playing ad; when it is null, payload position and duration fall back
     * to -1.
     */
    public VideoProgressUpdate progress;

    public final TaskDispatcher bridge;

    public AdEventReporter(TaskDispatcher bridge)
    {
        this.bridge = bridge;
    }

    public void reportError(AdErrorEvent evt)
    {
        int code;
        // Maps a few IMA error codes to fixed numbers and keeps the SDK's own number for the rest,
        // then adds 20000. So UNKNOWN_AD_RESPONSE gives code 101 and adErrorCode 20101, and a
        // network failure gives 301 and 20301.
        switch (evt.getError().getErrorCode())
        {
            case UNKNOWN_AD_RESPONSE:
                code = 101;
                break;
            case FAILED_TO_REQUEST_ADS:
            case ADS_REQUEST_NETWORK_ERROR:
                code = 301;
                break;
            case INTERNAL_ERROR:
            case INVALID_ARGUMENTS:
            case PLAYLIST_NO_CONTENT_TRACKING:
            case UNKNOWN_ERROR:
                code = 900;
                break;
            default: code = evt.getError().getErrorCodeNumber();
        }
        int adErrorCode = code + 20000;
        String xmlError = String.valueOf(code);
        String jwError = String.valueOf(adErrorCode);
        String message = "Ad Error: " + evt.getError().getMessage();
        Map<String, String> overrides = new HashMap<>();
        // No ad is passed, so the payload has no ad fields, and id is fixed at -1.
        overrides.put("id", "-1");
        overrides.put("message", message);
        overrides.put("code", xmlError);
        overrides.put("adErrorCode", jwError);
        String payload = buildPayload(null, overrides);
        bridge.invokeTrigger("'adError'", payload);
    }

    public final void reportPlay(Ad ad, PlayReason reason)
    {
        // The state change is fixed at IDLE to PLAYING whatever the real prior state. The reason
        // enum's name is lower-cased, so CLICK_THROUGH becomes click_through.
        Map<String, String> overrides = new HashMap<>();
        overrides.put("oldstate", "IDLE");
        overrides.put("newstate", "PLAYING");
        overrides.put("playReason", reason.name().toLowerCase(Locale.US));
        String payload = buildPayload(ad, overrides);
        bridge.invokeTrigger("'adPlay'", payload);
    }

    public final void reportPause(Ad ad, PauseReason reason)
    {
        // The state change is fixed at PLAYING to PAUSED, and the reason is lower-cased the same
        // way as in reportPlay.
        Map<String, String> overrides = new HashMap<>();
        overrides.put("oldstate", "PLAYING");
        overrides.put("newstate", "PAUSED");
        overrides.put("pauseReason", reason.name().toLowerCase(Locale.US));
        String payload = buildPayload(ad, overrides);
        bridge.invokeTrigger("'adPause'", payload);
    }

    public final void reportAdTime(double position, double duration)
    {
        Map<String, String> overrides = new HashMap<>();
        overrides.put("position", Double.toString(position));
        overrides.put("duration", Double.toString(duration));
        // No ad is passed, and the position and duration overrides replace the values taken from
        // progress.
        String payload = buildPayload(null, overrides);
        bridge.invokeTrigger("'adTime'", payload);
    }

    public abstract String describePodPosition(AdPodInfo adPodInfo);

    /**
     * Fields go in this order: common fields, then ad fields when an ad is given, then overrides.
     * An override with the same key therefore replaces the earlier value. Any exception is
     * printed, and whatever was put so far is still returned.
     */
    public String buildPayload(Ad ad, Map<String, String> overrides)
    {
        JSONObject payload = new JSONObject();
        try
        {
            payload.put("client", this.clientId);
            payload.put("tag", this.tag);
            // Progress is in milliseconds and converted to seconds; for example, 12500 ms becomes
            // 12.5.
            payload.put("position", (this.progress != null) ? this.progress.getCurrentTimeMs() / 1000.0 : -1.0);
            payload.put("duration", (this.progress != null) ? this.progress.getDurationMs() / 1000.0 : -1.0);
            if (ad != null)
            {
                String positionString = this.describePodPosition(ad.getAdPodInfo());
                // Keeps only the part of the MIME type before the first slash, so video/mp4
                // becomes video.
                String type = ad.getContentType().replaceAll("/.*", "");
                String linear = ad.isLinear() ? "linear" : "non-linear";
                payload.put("creativetype", type);
                payload.put("linear", linear);
                payload.put("adtitle", ad.getTitle());
                payload.put("adId", ad.getAdId());
                payload.put("adposition", positionString);
                payload.put("sequence", ad.getAdPodInfo().getAdPosition());
                payload.put("podCount", ad.getAdPodInfo().getTotalAds());

                List<UniversalAdId> ids = Arrays.asList(ad.getUniversalAdIds());
                // Only the first universal ad ID is reported; when there is none, both fields are
                // empty strings.
                if(!ids.isEmpty()) {
                    UniversalAdId firstAdId = ids.get(0);
                    payload.put("universalAdIdRegistry", firstAdId.getAdIdRegistry());
                    payload.put("universalAdIdValue", firstAdId.getAdIdValue());
                } else {
                    payload.put("universalAdIdRegistry", "");
                    payload.put("universalAdIdValue", "");
                }

                payload.put("adsystem", "JW Player");
            }
            if (overrides != null) {
                for (Map.Entry<String, String> entry : overrides.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return payload.toString();
    }
}
