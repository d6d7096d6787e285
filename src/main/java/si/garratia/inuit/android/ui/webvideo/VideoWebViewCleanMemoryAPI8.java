package si.garratia.inuit.android.ui.webvideo;

import android.webkit.WebView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import si.garratia.inuit.android.log.Logger;

/**
 * VideoWebViewCleanMemoryAPI8
 *
 * Task that releases references held by the webview internals and can be performed when the
 * webview is no longer used but otherwise instantiated.
 */
public class VideoWebViewCleanMemoryAPI8 implements VideoWebViewTask {
    @Override
    public void process(VideoWebView webView) {
        Logger.d("Cleaning memory");
        releaseWebViewInternalState();
    }

    /**
     * Reflection cleaning of the static config callback reached through
     * WebView.mWebViewCore and mBrowserFrame. Clears its handlers and window manager and
     * drops the static reference. Any reflection failure is ignored.
     */
    private void releaseWebViewInternalState() {
        try {
            // The chain resolves declared field types, not instances, so it works even when
            // mWebViewCore is null; a missing field on this platform throws and ends the task
            // silently.
            Field sConfigCallbackField = WebView.class.getDeclaredField("mWebViewCore").getType()
                    .getDeclaredField("mBrowserFrame").getType().getDeclaredField("sConfigCallback");

            sConfigCallbackField.setAccessible(true);
            // The field is static, so get and set take null as the receiver; a null value means
            // nothing is held and the whole cleanup is skipped.
            Object sConfigCallback = sConfigCallbackField.get(null);
            if (sConfigCallback != null) {
                Field mHandlersField = sConfigCallbackField.getType().getDeclaredField("mHandlers");
                mHandlersField.setAccessible(true);
                Object handlers = mHandlersField.get(sConfigCallback);
                // Clearing in place empties the list the callback keeps rather than replacing it.
                if (handlers != null) {
                    ((ArrayList) handlers).clear();
                }
                Field mWindowManagerField =
                        sConfigCallbackField.getType().getDeclaredField("mWindowManager");

                mWindowManagerField.setAccessible(true);
                mWindowManagerField.set(sConfigCallback, null);
                // Dropping the static reference last lets the callback be collected once its
                // handlers and window manager are released.
                sConfigCallbackField.set(null, null);
            }
        } catch (Exception e) {
        }
    }

}
