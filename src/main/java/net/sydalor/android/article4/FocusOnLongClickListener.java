/*
 * On a long press of the article text view, turns on focusable-in-touch-mode and returns false, so
 * the long click is not consumed and the view's default handling still runs.
 */
package net.sydalor.android.article4;

import android.view.View;

import net.sydalor.android.viewbinding.ArticleHtmlStringBinding;

public final class FocusOnLongClickListener implements View.OnLongClickListener {
    public final ArticleHtmlStringBinding binding;

    public FocusOnLongClickListener(ArticleHtmlStringBinding articleHtmlStringBinding) {
        this.binding = articleHtmlStringBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.binding.articleHtml.setFocusableInTouchMode(true);
        return false;
    }
}
