/*
 * WebView for HTML5 video that can only be built from an Activity; the constructors for inflation
 * throw. On API 19 and above the Activity is the context; below that, a video context wraps the
 * application context and receives a back reference. The view creates an inline video handler and
 * forwards activity resume, pause and destroy to it. It tracks paused and destroyed state and
 * accepts only the video WebViewClient and WebChromeClient subclasses. While in fullscreen mode,
 * pause is skipped unless pauseNow is used. The no-argument and single-argument onActivityPause
 * read the activity, so they need to run before destroy(), which sets it to null.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import si.garratia.inuit.android.log.Logger;

/**
 * WebView with HTML5 video handling.
 * <p/>
 * Methods 'onPause' and 'onResume' are called with reflection on API's before 11.
 * <p/>
 * VideoWebView instances have to update their content themselves by calling 'resume()'.
 */
public class VideoWebView extends WebView {
	
	// Video handler
	private VideoHandler videoHandler;
	/**
	 * Set in the constructor and cleared by destroy(); getAppContext and the short onActivityPause
	 * overloads throw NullPointerException after that.
	 */
	private Activity activity;
	private VideoWebChromeClient webChromeClient;
	/**
	 * Held weakly so the fullscreen activity can be collected; it starts empty, so get() returns
	 * null until it is set.
	 */
	private WeakReference<Context> fullscreenActivityContext = new WeakReference<Context>(null);
	
	private boolean paused = false;
	private boolean destroyed = false;
	
	/**
	 * Held weakly, so the caller must keep a strong reference or the listener may disappear before
	 * onActivityDestroy.
	 */
	private WeakReference<VideoDestroyListener> destroyListener = new WeakReference<VideoDestroyListener>(null);
	
