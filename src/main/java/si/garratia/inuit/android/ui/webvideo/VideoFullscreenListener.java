package si.garratia.inuit.android.ui.webvideo;

/**
 * Hears a web video enter and leave fullscreen. Missing from the tree; written from its callers.
 */
public interface VideoFullscreenListener {
	void onFullscreenOpened();

	void onFullscreenClosed();
}
