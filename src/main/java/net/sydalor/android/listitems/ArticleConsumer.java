/*
 * Callback that receives an Article, such as the one ArticleClickListener builds on a tap.
 */
package net.sydalor.android.listitems;

import com.torvalix.app.core.common.model.article.Article;

public interface ArticleConsumer {
   void accept(Article article);
}
