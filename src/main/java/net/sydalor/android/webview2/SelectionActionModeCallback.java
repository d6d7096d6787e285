/*
 * Wraps another action-mode callback as a Callback2, so a WebView's text-selection menu keeps its
 * usual behaviour apart from the share item. Every method forwards to the wrapped callback, cast
 * to ActionMode.Callback2, except a click on the item TraceableWebView recognises as share. For
 * that click a script runs in the page to read the selection. A SelectedTextCallback wrapping a
 * variant-0 ShareSelectionHandler takes the result, which sends non-blank text to the view's share
 * listener and finishes the mode.
 */
package net.sydalor.android.webview2;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionActionModeCallback extends ActionMode.Callback2 {

    /**
     * Must really be a Callback2 instance, because each forwarding call casts it and throws
     * ClassCastException otherwise.
     */
    public final ActionMode.Callback wrappedCallback;

    public final TraceableWebView webView;

    public SelectionActionModeCallback(ActionMode.Callback wrappedCallback, TraceableWebView webView) {
        this.wrappedCallback = wrappedCallback;
        this.webView = webView;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(item, "item");
        TraceableWebView traceableWebView = this.webView;
        // Any item other than share is passed through to the wrapped callback unchanged.
        if (!TraceableWebView.isShareMenuItem(traceableWebView, item)) {
            return ((ActionMode.Callback2) this.wrappedCallback).onActionItemClicked(mode, item);
        }
        // The handler keeps the mode so it can finish it once the selected text arrives.
        ShareSelectionHandler handler = new ShareSelectionHandler(traceableWebView, mode, 0);
        // Reads the current text selection from the page and passes it to the handler
        traceableWebView.evaluateJavascript("(function() {\n    try {\n        var sel = window.getSelection ? window.getSelection().toString() : \"\";\n        if (sel && sel.trim().length > 0) return sel;\n        if (document.getSelection) {\n            sel = document.getSelection().toString();\n            if (sel && sel.trim().length > 0) return sel;\n        }\n        return \"\";\n    } catch (e) { return \"\"; }\n})();",
                new SelectedTextCallback(handler));
        // Returns true at once, before the script result exists; the mode stays open until the
        // handler finishes it.
        return true;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return ((ActionMode.Callback2) this.wrappedCallback).onCreateActionMode(mode, menu);
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        ((ActionMode.Callback2) this.wrappedCallback).onDestroyActionMode(mode);
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        ((ActionMode.Callback2) this.wrappedCallback).onGetContentRect(mode, view, outRect);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(menu, "menu");
        return ((ActionMode.Callback2) this.wrappedCallback).onPrepareActionMode(mode, menu);
    }
}
