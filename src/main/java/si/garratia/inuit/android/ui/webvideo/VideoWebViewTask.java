package si.garratia.inuit.android.ui.webvideo;

/**
 * One step of work on a video web view. Missing from the tree; written from its callers.
 */
public interface VideoWebViewTask {
	void process(VideoWebView webView);
}
