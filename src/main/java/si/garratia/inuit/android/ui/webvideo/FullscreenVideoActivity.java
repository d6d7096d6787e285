/*
 * Hosts a web page's fullscreen video in its own black, fullscreen, screen-on window. The chrome
 * client is passed through a static field set by createIntent, so that call must come before the
 * activity starts; onCreate finishes at once if the client is missing or will not add the view.
 * Lifecycle calls go to a version-specific VideoHandler, and releaseResources tears down the
 * handler, leaves fullscreen mode and clears the static client. The activity finishes when
 * playback completes, when the client reports fullscreen closed, when the web view is destroyed,
 * or when its layout turns invisible while paused.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FullscreenVideoActivity extends Activity implements MediaPlayer.OnCompletionListener,
		VideoFullscreenListener, VideoWebView.VideoDestroyListener {

	/**
	 * Static so that the instance set in createIntent is still there in onCreate; it is reset to
	 * null whenever resources are released, so each intent serves one activity.
	 */
	private static VideoWebChromeClient webChromeClient;

	private VideoHandler videoHandler;
	private boolean paused = false;

	public static Intent createIntent(final Context context, final VideoWebChromeClient chromeClient) {
		webChromeClient = chromeClient;
		return new Intent(context, FullscreenVideoActivity.class);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}

		setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		if (webChromeClient == null) {
			finish();
		} else if (!webChromeClient.addFullscreenVideoView(this)) {
			// Cleared so that a later start without a new createIntent call also finishes.
			webChromeClient = null;
			finish();
		} else {
			videoHandler = VideoFactory.createFullscreenHandler(this, webChromeClient);
			webChromeClient.setOnCompletionListener(this);
			webChromeClient.registerFullscreenListener(this);

			final Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

			final VideoWebView webview = webChromeClient.getWebView();
			if (webview != null) {
				webview.setDestroyListener(this);
			}
		}
	}

	@Override
	public Object getSystemService(final String name) {
		Object service;
		// Window lookups stay with this activity; all other services come from the web view's
		// original context whenever a client and web view exist.
		if (name.equals(Context.WINDOW_SERVICE)) {
			service = super.getSystemService(name);
		} else if (webChromeClient == null) {
			service = super.getSystemService(name);
		} else {
			final VideoWebView webView = webChromeClient.getWebView();
			if (webView == null) {
				service = super.getSystemService(name);
			} else {
				// need to pass System Service lookup to original web view context, since system service might register
				// callbacks for reference counting which will later dereference activity as well... There is a lot of
				// confusion with different contexts
				service = webView.getOriginalContext().getSystemService(name);
			}
		}
		return service;
	}

	@Override
	protected void onResume() {
		paused = false;
		super.onResume();

		if (videoHandler != null) {
			videoHandler.onResume();
		}
	}

	@Override
	protected void onPause() {
		// Set before the handler runs so that FullscreenLayout already sees the paused state when
		// visibility changes.
		paused = true;
		super.onPause();

		if (videoHandler != null) {
			videoHandler.onPause(false, isFinishing(), getChangingConfigurations());
		}

		// Releasing here detaches from the client as soon as finishing starts; the later call from
		// onDestroy finds both fields null and does nothing.
		if (isFinishing()) {
			releaseResources();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		releaseResources();
	}

	private void releaseResources() {
		if (videoHandler != null) {
			videoHandler.onDestroy();
			videoHandler = null;
		}
		if (webChromeClient != null) {
			if (webChromeClient.isInFullscreenVideoMode()) {
				webChromeClient.onHideCustomView();
			}
			webChromeClient.unregisterFullscreenListener(this);
			webChromeClient = null;
		}
	}

	@Override
	public void onCompletion(final MediaPlayer mp) {
		finish();
	}

	public void setVideoView(final View videoView) {
		final FullscreenLayout layout = new FullscreenLayout(this);
		layout.setBackgroundResource(android.R.color.black);
		layout.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		setContentView(layout);
	}

	// FullscreenLayout closes the video when it stops being visible while the activity is paused.
	private class FullscreenLayout extends FrameLayout {

		public FullscreenLayout(final Context context) {
			super(context);
		}

		@Override
		protected void onVisibilityChanged(final View changedView, final int visibility) {
			super.onVisibilityChanged(changedView, visibility);
			// Example: pressing home pauses the activity and then makes the layout invisible, so
			// the video is closed and the activity finished; a visibility change while resumed is
			// ignored.
			if (visibility != VISIBLE && paused) {
				closeVideo();
			}
		}
	}

	@Override
	public void onFullscreenOpened() {
		// nothing to do
	}

	@Override
	public void onFullscreenClosed() {
		// The guard keeps finish from running twice when this activity already started closing.
		if (!isFinishing()) {
			finish();
		}
	}

	private void closeVideo() {
		releaseResources();
		if (!isFinishing()) {
			finish();
		}
	}

	@Override
	public void onVideoDestroy() {
		closeVideo();
	}
}
