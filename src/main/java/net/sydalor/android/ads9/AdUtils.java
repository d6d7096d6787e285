/*
 * Static helpers that read an ad client and an ad position out of a JSON object, falling back to
 * VAST and UNKNOWN when the keys are missing or empty.
 */
package net.sydalor.android.ads9;

import android.text.TextUtils;

import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.ads.AdCompanionType;
import com.jwplayer.pub.api.media.ads.AdPosition;

import org.json.JSONObject;

public abstract class AdUtils {
    public static final AdClient defaultClient = AdClient.VAST;
    public static final AdPosition defaultPosition = AdPosition.UNKNOWN;

    static {
        AdCompanionType adCompanionType = AdCompanionType.STATIC;
    }

    /**
     * optString gives an empty string for a missing key, so an absent or empty "client" yields
     * VAST and any other text goes to AdClient.valueByName.
     */
    public static AdClient parseClient(JSONObject json) {
        String client = json.optString("client");
        return TextUtils.isEmpty(client) ? defaultClient : AdClient.valueByName(client);
    }

    public static AdPosition parsePosition(JSONObject json) {
        String position = json.optString("adposition");
        // "adposition" wins; "offset" is read only when it is missing or empty, and if both are
        // empty the result is UNKNOWN.
        if (position.isEmpty()) {
            position = json.optString("offset");
        }
        if (position.isEmpty()) {
            return defaultPosition;
        }
        return AdPosition.fromString(position);
    }
}
