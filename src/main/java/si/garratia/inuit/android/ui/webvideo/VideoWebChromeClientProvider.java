package si.garratia.inuit.android.ui.webvideo;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * The fullscreen video handling of {@link VideoWebChromeClient} for one range of Android
 * versions. Missing from the tree; written from its callers.
 */
public interface VideoWebChromeClientProvider {
	void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback);

	void onHideCustomView();

	boolean addFullscreenVideoView(FullscreenVideoActivity activity);

	void removeFullscreenVideoView();

	void pauseFullscreenVideoView();

	void showFullscreenMediaControls();
}
