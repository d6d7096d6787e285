/*
 * The span's behaviour depends on kind and on target being of the matching type: a LinkAnnotation,
 * a Pair whose second element is a click listener, or a ReadMoreTextView, and a mismatch fails at
 * the cast. Drawing is decided separately from clicking: kind 1 gets link colour and underline,
 * kind 2 gets the view's read-more colour, and every other kind falls back to the default
 * ClickableSpan look.
 */
package net.sydalor.android.textstyle;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torvalix.app.ui.article.bindable.ReadMoreTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

/**
 * Click span whose behaviour is chosen by kind: 0 notifies the link's listener, 1 forwards to the
 * View.OnClickListener in Pair.c, any other kind toggles a ReadMoreTextView.
 */
public final class ClickSpan extends ClickableSpan {
    public final int kind;
    public final Object target;

    public ClickSpan(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Shortcut for kind 0, the only kind whose target is a LinkAnnotation.
     */
    public ClickSpan(LinkAnnotation link) {
        this.kind = 0;
        this.target = link;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LinkAnnotation link = (LinkAnnotation) this.target;
                LinkInteractionListener listener = link.getLinkInteractionListener();
                // Without a listener the click is silently ignored.
                if (listener != null) {
                    listener.onClick(link);
                }
                return;
            case 1:
                // A null view throws here before the listener is reached.
                Intrinsics.checkNotNullParameter(view, "view");
                ((View.OnClickListener) ((Pair) this.target).getSecond()).onClick(view);
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                ReadMoreTextView readMoreTextView = (ReadMoreTextView) this.target;
                // The flag must flip before updateText, which re-renders from the new state.
                readMoreTextView.isExpanded = !readMoreTextView.isExpanded;
                readMoreTextView.updateText();
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // onClick treats every kind of 2 or more as a toggle, but only kind 2 gets the read-more
        // colour here; kind 3 toggles yet draws with the default style.
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(textPaint, "textPaint");
                textPaint.setColor(textPaint.linkColor);
                textPaint.setUnderlineText(true);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                textPaint.setColor(((ReadMoreTextView) this.target).readMoreColor);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }
}
