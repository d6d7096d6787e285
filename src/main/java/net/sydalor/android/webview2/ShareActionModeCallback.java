/*
 * Provides two action-mode callbacks in one class, chosen by variant. Variant 0 wraps another
 * callback for a TraceableWebView and forwards everything except the share item. A click on that
 * item reads the page selection by script and passes it to a ShareSelectionHandler. Any other
 * variant serves a ScaledBodyTextView: it swaps the system share item for its own, and a click on
 * it trims the selected text and, if non-empty, passes it to a Function1 before finishing the
 * mode. The two object fields mean different things per variant and are cast in each branch, so
 * mismatched arguments fail with ClassCastException when a callback runs.
 */
package net.sydalor.android.webview2;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledBodyTextView;
import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class ShareActionModeCallback implements ActionMode.Callback {
    /**
     * 0 selects the web-view wrapper; every other value selects the text-view behaviour.
     */
    public final int variant;
    /**
     * For variant 0, the wrapped ActionMode.Callback; otherwise, the ScaledBodyTextView whose
     * selection is shared.
     */
    public final Object callbackOrView;
    /**
     * For variant 0, the TraceableWebView; otherwise, the Function1 that receives the trimmed
     * text.
     */
    public final Object viewOrListener;

    public ShareActionModeCallback(int variant, Object callbackOrView, Object viewOrListener) {
        this.variant = variant;
        this.callbackOrView = callbackOrView;
        this.viewOrListener = viewOrListener;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int i = this.variant;
        Object callbackOrView = this.callbackOrView;
        Object viewOrListener = this.viewOrListener;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(item, "item");
                TraceableWebView traceableWebView = (TraceableWebView) viewOrListener;
                if (!TraceableWebView.isShareMenuItem(traceableWebView, item)) {
                    return ((ActionMode.Callback) callbackOrView).onActionItemClicked(mode, item);
                }
                // ShareSelectionHandler's two variants behave identically, so passing 1 here
                // rather than 0 changes nothing.
                ShareSelectionHandler handler = new ShareSelectionHandler(traceableWebView, mode, 1);
                // Reads the current text selection from the page and passes it to the handler
                traceableWebView.evaluateJavascript("(function() {\n    try {\n        var sel = window.getSelection ? window.getSelection().toString() : \"\";\n        if (sel && sel.trim().length > 0) return sel;\n        if (document.getSelection) {\n            sel = document.getSelection().toString();\n            if (sel && sel.trim().length > 0) return sel;\n        }\n        return \"\";\n    } catch (e) { return \"\"; }\n})();",
                        new SelectedTextCallback(handler));
                // Returns before the script result arrives; the handler finishes the mode later.
                return true;
            default:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(item, "item");
                // Only the custom share item added in onCreateActionMode is handled here
                if (item.getItemId() != 219540062) {
                    return false;
                }
                ScaledBodyTextView scaledBodyTextView = (ScaledBodyTextView) callbackOrView;
                int selectionStart = scaledBodyTextView.getSelectionStart();
                int selectionEnd = scaledBodyTextView.getSelectionEnd();
                // -1 means the view has no selection, and equal ends mean an empty range; either
                // way the mode closes without calling the listener.
                if (selectionStart == -1 || selectionEnd == -1 || selectionStart == selectionEnd) {
                    mode.finish();
                    return true;
                }
                // min and max allow for a selection made backwards. For example, start 12 and end
                // 5 give subSequence(5, 12). Text made only of whitespace trims to empty and skips
                // the listener.
                String text = StringsKt.trim(scaledBodyTextView.getText().subSequence(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd)).toString()).toString();
                if (text.length() > 0) {
                    ((Function1) viewOrListener).invoke(text);
                }
                // The mode closes whether or not text was passed on.
                mode.finish();
                return true;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        int i = this.variant;
        Object callbackOrView = this.callbackOrView;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                return ((ActionMode.Callback) callbackOrView).onCreateActionMode(mode, menu);
            default:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                // Removes the system share item so that only the custom one below appears.
                menu.removeItem(android.R.id.shareText);
                // The item uses id 219540062, which onActionItemClicked checks, and order 100;
                // show-as-action 2 is SHOW_AS_ACTION_ALWAYS.
                menu.add(0, 219540062, 100, R.string.share).setShowAsAction(2);
                return true;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        int i = this.variant;
        Object callbackOrView = this.callbackOrView;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "mode");
                ((ActionMode.Callback) callbackOrView).onDestroyActionMode(mode);
                return;
            default:
                Intrinsics.checkNotNullParameter(mode, "mode");
                // The text-view variant holds nothing to release when the mode ends.
                return;
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        int i = this.variant;
        Object callbackOrView = this.callbackOrView;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                return ((ActionMode.Callback) callbackOrView).onPrepareActionMode(mode, menu);
            default:
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(menu, "menu");
                // False reports that the menu set up at creation is left unchanged.
                return false;
        }
    }
}
