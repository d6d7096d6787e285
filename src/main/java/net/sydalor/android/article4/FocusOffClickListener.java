package net.sydalor.android.article4;

import android.view.View;

import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;

/**
 * Click listener that makes the article text view no longer focusable in touch mode (the other
 * half of FocusOnLongClickListener: a plain tap ends the text selection a long click allowed).
 */
public final class FocusOffClickListener implements View.OnClickListener {
    public final ArticleHtmlStringBinding receiver;

    public FocusOffClickListener(ArticleHtmlStringBinding articleHtmlStringBinding) {
        this.receiver = articleHtmlStringBinding;
    }

    @Override
    public final void onClick(View view) {
				receiver.articleHtml.setFocusableInTouchMode(false);
				return;
    }
}