	protected VideoWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// super runs before the throw, but construction always fails, so XML inflation of this
		// view is not possible.
		throw new IllegalStateException("dont use this constructor");
	}
	
	protected VideoWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		throw new IllegalStateException("dont use this constructor");
	}
	
	/**
	 * !!! Only Activity as a context is supported. If you're using fragment, pass parent
	 * activity to this constructor
	 */
	public VideoWebView(Activity activity) {
		// Pass activity as context on API >=19, otherwise a video context wrapping the application context
		super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? activity : VideoFactory.createVideoContext(activity.getApplicationContext()));
		
		// Assigned after super, because Java does not allow field writes before the superclass
		// constructor; initialize reads it through getAppContext.
		this.activity = activity;
		
		initialize(activity);
	}
	
	private void initialize(Activity activity) {
		// video context
		Context context = getContext();
		// True only for the wrapper context created below API 19; the Activity context on newer
		// APIs gets no back reference.
		if (context instanceof VideoContext) {
			((VideoContext) context).setVideoWebView(this);
		}
		
		// video handler
		videoHandler = VideoFactory.createInlineHandler(getAppContext(), this);
		
		// disable saving passwords up to API 18
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			getSettings().setSavePassword(false);
		}
	}
	
	public void setActivityContext(Activity activity) {
		this.activity = activity;
	}
	
	public Context getActivityContext() {
		return activity;
	}
	
	public Context getOriginalContext() {
		return activity;
	}
	
	public Context getAppContext() {
		return activity.getApplicationContext();
	}
	
	public void setFullscreenActivityContext(Context context) {
		this.fullscreenActivityContext = new WeakReference<Context>(context);
	}
	
	/*
	 * ***********************************************************************************************
	 * onResume, onPause, onDestroy
	 * ***********************************************************************************************
	 */
	
	// resumes only if paused before
	@SuppressLint("NewApi")
	public void resume() {
		// Does nothing unless pause or pauseNow ran first, so repeated resumes are harmless.
		if (!paused) {
			return;
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			onResume();
		} else {
			try {
				// Failures of the reflective call are swallowed, and paused is still cleared
				// below.
				WebView.class.getMethod("onResume").invoke(this);
			} catch (Exception ignore) {
			}
		}
		paused = false;
	}
	
	// skipped while a fullscreen video is shown
	public void pause() {
		// When skipped, paused is left unchanged, so isPaused stays false if the view was running.
		if (webChromeClient != null && webChromeClient.isInFullscreenVideoMode()) {
			Logger.d("Pausing video web view " + this.hashCode() + " - CANCELED!!!");
			return;
		}
		
		pauseNow();
	}
	
	// pauses regardless of fullscreen video mode
	@SuppressLint("NewApi")
	public void pauseNow() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			onPause();
		} else {
			try {
				WebView.class.getMethod("onPause").invoke(this);
			} catch (Exception ignore) {
			}
		}
		// Set even if the reflective onPause failed.
		paused = true;
	}
	
	@Override
	public void destroy() {
		// Clearing the client here means later pause calls no longer check fullscreen mode, and
		// getSystemService no longer serves the window service.
		if (webChromeClient != null) {
			webChromeClient.destroy();
			webChromeClient = null;
		}
		
		super.destroy();
		destroyed = true;
		activity = null;
	}
	
	/*
	 * ***********************************************************************************************
	 * Activity state handling
	 * ***********************************************************************************************
	 */
	
	public void onActivityResume() {
		videoHandler.onResume();
	}
	
	public void onActivityPause() {
		// Example: a finishing activity passes isFinishing true, and the handler for API 11 to 18
		// releases its resources.
		onActivityPause(false, activity.isFinishing(), activity.getChangingConfigurations());
	}
	
	public void onActivityPause(boolean isRetaining) {
		onActivityPause(isRetaining, activity.isFinishing(), activity.getChangingConfigurations());
	}
	
	public void onActivityPause(boolean isFinishing, int changingConfiguration) {
		// isRetaining is fixed to false in this overload.
		onActivityPause(false, isFinishing, changingConfiguration);
	}
	
	public void onActivityPause(boolean isRetaining, boolean isFinishing, int changingConfiguration) {
		videoHandler.onPause(isRetaining, isFinishing, changingConfiguration);
	}
	
	public void onActivityDestroy() {
		// The listener runs before the handler's onDestroy; if it has already been collected, only
		// the handler runs.
		VideoDestroyListener listener = destroyListener.get();
		if (listener != null) {
			listener.onVideoDestroy();
		} // may be garbage collected
		
		videoHandler.onDestroy();
	}
	
	public Object onActivityGetSystemService(String name) {
		// Example: AUDIO_SERVICE returns the application context's service while the activity is
		// set; WINDOW_SERVICE returns the fullscreen activity's service in fullscreen mode; every
		// other case returns null.
		if (name.equals(Context.AUDIO_SERVICE)
				&& activity != null) {
			return activity.getApplicationContext().getSystemService(name);
		}
		
		// in fullscreen video mode the window service comes from the fullscreen activity
		if (webChromeClient != null && webChromeClient.isInFullscreenVideoMode()) {
			Context context = fullscreenActivityContext.get();
			if (context != null && name.equals(Context.WINDOW_SERVICE)) {
				return context.getSystemService(name);
			}
		}
		
		return null;
	}
	
	/*
	 * ***********************************************************************************************
	 * WebViewClient and WebChromeClient
	 * ***********************************************************************************************
	 */
	
	@Override
	public void setWebViewClient(WebViewClient client) {
		// null also fails the instanceof test, so clearing the client throws as well.
		if (!(client instanceof VideoWebViewClient)) {
			throw new IllegalStateException("client is not instance of VideoWebViewClient");
		}
		
		super.setWebViewClient(client);
		// Runs after the client is set, so subclasses see it as active.
		onSetWebViewClientEx(client);
	}
	
	protected void onSetWebViewClientEx(WebViewClient client) {
		// override it if you want to do something after setting client here
	}
	
	@Override
	public void setWebChromeClient(WebChromeClient client) {
		if (!(client instanceof VideoWebChromeClient)) {
			throw new IllegalStateException("client is not instance of VideoWebChromeClient");
		}
		
		// Stored so that pause, destroy and onActivityGetSystemService can check fullscreen mode;
		// null is rejected above.
		webChromeClient = (VideoWebChromeClient) client;
		super.setWebChromeClient(webChromeClient);
	}
	
	/*
	 * ***********************************************************************************************
	 * Other
	 * ***********************************************************************************************
	 */
	
	public boolean isPaused() {
		return paused;
	}
	
	public boolean isDestroyed() {
		return destroyed;
	}
	
	public interface VideoDestroyListener {
		public void onVideoDestroy();
	}
	
	/**
	 * Stored weakly; a new call replaces the previous listener.
	 */
	public void setDestroyListener(VideoDestroyListener destroyListener) {
		this.destroyListener = new WeakReference<VideoDestroyListener>(destroyListener);
	}
	
}
