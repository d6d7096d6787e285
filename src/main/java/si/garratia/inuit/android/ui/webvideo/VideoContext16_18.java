package si.garratia.inuit.android.ui.webvideo;

import android.content.Context;

/**
 * The context of a video web view on Android 4.1 to 4.3. Missing from the tree; written from its
 * caller ({@link VideoFactory}).
 */
public class VideoContext16_18 extends VideoContext {
	public VideoContext16_18(Context base) {
		super(base);
	}
}
