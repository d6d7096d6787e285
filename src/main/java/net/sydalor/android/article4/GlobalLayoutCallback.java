/*
 * Reapplies the embed's aspect ratio after every global layout pass by handing the stored binding
 * to EmbedOrTopicItem.applyAspectRatio, so sizing follows the laid-out view.
 */
package net.sydalor.android.article4;

import android.view.ViewTreeObserver;

import net.sydalor.android.viewbinding.ArticleEmbedBinding;

public final class GlobalLayoutCallback implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ArticleEmbedBinding binding;

    public GlobalLayoutCallback(EmbedOrTopicItem embedOrTopicItem, ArticleEmbedBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        EmbedOrTopicItem.applyAspectRatio(this.binding);
    }
}
