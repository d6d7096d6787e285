/*
 * Provides fullscreen video for API 19 and above. It uses the same show and attach flow as the
 * other providers: store the FrameLayout and its callback, start FullscreenVideoActivity, then
 * hand the view to that activity. Hiding only notifies the callback and clears state. Removing
 * first detaches the view from its parent and then hides through the chrome client. Pause calls
 * the player through reflection, and media controls are only logged.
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

public class VideoWebChromeClient19 implements VideoWebChromeClientProvider {
	
	private View fullscreenView;
	private WebChromeClient.CustomViewCallback customViewCallback;
	
	private VideoWebChromeClient chromeClient;
	
	public VideoWebChromeClient19(VideoWebChromeClient client) {
		this.chromeClient = client;
	}
	
	/*
	 * ***********************************************************************************************
	 * Add / Remove fullscreen video activity.
	 * ***********************************************************************************************
	 */
	
	@Override
	public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
		Logger.d("VideoWebChromeClient - API 19+ - onShowCustomView");
		if (view instanceof FrameLayout) {
			// A second show while one is active only hides the previous view; the new view is not
			// shown.
			if (customViewCallback != null) {
				chromeClient.onHideCustomView(); // hide previous view
				return;
			}
			
			fullscreenView = view;
			customViewCallback = callback;
			
			// show fullscreen
			VideoWebView webView = chromeClient.getVideoWebView();
			Intent intent = FullscreenVideoActivity.createIntent(webView.getContext(), chromeClient);
			// Started through the stored Activity rather than the web view's context.
			webView.getActivityContext().startActivity(intent);
		}
	}
	
	@Override
	public void onHideCustomView() {
		Logger.d("VideoWebChromeClient - API 19+ - onHideCustomView");
		// Callbacks from chromium classes are skipped; the fields are cleared either way.
		if (customViewCallback != null
				&& !customViewCallback.getClass().getName().contains(".chromium.")) {
			customViewCallback.onCustomViewHidden();
		}
		
		fullscreenView = null;
		customViewCallback = null;
	}
	
	@Override
	public boolean addFullscreenVideoView(FullscreenVideoActivity activity) {
		Logger.d("VideoWebChromeClient - API 19+ - addFullscreenVideoView");
		// Returns false if there is no stored view or if it is already attached somewhere.
		if (fullscreenView != null
				&& fullscreenView.getParent() == null) {
			// Lets VideoWebView serve the window service from this activity while in fullscreen
			// mode.
			chromeClient.getVideoWebView().setFullscreenActivityContext(activity);
			activity.setVideoView(fullscreenView);
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void removeFullscreenVideoView() {
		Logger.d("VideoWebChromeClient - API 19+ - removeFullscreenVideoView");
		// Unlike the API 11 to 18 path, only the custom view is removed from its parent, and its
		// siblings stay.
		if (fullscreenView != null) {
			ViewParent parent = fullscreenView.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) parent;
				vg.removeView(fullscreenView);
			}
		}
		
		// Going through the chrome client clears its fullscreen flag and notifies listeners; it
		// also calls onHideCustomView here.
		chromeClient.onHideCustomView();
	}
	
	@Override
	public void pauseFullscreenVideoView() {
		Logger.d("VideoWebChromeClient - API 19+ - pauseFullscreenVideoView");
		if (fullscreenView != null) {
			// The cast holds because only FrameLayout views are stored.
			FrameLayout frame = (FrameLayout) fullscreenView;
			View surfaceView = frame.getFocusedChild();
			try {
				Class surfaceViewClass = Class.forName("com.android.org.chromium.content.browser.ContentVideoView$VideoSurfaceView");
				Field webViewField = surfaceViewClass.getDeclaredField("this$0");
				webViewField.setAccessible(true);
				// pause is looked up on the outer type itself, not on its superclass as on the API
				// 11 to 18 path.
				Method pauseMethod = webViewField.getType().getMethod("pause");
				
				pauseMethod.invoke(webViewField.get(surfaceView));
				
			} catch (Exception e) {
				// A missing class or field, or a focused child that is null or of another type,
				// ends here; the failure is logged and not rethrown.
				Logger.w("Failed to pause fullscreen video. Not instance of ContentVideoView!?", e);
			}
		}
	}
	
	/**
	 * Only logs; no controls are shown on this path.
	 */
	@Override
	public void showFullscreenMediaControls() {
		Logger.d("VideoWebChromeClient - API 19+ - showFullscreenMediaControls");
	}
	
}
