// Stand-in for the unserved player SDK's JSON helper of external metadata (a playlist item's
// "externalMetadata" entry: id, startTime, endTime).
package net.sydalor.android.dispatch;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExternalMetadataJson {

    public static JSONObject toJson(ExternalMetadata metadata) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", metadata.getId());
            json.put("startTime", metadata.getStartTime());
            json.put("endTime", metadata.getEndTime());
        } catch (JSONException e) {
            // Only a non-finite time fails, which the metadata's own parse never gives.
        }
        return json;
    }
}
