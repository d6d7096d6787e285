package com.rhythmnewmedia.sdk.video;

import com.rhythmnewmedia.sdk.NoAdReason;

/*
 * Plain stand-in for the rhythm ad SDK (com.rhythmnewmedia.sdk; not served): the events of a video
 * ad request.
 */
public interface VideoAdEventListener {

    void onWillRequestAd(RhythmVideoView view, int channelId, int programId);

    void onAdReceived(RhythmVideoView view, int channelId, int programId);

    void onNoAdReceived(RhythmVideoView view, NoAdReason reason, int channelId, int programId);
}
