/*
 * Wraps the context given to a web view so that system service lookups and activity starts go
 * through the web view's activity. getSystemService asks the web view first, then serves window
 * lookups from the activity context, and only then falls back to the wrapped context. The four
 * start methods forward to the activity context and silently drop the intents when there is none.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

public class VideoContext extends ContextWrapper {

	private VideoWebView webView;

	public VideoContext(final Context base) {
		super(base);
	}

	public void setVideoWebView(final VideoWebView webView) {
		this.webView = webView;
	}

	@Override
	public Object getSystemService(final String name) {
		Object service;
		// Until setVideoWebView is called, every lookup goes straight to the wrapped context.
		if (webView == null) {
			service = super.getSystemService(name);
		} else {
			service = webView.onActivityGetSystemService(name);
			if (service == null) {
				if (name.equals(Context.WINDOW_SERVICE)) {
					final Context activityContext = getActivityContext();
					// When no activity context is available, the window service comes from the
					// wrapped context like any other service.
					if (activityContext != null) {
						return activityContext.getSystemService(name);
					}
				}
				service = super.getSystemService(name);
			}
		}
		return service;
	}

	private Context getActivityContext() {
		if (webView != null) {
			final Context activityContext = webView.getActivityContext();
			if (activityContext != null) {
				return activityContext;
			}
		}
		return null;
	}

	@Override
	public void startActivity(final Intent intent) {
		final Context activityContext = getActivityContext();
		if (activityContext != null) {
			activityContext.startActivity(intent);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void startActivity(final Intent intent, final Bundle options) {
		final Context activityContext = getActivityContext();
		if (activityContext != null) {
			activityContext.startActivity(intent, options);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void startActivities(final Intent[] intents) {
		final Context activityContext = getActivityContext();
		if (activityContext != null) {
			activityContext.startActivities(intents);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void startActivities(final Intent[] intents, final Bundle options) {
		final Context activityContext = getActivityContext();
		if (activityContext != null) {
			activityContext.startActivities(intents, options);
		}
	}
}
