/*
 * Provides fullscreen video for API 11 to 18. A FrameLayout custom view and its callback are
 * stored, and FullscreenVideoActivity is started. That activity then calls addFullscreenVideoView
 * to receive the view. Hiding empties the view's parent container, clears listener info on the
 * focused child through reflection, calls the callback unless it comes from a chromium class, and
 * resets both fields. Pause reaches the platform player through reflection.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import si.garratia.inuit.android.log.Logger;

public class VideoWebChromeClient11_15 implements VideoWebChromeClientProvider {
	
	/**
	 * Non-null from a successful show until onHideCustomView; addFullscreenVideoView and pause
	 * depend on it.
	 */
	private View fullscreenView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	
	private VideoWebChromeClient chromeClient;
	
	public VideoWebChromeClient11_15(VideoWebChromeClient client) {
		this.chromeClient = client;
	}
	
	/*
	 * ***********************************************************************************************
	 * Add / Remove fullscreen video activity.
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		Logger.d("VideoWebChromeClient - API 11-18 - onShowCustomView");
		// Other view types are ignored: nothing is stored and no activity is started.
		if (view instanceof FrameLayout) {
			// A second show while one is active only hides the previous view; the new view is
			// dropped, not shown.
			if (customViewCallback != null) {
				chromeClient.onHideCustomView(); // hide previous view
				return;
			}
			
			fullscreenView = view;
			customViewCallback = callback;
			
			// show fullscreen
			VideoWebView webView = chromeClient.getVideoWebView();
			Intent intent = FullscreenVideoActivity.createIntent(webView.getContext(), chromeClient);
			// Started through the Activity passed to VideoWebView, because the web view's own
			// context can be an application-context wrapper.
			webView.getActivityContext().startActivity(intent);
		}
	}
	
	@Override
	public void onHideCustomView() {
		Logger.d("VideoWebChromeClient - API 11-18 - onHideCustomView");
		if (fullscreenView != null) {
			// The cast holds because onShowCustomView stores only FrameLayout views.
			FrameLayout root = (FrameLayout) fullscreenView;
			// Read before the parent is emptied, while the video child is still the focused child.
			View video = root.getFocusedChild();
			
			ViewParent parent = fullscreenView.getParent();
			if (parent instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) parent;
				// Removes every child of the parent, not only the custom view.
				vg.removeAllViews();
			}
			
			if (video != null) {
				Reflection.clearViewListenerInfo(video);
			}
		}
		// Callbacks whose class name contains ".chromium." are not notified, but both fields are
		// still cleared below.
		if (customViewCallback != null
				&& !customViewCallback.getClass().getName().contains(".chromium.")) {
			customViewCallback.onCustomViewHidden();
		}
		
		fullscreenView = null;
		customViewCallback = null;
	}
	
	@Override
	public boolean addFullscreenVideoView(FullscreenVideoActivity activity) {
		Logger.d("VideoWebChromeClient - API 11-18 - addFullscreenVideoView");
		// A view that already has a parent is not attached again, and the activity receives
		// nothing.
		if (fullscreenView != null
				&& fullscreenView.getParent() == null) {
			// Records the activity so that VideoWebView can return its window service while in
			// fullscreen mode.
			chromeClient.getVideoWebView().setFullscreenActivityContext(activity);
			activity.setVideoView(fullscreenView);
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void removeFullscreenVideoView() {
		Logger.d("VideoWebChromeClient - API 11-18 - removeFullscreenVideoView");
		// The chrome client's hide calls back into onHideCustomView here and also clears its
		// fullscreen flag.
		chromeClient.onHideCustomView();
	}
	
	@Override
	public void pauseFullscreenVideoView() {
		Logger.d("VideoWebChromeClient - API 11-18 - pauseFullscreenVideoView");
		if (fullscreenView != null) {
			FrameLayout frame = (FrameLayout) fullscreenView;
			View surfaceView = frame.getFocusedChild();
			
			try {
				// this$0 is the Java field that links an inner class to its enclosing instance;
				// pause is looked up on that type's superclass, and any failure is only logged.
				Class surfaceViewClass = Class.forName("android.webkit.HTML5VideoFullScreen$VideoSurfaceView");
				Field webViewField = surfaceViewClass.getDeclaredField("this$0");
				webViewField.setAccessible(true);
				Method pauseMethod = webViewField.getType().getSuperclass().getMethod("pause");
				
				pauseMethod.invoke(webViewField.get(surfaceView));
				
			} catch (Exception e) {
				Logger.w("Failed to pause fullscreen video. Not instance of HTML5VideoView!?", e);
			}
		}
	}
	
	/**
	 * No media controls are shown on this path.
	 */
	@Override
	public void showFullscreenMediaControls() {
	}
	
}
