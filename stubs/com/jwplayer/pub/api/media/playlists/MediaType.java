// Stand-in for the unserved player SDK's public API: the container or stream type of a source.
package com.jwplayer.pub.api.media.playlists;

public enum MediaType {
    HLS, DASH, MP4, WEBM, AAC, MP3, OGG, M4A
}
