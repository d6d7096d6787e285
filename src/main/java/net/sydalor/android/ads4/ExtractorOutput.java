/*
 * Receives an extractor's tracks, then an endTracks call, then its seek map.
 */
package net.sydalor.android.ads4;

public interface ExtractorOutput {
    SessionBridge EMPTY_TRACK_FORMAT = new SessionBridge(14);

    TrackSink track(int id, int type);

    void endTracks();

    void setSeekMap(SeekMapping seekMap);
}
