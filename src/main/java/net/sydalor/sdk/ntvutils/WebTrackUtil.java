/*
 * Forwards a ScrollView's scroll geometry to JavaScript in a WebView nested inside it. Each scroll
 * change calls a page-side scroll function with the visible height, content height, vertical
 * offset and a caller-given factor. The listener is kept in a field so cancelScrollEventsToJS can
 * detach it, and it is also handed with the scroll view to a bridge exposed as nativoSDK.
 */
package net.sydalor.sdk.ntvutils;

import internal.core.web.tracking.ScrollEventJsInterface;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ScrollView;

import java.util.Locale;

import net.sydalor.sdk.ntvlog.Logger;
import net.sydalor.sdk.ntvlog.LoggerFactory;

public class WebTrackUtil {

    /**
     * Holds the listener from the latest sendScrollEventsToJS call; this is what
     * cancelScrollEventsToJS removes.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public void sendScrollEventsToJS(final WebView webView, final ScrollView scrollView, final float scrollFactor) {
        Logger logger = LoggerFactory.getLogger(this.getClass().getName());

        if (scrollView == null || webView == null) {
            logger.error("Unable to find ScrollView in view hierarchy. Please make sure your WebView is embedded within a ScrollView");
        } else {

            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener = new ViewTreeObserver.OnScrollChangedListener() {

                @SuppressLint("DefaultLocale")
                @Override
                public void onScrollChanged() {

                    float scrollviewLength = scrollView.getHeight();
                    // Takes the first child's height as the full content height, so the ScrollView
                    // needs at least one child when scrolling happens.
                    float innerViewLength = scrollView.getChildAt(0).getHeight();
                    float currentYPosition = scrollView.getScrollY();

                    // Locale.US keeps a decimal point in each float; a comma decimal separator
                    // would split the JavaScript call into extra arguments.
                    String js = String.format(Locale.US, "try{if(ntv!=null){ntv.PostRelease.sdkAPI.ext.scroll(%f, %f, %f, %f);}} catch(error){console.error(error.message);}",
                            scrollviewLength, innerViewLength, currentYPosition, scrollFactor);

                    // A javascript: URL runs the script in the page already loaded rather than
                    // navigating away.
                    webView.loadUrl("javascript: " + js);
                }
            });

            webView.addJavascriptInterface(new ScrollEventJsInterface(scrollListener, scrollView), "nativoSDK");
        }
    }

    /**
     * Expects the same ScrollView given to sendScrollEventsToJS; afterwards the field is null
     * until the next registration.
     */
    public void cancelScrollEventsToJS(final ScrollView scrollView) {
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        scrollListener = null;
    }
}
