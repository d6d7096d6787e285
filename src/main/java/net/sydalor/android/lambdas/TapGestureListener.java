/*
 * Runs a tap callback when a single tap on a TraceableWebView does not land on a hit-test result
 * of type 7 or 8.
 */
package net.sydalor.android.lambdas;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import kotlin.jvm.internal.Intrinsics;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final TraceableWebView webView;
    
    public final TapCallback onTapListener;

    public TapGestureListener(TraceableWebView webView, TapCallback onTapListener) {
        this.webView = webView;
        this.onTapListener = onTapListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "e");
        int hitTestResultType = webView.getHitTestResult().getType();
        // Both branches return false, so the tap is never reported as consumed; only whether the
        // callback runs differs.
        if (hitTestResultType == 7 || hitTestResultType == 8) {
            return false;
        }
        onTapListener.invoke();
        return false;
    }

}
