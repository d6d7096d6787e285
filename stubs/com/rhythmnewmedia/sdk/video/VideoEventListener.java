package com.rhythmnewmedia.sdk.video;

/*
 * Plain stand-in for the rhythm ad SDK (com.rhythmnewmedia.sdk; not served): the playback events of
 * its video view.
 */
public interface VideoEventListener {

    void onPrepared(RhythmVideoView view, int channelId, int programId);

    void onCompletion(RhythmVideoView view, int percentComplete, int channelId, int programId);

    void onError(RhythmVideoView view, int what, int extra, int channelId, int programId);

    void playbackStarted(RhythmVideoView view, boolean isAd, int channelId, int programId);

    void playbackStopped(RhythmVideoView view, boolean isAd, int channelId, int programId);
}
