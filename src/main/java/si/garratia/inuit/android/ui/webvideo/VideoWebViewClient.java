package si.garratia.inuit.android.ui.webvideo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client a {@link VideoWebView} requires: web pages open in the view itself.
 * Missing from the tree; written from its callers.
 */
public class VideoWebViewClient extends WebViewClient {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http:") || url.startsWith("https:")) {
			return false;
		}
		return super.shouldOverrideUrlLoading(view, url);
	}
}
