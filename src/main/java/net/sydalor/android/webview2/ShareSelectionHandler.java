/*
 * Implements a Kotlin Function1 that takes the selected-text result for a share action. It casts
 * the result to String, and if the text is not blank it passes it to the web view's
 * onShareSelectedText listener when one is set. It then finishes the action mode whether or not
 * anything was shared, and returns Unit. Both variant branches run the same steps, so variant does
 * not change the behaviour.
 */
package net.sydalor.android.webview2;

import android.view.ActionMode;

import com.torvalix.app.core.designsystem.components.views.webview.TraceableWebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

public final class ShareSelectionHandler implements Function1 {
    public final ActionMode mode;
    public final int variant;
    public final TraceableWebView webView;

    public ShareSelectionHandler(TraceableWebView traceableWebView, ActionMode actionMode, int variant) {
        this.variant = variant;
        this.webView = traceableWebView;
        this.mode = actionMode;
    }

    @Override
    public final Object invoke(Object result) {
        int i = this.variant;
        Object target = this.webView;
        ActionMode actionMode = this.mode;
        // A non-String result throws ClassCastException, and a null one fails the not-null check
        // below.
        String selectedText = (String) result;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(selectedText, "selected");
                // isBlank is true for empty or whitespace-only text, so such a selection reaches
                // no listener.
                if (!StringsKt.isBlank(selectedText)) {
                    Function1 onShareSelectedText = ((TraceableWebView) target).getOnShareSelectedText();
                    if (onShareSelectedText != null) {
                        onShareSelectedText.invoke(selectedText);
                    }
                }
                // Finishing here closes the selection menu once the share has been handled or
                // skipped.
                actionMode.finish();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(selectedText, "selected");
                if (!StringsKt.isBlank(selectedText)) {
                    Function1 onShareSelectedText2 = ((TraceableWebView) target).getOnShareSelectedText();
                    if (onShareSelectedText2 != null) {
                        onShareSelectedText2.invoke(selectedText);
                    }
                }
                actionMode.finish();
                return Unit.INSTANCE;
        }
    }
}
