package si.garratia.inuit.android.ui.webvideo;

/**
 * The video handler of a web view that plays its videos inline: the page pauses and resumes with
 * the activity and is destroyed with it. Missing from the tree; written from its callers.
 */
public class VideoHandlerInlineVideos implements VideoHandler {

	protected VideoWebView webView;

	public VideoHandlerInlineVideos(VideoWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onResume() {
		runTask(new VideoWebViewResumeTask());
	}

	@Override
	public void onPause(boolean isRetaining, boolean isFinishing, int changingConfiguration) {
		if (!webView.isDestroyed()) {
			webView.pause();
		}
	}

	@Override
	public void onDestroy() {
		runTask(new VideoWebViewDestroyTask());
	}

	protected void runTask(VideoWebViewTask task) {
		task.process(webView);
	}
}
