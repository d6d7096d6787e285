// Stand-in for the unserved player SDK's public API: the builder of a media source.
package net.sydalor.android.media;

import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.Map;

import org.json.JSONObject;

public final class MediaSourceBuilder {
    public String file;
    public String label;
    public boolean isDefault;
    public MediaType type;
    public JSONObject drm;
    public Map<String, String> headers;
}
