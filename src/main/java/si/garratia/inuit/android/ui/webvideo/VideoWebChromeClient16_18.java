package si.garratia.inuit.android.ui.webvideo;

/**
 * Fullscreen video handling on Android 4.1 to 4.3, which shows custom views as 3.0 to 4.0 do.
 * Missing from the tree; written from its caller ({@link VideoFactory}).
 */
public class VideoWebChromeClient16_18 extends VideoWebChromeClient11_15 {
	public VideoWebChromeClient16_18(VideoWebChromeClient client) {
		super(client);
	}
}
