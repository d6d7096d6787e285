/*
 * Applies a new source sent from page script, running on the handler. It resolves the media URL
 * and maps the type string to a stream type code. It sets autostart only when this adapter's
 * playlist index matches the configured one. It parses the playlist item JSON and rebuilds the
 * caption list with resolved file URLs, leaving every result on the adapter for later load calls.
 */
package net.sydalor.android.jwbridge;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.Locale;

import net.sydalor.android.captions.CaptionBuilder;
import net.sydalor.android.core.UrlResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class SourceLoadTask implements Runnable {
    public final JavaScriptBridge bridge;
    public final float duration;
    public final boolean autoPlay;
    public final float startPosition;
    public final String sourceUrl;
    public final String sourceType;
    public final String playlistJson;

    public SourceLoadTask(JavaScriptBridge bridge, String sourceUrl, String sourceType, String playlistJson, float duration, boolean autoPlay, float startPosition) {
        this.bridge = bridge;
        this.sourceUrl = sourceUrl;
        this.sourceType = sourceType;
        this.playlistJson = playlistJson;
        this.duration = duration;
        this.autoPlay = autoPlay;
        this.startPosition = startPosition;
    }

    @Override
    public final void run() {
        JavaScriptBridge bridge = this.bridge;
        String sourceUrl = this.sourceUrl;
        String sourceType = this.sourceType;
        String playlistJson = this.playlistJson;
        float duration = this.duration;
        boolean autoPlay = this.autoPlay;
        float startPosition = this.startPosition;
        JwPlayerAdapter player = bridge.player;
        UrlResolver urlResolver = player.urlResolver;
        player.sourceUri = urlResolver.resolveUrl(sourceUrl);
        // The type must be non-null; lowercasing with the US locale keeps the match independent of
        // the device locale.
        String lowerCase = sourceType.toLowerCase(Locale.US);
        // Stream type codes: 0 smooth streaming, 1 DASH, 2 HLS, 3 any other format.
        int type = 3;
        // "DASH" becomes "dash" and maps to 1, while "video/mp4" matches no case and stays 3.
        switch (lowerCase) {
            case "application/x-mpegurl":
            case "hls":
                type = 2;
                break;
            case "ism":
                type = 0;
                break;
            case "mpd":
            case "dash":
            case "application/dash+xml":
                type = 1;
                break;
            default:
                break;
        }
        player.sourceType = type;
        // Any audio group chosen for the previous source is cleared.
        player.audioGroupId = null;
        PlayerConfig playerConfig = player.playerConfigHolder.configState.playerConfig;
        // With no player config the comparison uses index 0; autostart needs both the request and
        // a match, such as a playlist index of 2 against a configured 2.
        boolean isCurrentItem = player.playlistIndex == (playerConfig != null ? playerConfig.getPlaylistIndex().intValue() : 0);
        player.dispatchQueue.autoStart = autoPlay && isCurrentItem;
        player.sourceUri = urlResolver.resolveUrl(sourceUrl);
        player.playbackSpeed = startPosition;
        // -1 is kept as -1; otherwise seconds become milliseconds, so 12.5 gives 12500.
        player.startPositionMs = duration != -1.0f ? (int) (duration * 1000.0f) : -1;
        // Cleared first so that a parse failure leaves no stale item; the error is logged and
        // caption handling is skipped.
        player.currentItem = null;
        try {
            player.currentItem = player.playlistItemHelper.b(new JSONObject(playlistJson));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after parsing, whether or not parsing succeeded.
        player.applyLiveSyncDuration();
        if (player.currentItem != null) {
            ArrayList arrayList = new ArrayList();
            for (Caption caption : player.currentItem.getTracks()) {
                // Only tracks of kind CAPTIONS are kept, each copied with its file URL resolved;
                // when an item exists this list replaces the earlier one, even if it is empty.
                if (caption.getKind() == CaptionType.CAPTIONS) {
                    CaptionBuilder captionBuilder = new CaptionBuilder(caption);
                    captionBuilder.file = urlResolver.resolveUrl(caption.getFile());
                    arrayList.add(new Caption(captionBuilder));
                }
            }
            player.sourceHeaders = arrayList;
        }
        synchronized (player) {
            // Written under the adapter's lock, matching the other writers of this flag.
            player.released = autoPlay;
        }
    }
}
