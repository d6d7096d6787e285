/*
 * Fragment that builds a video player view hierarchy in code and drives it through MediaPlayer
 * callbacks and lifecycle methods. onCreateView builds the video view, subtitle controls and
 * progress overlay, and starts loading when autoLoad is set; otherwise initialize() does it later.
 * The playback position is kept in savedPosition across pause, resume and recreation, and is
 * re-applied after preparation and on resume. Progress and error overlays switch with the loading
 * state while the listener hears about loading, preparation, play state, buffering, completion and
 * errors. Subclasses hook in through the package-private onSourceSet, onVideoReady, retry and
 * checkSubtitles methods.
 */
package si.garratia.inuit.android.ui.videoplayer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import mnn.Android.R;
import si.garratia.inuit.android.ui.Utils;

public class PlainVideoPlayerFragment extends Fragment
    implements OnCompletionListener, OnErrorListener, OnInfoListener,
    OnPreparedListener {

  /**
   * Set by buildLayout and cleared in onDestroyView; isAttached tests only this, so every callback
   * guarded by isAttached is ignored once the view is gone.
   */
  private VideoPlayerContainer container;
  private VideoPlayerView videoView;
  private ControlsView controls;
  private View errorLayout;
  private ViewGroup progressView;
  private ViewGroup customProgressView;
  private VideoPlayerListener listener;
  private VideoPlayerParams params;
  /**
   * Result of checkSubtitles after preparation.
   */
  private boolean subtitlesAvailable;
  /**
   * True once onVideoReady has hidden the progress overlay; cleared on error, when going offscreen
   * and when resuming before the video is playable.
   */
  private boolean videoStarted = false;
  /**
   * Mirrors whether FLAG_KEEP_SCREEN_ON is set on the window, so setKeepScreenOn only touches the
   * window on a change.
   */
  private boolean keepScreenOn = false;
  /**
   * Playback position in milliseconds; only a value above 0 is ever seeked to.
   */
  private int savedPosition = 0;
  /**
   * Weak so that getVideoSize can read the dimensions without keeping the prepared player alive.
   */
  private WeakReference<MediaPlayer> mediaPlayerRef;
  private String errorString;
  private String retryString;
  private boolean autoLoad = true;
  /**
   * Set by startLoading and cleared in onDestroyView, so initialize loads at most once per view.
   */
  private boolean loaded = false;
  private boolean offscreen=false;

  public static PlainVideoPlayerFragment newInstance(VideoPlayerParams params) {
    PlainVideoPlayerFragment instance = new PlainVideoPlayerFragment();
    instance.setParams(params);
    return instance;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only these values survive recreation; the listener, custom progress view and offscreen flag
    // are not saved and start at their defaults in the new instance.
    outState.putInt("current_pos", savedPosition);
    outState.putParcelable("video_params", params);
    outState.putString("errorString", errorString);
    outState.putString("retryString", retryString);
    outState.putBoolean("autoLoad", autoLoad);
  }

  private void restoreState(Bundle savedInstanceState) {
    savedPosition = savedInstanceState.getInt("current_pos", 0);
    params = savedInstanceState.getParcelable("video_params");
    errorString = savedInstanceState.getString("errorString");
    retryString = savedInstanceState.getString("retryString");
    // A missing key yields false here, unlike the field's default of true.
    autoLoad = savedInstanceState.getBoolean("autoLoad");
  }

  private void seekToSavedPosition() {
    if (savedPosition > 0) {
      videoView.seekInternal(savedPosition, true);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = buildLayout();
    // With autoLoad off the views exist, but no source is set until initialize() is called.
    if (autoLoad) {
      startLoading();
    }
    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The player is stopped before the view references are dropped; the null container makes
    // isAttached false for any late MediaPlayer callback.
    videoView.suspend();
    videoView.stopPlayback();
    setKeepScreenOn(false);
    // Clearing loaded lets a later view load the source again through autoLoad or initialize.
    loaded = false;
    container = null;
    videoView = null;
    controls = null;
    progressView = null;
    errorLayout = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    restorePlayback();
  }

  /**
   * Used on resume and when coming back on screen. If the source is already playable, the progress
   * overlay is simply hidden. Otherwise the listener hears a fresh loading start and the overlay
   * is shown. In both cases a positive saved position is re-applied.
   */
  private void restorePlayback() {
    hideErrorView();
    if (isReadyToPlay()) {
      onVideoReady();
    } else {
      if (listener != null) {
        listener.onVideoStartLoading();
      }
      showProgress();
      videoStarted = false;
    }
    seekToSavedPosition();
  }

  @Override
  public void onPause() {
    super.onPause();
    videoView.pause();
    // The position is only saved when playable, so a stream that has buffered nothing keeps the
    // previously saved position.
    if (isReadyToPlay()) {
      savedPosition = videoView.getCurrentPosition();
    }
  }

  /**
   * Local files count as ready at once; remote sources only once some buffering is reported, e.g.
   * 0 percent is not ready and 1 percent is.
   */
  private boolean isReadyToPlay() {
    return videoView != null
        && params != null
        && (params.isLocalVideo() || videoView.getBufferPercentage() > 0);
  }

  /**
   * Requires buildLayout to have run and params to be non-null, since both videoView and params
   * are dereferenced.
   */
  private void startLoading() {
    // extract url and some params
    if (params.isLocalVideo()) {
      videoView.setVideoPath(params.getVideoUrl());
    } else {
      String url = params.getVideoUrl();
      // live streams on old platforms use the httplive scheme
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
        if (params.isLiveStream()) {
          url = url.replace("http://", "httplive://");
        }
      }
      videoView.setVideoURI(Uri.parse(url));
    }
    if (listener != null) {
      listener.onVideoStartLoading();
    }
    // Prepared and error listeners are only attached once a source is set; the completion and
    // state listeners are attached in buildLayout.
    videoView.setOnPreparedListener(this);
    videoView.setOnErrorListener(this);
    if (params.isAutoPlay()) {
      // The false argument is the triggeredByUser flag, the same one resume(boolean) passes.
      videoView.start(false);
    }
    // Runs after the source and listeners are set and before loaded is marked; VideoPlayerFragment
    // creates its media controller here.
    onSourceSet();
    loaded = true;
  }

  void onSourceSet() {
  }

  /**
   * Children are stacked in the order they are added: the centered video, then the controls
   * aligned to the video's left, right and bottom edges, then a full-size progress overlay on top.
   * The overlay covers the video until onVideoReady hides it. The error layout, added later, goes
   * above all three.
   */
  private View buildLayout() {
    FragmentActivity context = getActivity();
    // container
    container = new VideoPlayerContainer(context);
    container.setLayoutParams(new LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    container.setBackgroundColor(Color.BLACK);
    // video
    videoView = new VideoPlayerView(context);
    // The id is needed because the controls' alignment rules below refer to it.
    videoView.setId(R.id.plain_video_player_videoView);
    videoView.setStateListener(new PlaybackStateListener());
    videoView.setOnCompletionListener(this);
    // This local shadows the params field, so within buildLayout params means layout parameters,
    // not the video parameters.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    container.addView(videoView, params);
    // subtitles view
    controls = new ControlsView(context);
    controls.init();
    params = new RelativeLayout.LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_LEFT, R.id.plain_video_player_videoView);
    params.addRule(RelativeLayout.ALIGN_RIGHT, R.id.plain_video_player_videoView);
    params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.plain_video_player_videoView);
    container.addView(controls, params);
    // progress view
    if (customProgressView == null) {
      progressView = new FrameLayout(context);
      progressView.setBackgroundColor(Color.BLACK);
      ProgressBar bar = new ProgressBar(context);
      // A 50 dp square spinner, converted to pixels for this display.
      int dim = Utils.pixFromDip(50, context);
      FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(dim, dim, Gravity.CENTER);
      progressView.addView(bar, progressParams);
      container.addView(progressView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    } else {
      // use the given custom view
      progressView = customProgressView;
      // A custom view can still sit in the container of an earlier view hierarchy, and Android
      // lets a view have only one parent, so it is detached before being added.
      if (customProgressView.getParent() instanceof ViewGroup) {
        ((ViewGroup) customProgressView.getParent()).removeView(customProgressView);
      }
      container.addView(customProgressView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
    return container;
  }

  /**
   * Requires an attached activity, because getActivity() is dereferenced whenever the state
   * changes.
   */
  private void setKeepScreenOn(boolean keepScreenOn) {
    if (this.keepScreenOn != keepScreenOn) {
      FragmentActivity activity = getActivity();
      Window window = activity.getWindow();
      if (keepScreenOn) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }
      this.keepScreenOn = keepScreenOn;
    }
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // Order matters: hide progress, set up subtitles and info events, report play mode, re-apply
    // the saved position, and only then report onVideoPrepared.
    if (isAttached()) {
      mediaPlayerRef = new WeakReference<MediaPlayer>(mp);
      onVideoReady();
      checkSubtitles(mp);
      setInfoListener(mp);
      // Play mode is only reported when the view is already playing at preparation time, e.g.
      // after an autoPlay start.
      if (videoView.isPlaying() && listener != null) {
        listener.onVideoEnterPlayMode();
      }
      seekToSavedPosition();
      if (listener != null) {
        listener.onVideoPrepared();
      }
    }
  }

  /**
   * Shared by onPrepared and restorePlayback; it hides the overlay directly rather than through
   * hideProgress.
   */
  void onVideoReady() {
    if (isAttached()) {
      progressView.setVisibility(View.GONE);
      videoStarted = true;
    }
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    if (isAttached()) {
      // Lets the screen sleep again once playback has ended.
      setKeepScreenOn(false);
      if (listener != null) {
        listener.onVideoPlayEnd();
      }
    }
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    if (isAttached()) {
      hideProgress();
      showErrorView();
      videoStarted = false;
      if (listener != null) {
        // The what and extra codes are passed to VideoErrorMapper to build the message string the
        // listener receives.
        listener.onError(VideoErrorMapper.toMessage(what, extra));
      }
    }
    // Always true, which tells MediaPlayer the error was handled, so it does not go on to call the
    // completion listener.
    return true;
  }

  private void showErrorView() {
    // Built lazily once per view and reused afterwards; onDestroyView nulls it, so the next view
    // builds a fresh one.
    if (errorLayout == null) {
      FragmentActivity context = getActivity();
      // creates simple error view
      RelativeLayout layout = new RelativeLayout(context);
      FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      fllp.gravity = Gravity.CENTER;
      layout.setLayoutParams(fllp);
      layout.setBackgroundColor(Color.BLACK);
      // text
      TextView error = new TextView(context);
      error.setId(R.id.plain_video_player_errorView);
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
          LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      params.addRule(RelativeLayout.CENTER_VERTICAL);
      error.setLayoutParams(params);
      // The error and retry texts are read only when the layout is first built, so later
      // setErrorString or setRetryString calls do not change an existing error view.
      error.setText(errorString);
      error.setTextColor(Color.WHITE);
      error.setGravity(Gravity.CENTER_HORIZONTAL);
      int padding = Utils.pixFromDip(5, context);
      error.setPadding(padding, padding, padding, padding);
      layout.addView(error);
      // button
      Button retry = new Button(context);
      retry.setText(retryString);
      params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // BELOW needs the id set on the error text above.
      params.addRule(RelativeLayout.BELOW, error.getId());
      params.addRule(RelativeLayout.CENTER_HORIZONTAL);
      retry.setLayoutParams(params);
      retry.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          retry();
        }
      });
      layout.addView(retry);
      // add layout
      container.addView(layout);
      // all done
      errorLayout = layout;
    }
    if (errorLayout.getVisibility() != View.VISIBLE) {
      errorLayout.setVisibility(View.VISIBLE);
    }
  }

  public boolean isErrorShown() {
    return errorLayout != null && errorLayout.getVisibility() == View.VISIBLE;
  }

  private void hideErrorView() {
    if (errorLayout != null && errorLayout.getVisibility() == View.VISIBLE) {
      errorLayout.setVisibility(View.GONE);
    }
  }

  private void showProgress() {
    if (progressView.getVisibility() != View.VISIBLE) {
      progressView.setVisibility(View.VISIBLE);
    }
  }

  private void hideProgress() {
    if (progressView.getVisibility() == View.VISIBLE) {
      progressView.setVisibility(View.GONE);
    }
  }

  VideoPlayerView getVideoView() {
    return videoView;
  }

  boolean hasStarted() {
    return videoStarted;
  }

  void retry() {
    // Unlike restorePlayback, this does not notify the listener of a new loading start.
    hideErrorView();
    showProgress();
    videoView.setVisibility(View.GONE);
    videoView.setVisibility(View.VISIBLE);
    videoView.resume();
    if (savedPosition > 0) {
      videoView.seekInternal(savedPosition, true);
    }
  }

  VideoPlayerParams getParams() {
    return params;
  }

  /**
   * Only read in onCreateView, so it must be set before the view is created to take effect.
   */
  public void setAutoLoad(boolean autoLoad) {
    this.autoLoad = autoLoad;
  }

  public void setErrorString(String errorString) {
    this.errorString = errorString;
  }

  public void setRetryString(String retryString) {
    this.retryString = retryString;
  }

  // ----------------------------------------------------------------------------------------------
  // Internals
  // ----------------------------------------------------------------------------------------------

  void setParams(VideoPlayerParams params) {
    // Called by newInstance before the fragment is attached; after recreation the value comes back
    // from the saved bundle instead.
    this.params = params;
  }

  boolean isAttached() {
    return container != null;
  }

  VideoPlayerContainer getContainer() {
    return container;
  }

  /**
   * Keeps the screen awake while playing and lets it sleep when paused, forwarding both changes to
   * the listener.
   */
  private class PlaybackStateListener implements VideoPlayerView.StateCallback {

    @Override
    public void onPlaybackStarted(boolean user) {
      if (isAttached()) {
        setKeepScreenOn(true);
        if (user && listener != null) {
          // Only user-triggered starts are reported; the argument is true when the view still says
          // it is not playing at this moment.
          listener.onVideoResumed(!videoView.isPlaying());
        }
      }
    }

    @Override
    public void onPlaybackPaused() {
      if (isAttached()) {
        setKeepScreenOn(false);
        if (listener != null) {
          listener.onVideoPaused();
        }
      }
    }
  }

  // ----------------------------------------------------------------------------------------------
  // External controls: playback, seek
  // ----------------------------------------------------------------------------------------------


  public void setListener(VideoPlayerListener listener) {
    this.listener = listener;
  }

  public void setCustomProgressView(ViewGroup customProgressView) {
    // Only read in buildLayout, so it must be set before the view is created.
    this.customProgressView = customProgressView;
  }

  /**
   * Create player
   *
   * @return true if set to initialize, false if already initialized
   */
  public boolean initialize() {
    // loaded is reset in onDestroyView, so a new view can load again. Because startLoading uses
    // videoView, this must be called after the view exists.
    if (!loaded) {
      startLoading();
      return true;
    }
    return false;
  }

  public boolean isVideoPlaying() {
    if (videoView == null) {
      return false;
    }
    return videoView.isPlaying();
  }

  public void pause() {
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
    }
  }

  public void resume() {
    resume(false);
  }

  public void resume(boolean triggeredByUser) {
    if (videoView != null) {
      videoView.start(triggeredByUser);
    }
  }

  public void seekTo(int msec) {
    videoView.seekTo(msec);
  }

  public Point getVideoViewSize() {
    if (videoView != null) {
      int width = videoView.getWidth();
      int height = videoView.getHeight();
      // A view that has not been laid out yet reports a size of 0, which yields null here.
      if (width > 0 && height > 0) {
        return new Point(width, height);
      }
    }
    return null;
  }

  public Point getVideoSize() {
    // Null before onPrepared, after the player has been collected, or when the player reports a
    // zero dimension.
    if (mediaPlayerRef == null) {
      return null;
    }
    MediaPlayer mp = mediaPlayerRef.get();
    if (mp != null) {
      int width = mp.getVideoWidth();
      int height = mp.getVideoHeight();
      if (width > 0 && height > 0) {
        return new Point(width, height);
      }
    }
    return null;
  }

  public int getVideoDration() {
    if (videoView == null) {
      return 0;
    }
    return videoView.getDuration();
  }

  public int getVideoCurrentPosition() {
    if (videoView == null) {
      return 0;
    }
    // Falls back to the saved value when the view reports 0 or less, e.g. a current position of 0
    // with savedPosition 42000 returns 42000.
    int current = videoView.getCurrentPosition();
    if (current <= 0) {
      current = savedPosition;
    }
    return current;
  }

  public boolean setVideoCurrentPosition(int msec) {
    if (videoView != null) {
      videoView.seekInternal(msec, true);
      return true;
    }
    return false;
  }

  // ----------------------------------------------------------------------------------------------
  // Subtitle controls
  // ----------------------------------------------------------------------------------------------

  boolean isSubtitlesAvailable() {
    return subtitlesAvailable;
  }

  void showSubtitleControls() {
    controls.setVisibility(View.VISIBLE);
  }

  void hideSubtitleControls() {
    controls.setVisibility(View.GONE);
  }

  void checkSubtitles(MediaPlayer mediaPlayer) {
    subtitlesAvailable = controls.setupSubtitles(mediaPlayer);
    // The controls start hidden even when subtitles exist; only showSubtitleControls makes them
    // visible.
    controls.setVisibility(View.GONE);
  }

  // ----------------------------------------------------------------------------------------------
  // Info events
  // ----------------------------------------------------------------------------------------------

  @SuppressLint("NewApi")
  private void setInfoListener(MediaPlayer mp) {
    // The platform VideoView only accepts an info listener from API 17 on, so older versions
    // register it directly on the MediaPlayer.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      videoView.setOnInfoListener(this);
    } else {
      mp.setOnInfoListener(this);
    }
  }

  // info
  @Override
  public boolean onInfo(MediaPlayer mp, int what, int extra) {
    if (listener != null) {
      switch (what) {
        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
          listener.onBufferingStart();
          break;
        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
          listener.onBufferingEnd();
          break;
      }
    }
    // Every info event is reported as handled, including those not forwarded to the listener.
    return true;
  }
  
  public void onOffscreen() {
	  // Repeated calls do nothing until onBackToScreen clears the flag. Clearing savedPosition
	  // means no saved position is re-applied when the video returns.
	  if (!offscreen) {
		  videoStarted = false;
		  offscreen=true;
		  savedPosition = 0;
		  if (videoView != null) {
			  videoView.suspend();
			  videoView.setVisibility(View.INVISIBLE);
			  showProgress();
		  }
	  }
  }
  public void onBackToScreen() {
	  // While the error view is visible, only the flag is cleared, and the video stays hidden
	  // behind the error.
	  if (offscreen) {
		  offscreen = false;
		  if (videoView != null) {
			  if (!isErrorShown()) {
				  videoView.setVisibility(View.VISIBLE);
				  restorePlayback();
			  }
		  }
	  }
  }
}
