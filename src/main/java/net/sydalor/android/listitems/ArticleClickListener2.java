/*
 * Callback that receives the Article a user clicked in a list.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.article.Article;

public interface ArticleClickListener2 {
    void onArticleClick(Article model);
}
