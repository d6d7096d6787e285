package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.graphql.KitchenSinkData;

import net.sydalor.android.callbacks.ArticleCallback;

/**
 * A news story row's click state (ClickAction case 1): the story it shows and the handler that
 * tracks the tap and opens the story.
 */
public final class NewsItemHolder {
    public final KitchenSinkData data;
    public final ArticleCallback clickHandler;

    public NewsItemHolder(KitchenSinkData data, ArticleCallback clickHandler) {
        this.data = data;
        this.clickHandler = clickHandler;
    }
}
