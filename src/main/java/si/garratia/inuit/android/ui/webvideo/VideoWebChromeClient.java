/*
 * Adds HTML5 video support to a VideoWebView and hands the platform-specific fullscreen work to a
 * provider chosen by VideoFactory. Show and hide calls go to the base class, then to the provider,
 * and then update the fullscreen flag, which notifies every registered listener. The provider
 * calls back into this client to get the web view, hide the custom view and remove the loading
 * progress view. JS alert, confirm and prompt dialogs are cancelled when the view's context is not
 * an Activity. VideoWebView reads the fullscreen flag to skip pausing and to choose the window
 * service.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import si.garratia.inuit.android.log.Logger;

/**
 * Adds support for HTML5 video.
 */
public class VideoWebChromeClient extends WebChromeClient {
	
	/**
	 * True between a shown and a hidden custom view; read by VideoWebView.pause and
	 * onActivityGetSystemService.
	 */
	private boolean fullscreen = false;
	/**
	 * Kept free of duplicates by the equals check in registerFullscreenListener.
	 */
	private List<VideoFullscreenListener> fullscreenListeners = new ArrayList<VideoFullscreenListener>();
	private VideoWebView webView;
	private VideoWebChromeClientProvider provider;
	
	protected MediaPlayer.OnCompletionListener listener;
	protected View progressView;
	
	public VideoWebChromeClient(VideoWebView view) {
		webView = view;
		// webView is assigned first, so it is already set when the provider is built with this
		// client.
		provider = VideoFactory.createChromeClientProvider(this);
	}
	
	/*
	 * JS dialogs are canceled here when the WebView context is not an Activity.
	 */
	private boolean cancelDialogIfNotActivity(Context context, JsResult result) {
		// Returning false lets the caller fall through to the default WebChromeClient handling.
		if (context instanceof Activity) {
			return false; // not canceled
		}
		
		Logger.w("Cannot create a dialog, the WebView context is not an Activity");
		// Cancelling completes the JS result, so the page receives a dismissed dialog instead of
		// waiting for one.
		result.cancel();
		return true; // canceled
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
							 JsResult result) {
		// Returning true tells the WebView that this client has handled the dialog.
		if (cancelDialogIfNotActivity(view.getContext(), result)) {
			return true;
		}
		return super.onJsAlert(view, url, message, result);
	}
	
	@Override
	public boolean onJsConfirm(WebView view, String url, String message,
							   JsResult result) {
		if (cancelDialogIfNotActivity(view.getContext(), result)) {
			return true;
		}
		return super.onJsConfirm(view, url, message, result);
	}
	
	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
							  String defaultValue, JsPromptResult result) {
		if (cancelDialogIfNotActivity(view.getContext(), result)) {
			return true;
		}
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
	
	/*
	 * ***********************************************************************************************
	 * Getters/Setters.
	 * ***********************************************************************************************
	 */
	
	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
		listener = l;
	}
	
	public MediaPlayer.OnCompletionListener getOnCompletionListener() {
		return listener;
	}
	
	public boolean isInFullscreenVideoMode() {
		return fullscreen;
	}
	
	protected VideoWebView getVideoWebView() {
		return webView;
	}
	
	/*
	 * ***********************************************************************************************
	 * Handling video ProgressView.
	 * ***********************************************************************************************
	 */
	
	@Override
	public View getVideoLoadingProgressView() {
		ProgressBar result = new ProgressBar(webView.getContext());
		result.setIndeterminate(true);
		result.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Each call creates a new bar and overwrites the previous reference, so only the latest
		// one can be removed later.
		progressView = result;
		
		return result;
	}
	
	/**
	 * Requires a progress view handed out since the last removal; if progressView is null, the
	 * first line throws NullPointerException.
	 */
	public void destroyVideoLoadingProgressView() {
		// hide view immediately
		progressView.setVisibility(View.GONE);
		
		// remove view
		ViewParent parent = progressView.getParent();
		// The instanceof test already rejects null, so views without a parent are only hidden.
		if (parent != null && parent instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) parent;
			vg.removeView(progressView);
		}
		
		progressView = null;
	}
	
	/*
	 * ***********************************************************************************************
	 * Add / Remove fullscreen video activity.
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		// The requested orientation is dropped; both overloads follow the same path.
		onShowCustomView(view, callback);
	}
	
	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// The provider runs after the base class and before the flag changes, so listeners see
		// fullscreen mode only after the provider has acted.
		super.onShowCustomView(view, callback);
		
		provider.onShowCustomView(view, callback);
		
		setInFullscreenMode(true);
	}
	
	@Override
	public void onHideCustomView() {
		super.onHideCustomView();
		
		provider.onHideCustomView();
		
		setInFullscreenMode(false);
	}
	
	
	/**
	 * Listeners are notified on every call, even when the value does not change.
	 */
	private void setInFullscreenMode(boolean fullscreen) {
		this.fullscreen = fullscreen;
		notifyFullscreenListeners();
	}
	
	/**
	 * Only the web view and completion listener are cleared; the provider and fullscreen listeners
	 * stay, and getWebView returns null afterwards.
	 */
	public void destroy() {
		webView = null;
		listener = null;
	}
	
	public VideoWebView getWebView() {
		return webView;
	}
	
	public void registerFullscreenListener(VideoFullscreenListener listener) {
		if (!fullscreenListeners.contains(listener)) {
			fullscreenListeners.add(listener);
			Logger.d("Video fullscreen listener registered");
		}
	}
	
	public void unregisterFullscreenListener(VideoFullscreenListener listener) {
		if (fullscreenListeners.remove(listener)) {
			Logger.d("Video fullscreen listener unregistered");
		}
	}
	
	private void notifyFullscreenListeners() {
		Logger.d("Video fullscreen - notifying " + fullscreenListeners.size() + " listeners.");
		if (fullscreenListeners.size() == 0) {
			return;
		}
		
		// Listeners run on the calling thread; registering or unregistering from inside a callback
		// would make the ArrayList iterator throw ConcurrentModificationException.
		for (VideoFullscreenListener listener : fullscreenListeners) {
			if (fullscreen) {
				listener.onFullscreenOpened();
			} else {
				listener.onFullscreenClosed();
			}
		}
	}
	
	/*
	 * ***********************************************************************************************
	 * Add / Remove fullscreen video activity.
	 * ***********************************************************************************************
	 */
	
	protected boolean addFullscreenVideoView(FullscreenVideoActivity activity) {
		// True only when the provider had a fullscreen view without a parent and attached it to
		// the activity.
		return provider.addFullscreenVideoView(activity);
	}
	
	protected void removeFullscreenVideoView() {
		provider.removeFullscreenVideoView();
	}
	
	protected void pauseFullscreenVideoView() {
		provider.pauseFullscreenVideoView();
	}
	
	protected void showFullscreenMediaControls() {
		provider.showFullscreenMediaControls();
	}
	
}
