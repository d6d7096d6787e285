/*
 * Activity that plays a video stream whose URL and title arrive as intent extras. When the enabled
 * flag resource is true, it plays the stream in a fullscreen SDK video view, registering itself
 * for both playback and ad events. Otherwise it hands the URL to VideoActivity and closes itself.
 * Completion, stopped playback and errors each finish the activity, and an error also raises an
 * alert. Each creation records a video event, labelled with the title, through the analytics
 * tracker.
 */
package com.ap.widgets.rhythm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ap.Enums;
import com.ap.service.ApAlertDialogs;
import com.ap.service.Logger;
import com.ap.ui.VideoActivity;
import com.ap.utils.GAnalyticsTracker;
import com.ap.widgets.NoAction;
import com.rhythmnewmedia.sdk.AdParameters;
import com.rhythmnewmedia.sdk.NoAdReason;
import com.rhythmnewmedia.sdk.video.RhythmVideoView;
import com.rhythmnewmedia.sdk.video.VideoAdEventListener;
import com.rhythmnewmedia.sdk.video.VideoEventListener;

import mnn.Android.R;

public class RhythmAdVideoService extends Activity implements VideoEventListener, VideoAdEventListener {

  private static final Logger logger = new Logger(RhythmAdVideoService.class);

  private GAnalyticsTracker tracker;
 		
  @Override
	public void onCreate(final Bundle savedInstanceState) {
    final Intent intent = getIntent();
	  super.onCreate(savedInstanceState);
	  
		// The app id is set before playVideo creates the SDK video view.
		AdParameters.setAppId("ap_android");
    
    final String url = intent.getStringExtra(Enums.AppIntent.VIDEO_STREAM_URL.toString());
    final String title = intent.getStringExtra(Enums.AppIntent.VIDEO_STREAM_TITLE.toString());
    logger.i("video url is " + url);
    logger.i("video title is " + title);
    playVideo(this, title, url);
	    
    // The tracker is created, used for one event and stopped at once, so the field only ever holds
    // a stopped tracker.
    tracker = new GAnalyticsTracker(getString(R.string.google_analytics_key), this);
    tracker.dispatchTracking(Enums.GAnalyticsAction.VIDEO, Enums.GAnalytics.EVENT, title);
    tracker.stop();
	}
	
  public void playVideo(final Context context, final String title, final String url) {
    if (context.getResources().getBoolean(R.integer.rhythm_enabled)) {
      final RhythmVideoView videoView = new RhythmVideoView(this);
      videoView.setFullscreen(true);
      // This activity serves as both the playback and the ad listener, so the callbacks below
      // drive its lifetime.
      videoView.setVideoEventListener(this);
      videoView.setAdEventListener(this);
      videoView.playVideo(url, title);
     } else {
       // Only the URL is forwarded; the title is used only by the SDK player and the analytics
       // event.
       final Intent intent = new Intent(context, VideoActivity.class);
       intent.putExtra(Enums.AppIntent.VIDEO_STREAM_URL.toString(), url);
       final Activity activity = (Activity) context;
       activity.startActivity(intent);
       // Finishing after starting VideoActivity keeps this activity out of the back stack behind
       // it.
       activity.finish();
     }
  }
  
  @Override
  public void onWillRequestAd(RhythmVideoView rhythmVideoView, int channelId, int programId) {
    logger.i("will request video ad");
  }

  @Override
  public void onAdReceived(RhythmVideoView rhythmVideoView, int channelId, int programId) {
    logger.i("video ad available - buffering...");
  }

  @Override
  public void onNoAdReceived(RhythmVideoView rhythmVideoView, NoAdReason reason, int channelId, int programId) {
    logger.i("no video ad: " + reason.name());
  }

  @Override
  public void onPrepared(RhythmVideoView rhythmVideoView, int channelId, int programId) {
    logger.i("video ad ready to play");    
  }

  @Override
  public void onCompletion(RhythmVideoView rhythmVideoView, int percentComplete, int channelId, int programId) {
    logger.i("video ad complete");
    // Completion, stopped playback and errors all end the activity, while the ad callbacks only
    // log.
    finish();
  }

  @Override
  public void onError(RhythmVideoView rhythmVideoView, int what, int extra, int channelId, int programId) {
    logger.i("error during video playback");
    // The alert has fixed text and a no-op button action, and finish runs right after without
    // waiting for the dialog.
    ApAlertDialogs.inform("Video Error", "Video Not Accessed", getString(R.string.ok), new NoAction());
    finish();
  }

  @Override
  public void playbackStarted(RhythmVideoView rhythmVideoView, boolean isAd, int channelId, int programId) {
    logger.i("video playback started"); 
  }

  @Override
  public void playbackStopped(RhythmVideoView rhythmVideoView, boolean isAd, int channelId, int programId) {
    logger.i("video playback stopped");    
    finish();
  }
}
