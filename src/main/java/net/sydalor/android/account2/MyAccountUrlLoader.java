/*
 * Loads the account page into every TraceableWebView that is a direct child of the given
 * NestedScrollView. The request headers are built from the dark-mode flag fixed at construction.
 * Children of other types are skipped, and deeper descendants are not searched.
 */
package net.sydalor.android.account2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import kotlin.Unit;
import net.sydalor.android.environment.AppEnvironment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.util2.RequestHeaders;

public final class MyAccountUrlLoader implements Function1 {
    public final boolean darkMode;

    public MyAccountUrlLoader(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    public final Object invoke(Object obj) {
        NestedScrollView webview = (NestedScrollView) obj;
        Intrinsics.checkNotNullParameter(webview, "webview");
        ViewGroup viewGroup = webview;
        int i = 0;
        // The child count is read on every pass. A scroll view with no web-view children returns
        // Unit without loading anything.
        while (i < viewGroup.getChildCount()) {
            int next = i + 1;
            View child = viewGroup.getChildAt(i);
            // getChildAt gives null for an index outside the child range, and that case is turned
            // into an IndexOutOfBoundsException.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            TraceableWebView traceableWebView = null;
            if (child instanceof TraceableWebView) {
                traceableWebView = (TraceableWebView) child;
            }
            if (traceableWebView != null) {
                // The URL is rebuilt for each child from the environment's web base plus
                // /myaccount, so two matching children both get the same URL and headers.
                traceableWebView.loadUrl(AppEnvironment.webUrl().concat("/myaccount"), RequestHeaders.buildRequestHeaders(this.darkMode));
            }
            i = next;
        }
        return Unit.INSTANCE;
    }
}
