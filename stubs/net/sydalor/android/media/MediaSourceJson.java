// Stand-in for the unserved player SDK's JSON helper of a media source (a playlist item's
// "sources" entry: file, label, default, type, drmConfig, httpheaders).
package net.sydalor.android.media;

import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaSourceJson {

    public static MediaSource parse(JSONObject json) throws JSONException {
        MediaSourceBuilder builder = new MediaSourceBuilder();
        builder.file = json.optString("file", null);
        builder.label = json.optString("label", null);
        builder.isDefault = json.optBoolean("default", false);
        String type = json.optString("type", null);
        if (type != null) {
            for (MediaType value : MediaType.values()) {
                if (value.name().equalsIgnoreCase(type)) {
                    builder.type = value;
                }
            }
        }
        builder.drm = json.optJSONObject("drmConfig");
        JSONObject headers = json.optJSONObject("httpheaders");
        if (headers != null) {
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, headers.getString(key));
            }
            builder.headers = map;
        }
        return new MediaSource(builder, (byte) 0);
    }

    public static JSONObject toJson(MediaSource source) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("file", source.getFile());
            json.putOpt("label", source.getLabel());
            json.put("default", source.getDefault());
            if (source.getType() != null) {
                json.put("type", source.getType().name().toLowerCase(java.util.Locale.ROOT));
            }
            json.putOpt("drmConfig", source.getDrm());
            if (source.getHttpHeaders() != null) {
                json.put("httpheaders", new JSONObject(source.getHttpHeaders()));
            }
        } catch (JSONException e) {
            // putOpt and put only fail on non-finite numbers, which a source does not hold.
        }
        return json;
    }
}
