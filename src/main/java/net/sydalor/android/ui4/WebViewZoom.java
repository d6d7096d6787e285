package net.sydalor.android.ui4;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

/**
 * The web view text zoom of ui4/UiUtils (applyTextZoom, ui4.l.r), split out verbatim: the merged
 * UiUtils stays out of the build.
 */
public final class WebViewZoom {
    private WebViewZoom() {
    }

    /**
     * Only API level 34 is adjusted. There, the default font scale gives a zoom of 100 and any
     * other scale gives 140. Other levels keep the WebView's own zoom.
     */
    public static final void applyTextZoom(Context context, WebView webView) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (context.getResources().getConfiguration().fontScale == 1.0f) {
                webView.getSettings().setTextZoom(100);
            } else {
                webView.getSettings().setTextZoom(140);
            }
        }
    }
}
