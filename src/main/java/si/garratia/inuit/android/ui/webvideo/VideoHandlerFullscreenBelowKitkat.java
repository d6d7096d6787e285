/*
 * On destroy, after the base teardown, also removes fullscreen web video entries from the
 * AudioManager focus map as reached through three contexts: the given activity context, the web
 * view's context and the application context.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.content.Context;

public class VideoHandlerFullscreenBelowKitkat extends VideoHandlerFullscreen {

	private Context context;
	/**
	 * Holds the same client the parent keeps privately, so that getWebView can be called here.
	 */
	private VideoWebChromeClient chromeClient2;

	public VideoHandlerFullscreenBelowKitkat(final Context context, final VideoWebChromeClient chromeClient) {
		super(chromeClient);
		this.context = context;
		this.chromeClient2 = chromeClient;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		Reflection.clearAudioManagerFullscreenVideos(context);

		final VideoWebView webView = chromeClient2.getWebView();
		if (webView != null) {
			Reflection.clearAudioManagerFullscreenVideos(webView.getContext());
		}

		Reflection.clearAudioManagerFullscreenVideos(context.getApplicationContext());

	}
}
