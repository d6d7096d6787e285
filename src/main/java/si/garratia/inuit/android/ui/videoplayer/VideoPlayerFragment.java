/*
 * Extends the plain player with a media controller, seek binding, touch toggling and a subtitle
 * button. A new controller is created in onSourceSet each time a source is set, handed to an
 * optional MediaControllerListener and, when a seek listener exists, paired with the video view in
 * a VideoSeekBinder. uiEnabled records whether the controller UI should be enabled: error, going
 * offscreen and view destruction turn it off, and retry or enableUI turn it back on, but enableUI
 * refuses while the error view is shown. dispatchTouchEvent, reached through the container
 * listener registered in onViewCreated, toggles the controller once the video has started.
 */
package si.garratia.inuit.android.ui.videoplayer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

public class VideoPlayerFragment extends PlainVideoPlayerFragment
    implements VideoPlayerContainer.ContainerListener {

  public interface MediaControllerListener {
    void onCreated(VideoPlayerMediaController mediaController);
  }

  private VideoSeekBinder seekBinder;
  private VideoPlayerMediaController mediaController;
  private Handler handler = new Handler();
  private MediaControllerListener controllerListener;
  private VideoSeekListener seekListener;
  private boolean touchHandlingEnabled = true;
  /**
   * Applied to each newly created controller in onSourceSet, so a disabled state carries over to
   * controllers created later.
   */
  private boolean uiEnabled = true;

  public static VideoPlayerFragment newInstance(VideoPlayerParams params) {
    VideoPlayerFragment instance = new VideoPlayerFragment();
    instance.setParams(params);
    return instance;
  }

  public static VideoPlayerFragment newInstance(
      VideoPlayerParams params, VideoPlayerListener listener,
      VideoSeekListener seekListener, boolean autoLoad,
      String errorText, String retryText) {
    VideoPlayerFragment instance = new VideoPlayerFragment();
    instance.setParams(params);
    instance.setListener(listener);
    instance.setSeekListener(seekListener);
    instance.setErrorString(errorText);
    instance.setRetryString(retryText);
    instance.setAutoLoad(autoLoad);
    return instance;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getContainer().setContainerListener(this);
  }

  @Override
  public void onDestroyView() {
    // The controller is disabled before the base class stops the player and drops its views.
    disableUI();
    super.onDestroyView();
    if (mediaController != null) {
      mediaController.setEnabledUi(false);
      mediaController = null;
    }
  }

  // ----------------------------------------------------------------------------------------------
  // Video UI events
  // ----------------------------------------------------------------------------------------------

  @Override
  void onSourceSet() {
    super.onSourceSet();
    VideoPlayerView videoView = getVideoView();
    // controller
    mediaController = new VideoPlayerMediaController(getActivity());
    // Automatic show and hide is turned off when the params ask for the controller to stay shown.
    mediaController.setAutoShowAndHide(!getParams().isShowMediaControllerIndefinite());
    mediaController.setEnabledUi(uiEnabled);
    videoView.setMediaController(mediaController);
    if (controllerListener != null) {
      controllerListener.onCreated(mediaController);
    }
    // seek binder
    if (seekListener != null) {
      seekBinder = new VideoSeekBinder(videoView, mediaController);
      seekBinder.setSeekListener(seekListener);
    }
  }

  @Override
  void onVideoReady() {
    super.onVideoReady();
    // Shows the controller only for a video that is not playing when it becomes ready, e.g. with
    // autoPlay off.
    if (!getVideoView().isPlaying() && getParams().isAutoShowMediaController()) {
      mediaController.post(showControllerTask);
    }
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    super.onCompletion(mp);
    // After playback ends, the controller is shown through manualShow, posted on the handler.
    handler.post(showForeverTask);
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Matches the base class, which also ignores errors once the view is gone.
    if (isAttached()) {
      disableUI();
    }
    return super.onError(mp, what, extra);
  }

  @Override
  public void onOffscreen() {
    // The UI is disabled before the base class suspends and hides the video.
    disableUI();
    super.onOffscreen();
  }

  @Override
  void retry() {
    // Enabled after the base hides the error view, as enableUI skips this while an error is still
    // shown.
    super.retry();
    enableUI();
  }

  private Runnable showControllerTask = new Runnable() {
    @Override
    public void run() {
      // The controller may have been cleared by onDestroyView before the posted task runs.
      if (mediaController != null) {
        mediaController.show();
      }
    }
  };

  private Runnable showForeverTask = new Runnable() {
    @Override
    public void run() {
      if (mediaController != null) {
        mediaController.manualShow(999999);
      }
    }
  };

  // ----------------------------------------------------------------------------------------------
  // Touch
  // ----------------------------------------------------------------------------------------------

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // While the error view is visible, onError has already cleared videoStarted, so this branch
    // returns false for every event instead of the true returned when touch handling is off.
    if (touchHandlingEnabled || isErrorShown()) {
      // toggle media controller on touch
      if (hasStarted() && ev.getAction() == MotionEvent.ACTION_DOWN) {
        if (mediaController.isShowing()) {
          mediaController.hide();
        } else {
          mediaController.show();
        }
        return true;
      }
      return false;
    }
    return true;
  }

  // ----------------------------------------------------------------------------------------------
  // Subtitles
  // ----------------------------------------------------------------------------------------------

  @Override
  void checkSubtitles(MediaPlayer mediaPlayer) {
    super.checkSubtitles(mediaPlayer);
    // The CC button toggles the subtitle controls that the base class keeps hidden after setup.
    if (isSubtitlesAvailable()) {
      mediaController.setCCButtonVisibility(View.VISIBLE);
      mediaController.setOnCCButtonChangeListener(new VideoPlayerMediaController.CcListener() {
        @Override
        public void onCcOn() {
          showSubtitleControls();
        }

        @Override
        public void onCcOff() {
          hideSubtitleControls();
        }
      });
    } else {
      mediaController.setCCButtonVisibility(View.GONE);
    }
  }

  // ----------------------------------------------------------------------------------------------
  // External controls
  // ----------------------------------------------------------------------------------------------

  public void setMediaControllerListener(MediaControllerListener controllerListener) {
    this.controllerListener = controllerListener;
  }

  public void setSeekListener(VideoSeekListener seekListener) {
    this.seekListener = seekListener;
  }

  public void setEnabledTouchHandling(boolean touchHandlingEnabled) {
    this.touchHandlingEnabled = touchHandlingEnabled;
  }

  public void disableUI() {
    // Cleared even when no controller exists yet, so the next controller created in onSourceSet
    // starts disabled.
    uiEnabled = false;
    if (mediaController != null) {
      mediaController.setEnabledUi(false);
    }
  }

  public void enableUI() {
    // While the error view is shown this does nothing; retry calls it only after the base class
    // has hidden the error.
    if (!isErrorShown()) {
      uiEnabled = true;
      if (mediaController != null) {
        mediaController.setEnabledUi(true);
      }
    }
  }

  public VideoPlayerMediaController getMediaController() {
    return mediaController;
  }

  public boolean isMediaControllerDisplayed() {
    // False when no controller has been created or after the view is destroyed.
    return mediaController == null ? false : mediaController.isShowing();
  }
}
