/*
 * Plain public-field holder for one item's display text, media type, headers, extra JSON and
 * auto-start flag, with no behaviour or checks.
 */
package net.sydalor.android.playlist2;

import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.HashMap;

import org.json.JSONObject;

public final class PlaylistItemData {
    public boolean autoStart;
    public String description;
    public JSONObject extras;
    public HashMap headers;
    public MediaType mediaType;
    public String title;
}
