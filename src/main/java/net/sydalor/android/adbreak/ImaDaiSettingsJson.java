/*
 * Converts IMA DAI stream settings between JSON and ImaDaiSettings. Parsing reads every key first,
 * then picks a constructor according to which identifiers are present, and toJson writes the
 * getters back under the same key names.
 */
package net.sydalor.android.adbreak;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json serializer for ImaDaiSettings objects.
 */
public final class ImaDaiSettingsJson {

    public static ImaDaiSettings parseImaDaiSettings(final JSONObject imaDaiSettings) throws JSONException {
        // The null fallback keeps absent keys as null, so the identifier checks at the end can
        // tell them apart.
        String videoId = imaDaiSettings.optString("videoId", null);
        String cmsId = imaDaiSettings.optString("cmsId", null);
        String assetKey = imaDaiSettings.optString("assetKey", null);
        String apiKey = imaDaiSettings.optString("apiKey", null);
        ImaDaiSettings.StreamType streamType;
        String streamTypeValue = imaDaiSettings.optString("streamType", null);
        if (streamTypeValue != null) {
            // The name is uppercased with Locale.US before valueOf, so "hls" matches HLS; a name
            // with no matching constant makes valueOf throw IllegalArgumentException.
            streamType = ImaDaiSettings.StreamType.valueOf(streamTypeValue.toUpperCase(Locale.US));
        } else {
            streamType = ImaDaiSettings.StreamType.HLS;
        }

        Map<String, String> adTagParameters = null;
        // A present but empty object yields an empty map, while an absent key leaves the map null.
        if (imaDaiSettings.has("adTagParameters")) {
            JSONObject adTagParametersObj = imaDaiSettings.getJSONObject("adTagParameters");
            adTagParameters = new HashMap<String, String>();
            JSONArray jsonCustParams = adTagParametersObj.names();
            // names() is null for an empty object
            if (jsonCustParams != null) {
                for (int i = 0; i < jsonCustParams.length(); i++) {
                    String key = jsonCustParams.getString(i);
                    adTagParameters.put(key, adTagParametersObj.getString(key));
                }
            }
        }

        // An asset key takes precedence and videoId and cmsId are then ignored; the video pair is
        // used only when both are set, and with neither the result is null.
        if (assetKey != null) {
            ImaDaiSettings imaDaiSettingsObj = new ImaDaiSettings(assetKey, streamType, apiKey);
            imaDaiSettingsObj.setAdTagParameters(adTagParameters);
            return imaDaiSettingsObj;
        } else if (videoId != null && cmsId != null) {
            ImaDaiSettings imaDaiSettingsObj = new ImaDaiSettings(videoId, cmsId, streamType, apiKey);
            imaDaiSettingsObj.setAdTagParameters(adTagParameters);
            return imaDaiSettingsObj;
        } else {
            return null;
        }
    }

    /**
     * putOpt leaves out null getters, so only the identifiers the settings hold are written; the
     * argument must not be null.
     */
    public static JSONObject toJson(final ImaDaiSettings imaDaiSettings) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("videoId", imaDaiSettings.getVideoId());
            jsonObject.putOpt("cmsId", imaDaiSettings.getCmsId());
            jsonObject.putOpt("assetKey", imaDaiSettings.getAssetKey());
            jsonObject.putOpt("apiKey", imaDaiSettings.getApiKey());
            jsonObject.putOpt("streamType", imaDaiSettings.getStreamType());
            if (imaDaiSettings.getAdTagParameters() != null) {
                JSONObject jsonObjectTag = new JSONObject();
                for (String key : imaDaiSettings.getAdTagParameters().keySet()) {
                    jsonObjectTag.put(key, imaDaiSettings.getAdTagParameters().get(key));
                }
                jsonObject.put("adTagParameters", jsonObjectTag);
            }
        } catch (JSONException e) {
            // Errors are only printed; the partly filled object is still returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

}
