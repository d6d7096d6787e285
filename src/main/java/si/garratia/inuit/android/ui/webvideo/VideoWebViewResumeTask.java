package si.garratia.inuit.android.ui.webvideo;

/**
 * Resumes a paused video web view. Missing from the tree; written from its caller
 * ({@link VideoHandlerFullscreen}).
 */
public class VideoWebViewResumeTask implements VideoWebViewTask {
	@Override
	public void process(VideoWebView webView) {
		if (!webView.isDestroyed()) {
			webView.resume();
		}
	}
}
