// Stand-in for the unserved player SDK's public API: timed metadata read from an HLS playlist.
package com.jwplayer.pub.api.events;

public final class InPlaylistTimedMetadataEvent {
    public enum MetadataType { PROGRAM_DATE_TIME, DATE_RANGE }
}
