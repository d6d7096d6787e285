/*
 * Provides fullscreen video below API 11, where the custom FrameLayout's focused child must be a
 * VideoView. On show, this object registers as the VideoView's prepared, completion and error
 * listener and then starts FullscreenVideoActivity. When the activity attaches the view, a
 * MediaController is created with the activity context and set on the VideoView. Once playback is
 * prepared, the loading progress view is removed and the controls are shown. Completion is
 * forwarded to the chrome client's listener, and pause calls VideoView.pause directly.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import si.garratia.inuit.android.log.Logger;

public class VideoWebChromeClient8 implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, VideoWebChromeClientProvider {
	
	private View fullscreenView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * Set in onShowCustomView and cleared in onHideCustomView; pause depends on it.
	 */
	private VideoView videoView;
	/**
	 * Created only in addFullscreenVideoView, so it stays null until the activity has attached the
	 * view.
	 */
	private MediaController mediaController;
	
	private VideoWebChromeClient chromeClient;
	
	public VideoWebChromeClient8(VideoWebChromeClient client) {
		this.chromeClient = client;
	}
	
	/*
	 * ***********************************************************************************************
	 * Add / Remove fullscreen video activity.
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		Logger.d("VideoWebChromeClient - API <11 - onShowCustomView");
		if (view instanceof FrameLayout) {
			// A second show while one is active only hides the previous view and drops the new
			// one.
			if (customViewCallback != null) {
				chromeClient.onHideCustomView(); // hide previous view
				return;
			}
			
			fullscreenView = view;
			customViewCallback = callback;
			
			FrameLayout frame = (FrameLayout) view;
			View child = frame.getFocusedChild();
			
			// A null focused child also fails this test; this provider's own hide then notifies
			// the callback and clears state, and no activity is started.
			if (child instanceof VideoView) {
				videoView = (VideoView) child;
			} else {
				onHideCustomView();
				Logger.w("Failed to show fullscreen video. Not instance of VideoView!?");
				return;
			}
			
			// set listeners
			videoView.setOnPreparedListener(this);
			videoView.setOnCompletionListener(this);
			videoView.setOnErrorListener(this);
			
			// show fullscreen
			VideoWebView webView = chromeClient.getVideoWebView();
			Intent intent = FullscreenVideoActivity.createIntent(webView.getContext(), chromeClient);
			webView.getActivityContext().startActivity(intent);
		}
	}
	
	@Override
	public void onHideCustomView() {
		Logger.d("VideoWebChromeClient - API <11 - onHideCustomView");
		if (customViewCallback != null
				&& !customViewCallback.getClass().getName().contains(".chromium.")) {
			customViewCallback.onCustomViewHidden();
		}
		
		fullscreenView = null;
		customViewCallback = null;
		// After this, pause and showFullscreenMediaControls only log warnings until the next show.
		videoView = null;
		mediaController = null;
	}
	
	/*
	 * ***********************************************************************************************
	 * Listeners for fullscreen video.
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		// Relies on the chrome client having handed out a progress view since the last removal;
		// otherwise this throws NullPointerException.
		chromeClient.destroyVideoLoadingProgressView();
		
		// auto-show controls
		showFullscreenMediaControls();
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false; // not handled, default error handling of the VideoView applies
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Looked up at each completion, so a listener set later is used; with none set, completion
		// is ignored.
		MediaPlayer.OnCompletionListener l = chromeClient.getOnCompletionListener();
		if (l != null) {
			l.onCompletion(mp);
		}
	}
	
	/*
	 * ***********************************************************************************************
	 * Add / Remove fullscreen video activity
	 * ***********************************************************************************************
	 */
	
	@Override
	public boolean addFullscreenVideoView(FullscreenVideoActivity activity) {
		Logger.d("VideoWebChromeClient - API <11 - addFullscreenVideoView");
		if (fullscreenView != null
				&& fullscreenView.getParent() == null) {
			activity.setVideoView(fullscreenView);
			// The controller is created after the view is attached, with the fullscreen activity
			// as its context.
			fixFullscreenMediaControls(activity);
			
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void removeFullscreenVideoView() {
		Logger.d("VideoWebChromeClient - API <11 - removeFullscreenVideoView");
		// The view is detached before hiding, so a later show can attach it to a new parent.
		if (fullscreenView != null) {
			ViewParent parent = fullscreenView.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) parent;
				vg.removeView(fullscreenView);
			}
		}
		
		// Going through the chrome client clears its fullscreen flag and calls onHideCustomView
		// here.
		chromeClient.onHideCustomView();
	}
	
	@Override
	public void pauseFullscreenVideoView() {
		Logger.d("VideoWebChromeClient - API <11 - pauseFullscreenVideoView");
		if (videoView != null) {
			videoView.pause();
		} else {
			Logger.w("Failed to pause fullscreen video. VideoView is null!?");
		}
	}
	
	@Override
	public void showFullscreenMediaControls() {
		Logger.d("VideoWebChromeClient - API <11 - showFullscreenMediaControls");
		if (mediaController != null) {
			mediaController.show();
		} else {
			Logger.w("Failed to show fullscreen media controls.");
		}
	}
	
	private void fixFullscreenMediaControls(FullscreenVideoActivity activity) {
		Logger.d("VideoWebChromeClient - API <11 - fixFullscreenMediaControls");
		// attach a MediaController created with the fullscreen activity context
		if (videoView != null) {
			// Each attach replaces any earlier controller on the VideoView.
			mediaController = new MediaController(activity);
			videoView.setMediaController(mediaController);
		} else {
			Logger.w("Failed to fix fullscreen media controls. VideoView is null!?");
		}
	}
	
}
