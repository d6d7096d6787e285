// Stand-in for the unserved player SDK's public API: one source (file or stream) of a playlist
// item.
package com.jwplayer.pub.api.media.playlists;

import java.util.Map;

import net.sydalor.android.media.MediaSourceBuilder;
import net.sydalor.android.playlist2.PlaylistItemData;

import org.json.JSONObject;

public final class MediaSource {
    private final String file;
    private final String label;
    private final boolean isDefault;
    private final MediaType type;
    private final JSONObject drm;
    private final Map<String, String> httpHeaders;

    public MediaSource(MediaSourceBuilder builder, byte unused) {
        this.file = builder.file;
        this.label = builder.label;
        this.isDefault = builder.isDefault;
        this.type = builder.type;
        this.drm = builder.drm;
        this.httpHeaders = builder.headers;
    }

    /** A source with no file: the fallback of a parcel that cannot be read. */
    public MediaSource(PlaylistItemData data, byte unused) {
        this.file = null;
        this.label = data.title;
        this.isDefault = false;
        this.type = data.mediaType;
        this.drm = null;
        this.httpHeaders = data.headers;
    }

    public final String getFile() {
        return this.file;
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean getDefault() {
        return this.isDefault;
    }

    public final MediaType getType() {
        return this.type;
    }

    public final JSONObject getDrm() {
        return this.drm;
    }

    public final Map<String, String> getHttpHeaders() {
        return this.httpHeaders;
    }
}
