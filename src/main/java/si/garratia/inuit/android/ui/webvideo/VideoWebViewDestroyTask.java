package si.garratia.inuit.android.ui.webvideo;

import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Ends a video web view: stops its page (and so its video), takes it out of its parent and
 * destroys it. Missing from the tree; written from its callers.
 */
public class VideoWebViewDestroyTask implements VideoWebViewTask {
	@Override
	public void process(VideoWebView webView) {
		if (webView.isDestroyed()) {
			return;
		}
		webView.stopLoading();
		webView.loadUrl("about:blank");
		ViewParent parent = webView.getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(webView);
		}
		webView.destroy();
	}
}
