/*
 * Drives the fullscreen video through the chrome client at each activity lifecycle step. Resume
 * runs a resume task on the web view when one exists, and pause pauses the fullscreen video view.
 * Destroy removes the video view and detaches the completion listener.
 */
package si.garratia.inuit.android.ui.webvideo;

public class VideoHandlerFullscreen implements VideoHandler {

	private VideoWebChromeClient chromeClient;

	public VideoHandlerFullscreen(final VideoWebChromeClient chromeClient) {
		this.chromeClient = chromeClient;
	}

	@Override
	public void onResume() {
		final VideoWebView webView = chromeClient.getWebView();
		if (webView != null) {
			new VideoWebViewResumeTask().process(webView);
		}
	}

	@Override
	public void onPause(final boolean isShuttingDown, final boolean isFinishing, final int configurationChanging) {
		chromeClient.pauseFullscreenVideoView();
	}

	@Override
	public void onDestroy() {
		chromeClient.removeFullscreenVideoView();
		chromeClient.setOnCompletionListener(null);
	}
}
