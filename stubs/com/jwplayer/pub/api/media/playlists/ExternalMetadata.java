// Stand-in for the unserved player SDK's public API: a span of an item that external metadata
// marks.
package com.jwplayer.pub.api.media.playlists;

public final class ExternalMetadata {
    private final int id;
    private final double startTime;
    private final double endTime;

    public ExternalMetadata(int id, double startTime, double endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final int getId() {
        return this.id;
    }

    public final double getStartTime() {
        return this.startTime;
    }

    public final double getEndTime() {
        return this.endTime;
    }
}
