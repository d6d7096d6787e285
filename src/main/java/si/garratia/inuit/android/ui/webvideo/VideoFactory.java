/*
 * Picks version-specific implementations by the running platform's API level, so callers never
 * branch on the version themselves.
 */
package si.garratia.inuit.android.ui.webvideo;

import android.content.Context;
import android.os.Build;

public class VideoFactory {

	static VideoHandler createInlineHandler(final Context context, final VideoWebView webview) {
		// KitKat (19) and above get VideoHandlerInlineVideos, Honeycomb (11) through 18 get the
		// 11_18 variant, and anything older gets VideoHandlerOldAndroids.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// starting with Kitkat
			return new VideoHandlerInlineVideos(webview);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return new VideoHandlerInlineVideos11_18(webview);
		} else {
			return new VideoHandlerOldAndroids(webview);
		}
	}

	static VideoHandler createFullscreenHandler(final Context context, final VideoWebChromeClient webChromeClient) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return new VideoHandlerFullscreenBelowKitkat(context, webChromeClient);
		} else {
			return new VideoHandlerFullscreen(webChromeClient);
		}
	}

	static VideoWebChromeClientProvider createChromeClientProvider(final VideoWebChromeClient webChromeClient) {
		// Example: API 17 falls within Jelly Bean (16) to Jelly Bean MR2 (18), so it gets
		// VideoWebChromeClient16_18; API 14 skips that range and gets the 11_15 variant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// starting with Kitkat
			return new VideoWebChromeClient19(webChromeClient);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			return new VideoWebChromeClient16_18(webChromeClient);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return new VideoWebChromeClient11_15(webChromeClient);
		} else {
			return new VideoWebChromeClient8(webChromeClient);
		}
	}

	static VideoContext createVideoContext(final Context context) {
		// Jelly Bean (16) and above use VideoContext16_18; older versions use the plain
		// VideoContext.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			return new VideoContext(context);
		} else {
			// jellybean and above
			return new VideoContext16_18(context);
		}
	}
}
