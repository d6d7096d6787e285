package com.rhythmnewmedia.sdk.video;

import android.content.Context;
import android.view.View;

import com.rhythmnewmedia.sdk.NoAdReason;

/*
 * Plain stand-in for the rhythm ad SDK's video view (com.rhythmnewmedia.sdk; not served): it serves
 * no video ad and plays nothing; a request ends with the ad listener hearing that no ad came and
 * the video listener hearing that playback stopped.
 */
public class RhythmVideoView extends View {

    private VideoEventListener videoEventListener;
    private VideoAdEventListener adEventListener;

    public RhythmVideoView(Context context) {
        super(context);
    }

    public void setFullscreen(boolean fullscreen) {
    }

    public void setVideoEventListener(VideoEventListener listener) {
        this.videoEventListener = listener;
    }

    public void setAdEventListener(VideoAdEventListener listener) {
        this.adEventListener = listener;
    }

    public void playVideo(String url, String title) {
        if (adEventListener != null) {
            adEventListener.onNoAdReceived(this, NoAdReason.NO_AD_AVAILABLE, 0, 0);
        }
        if (videoEventListener != null) {
            videoEventListener.playbackStopped(this, false, 0, 0);
        }
    }
}
