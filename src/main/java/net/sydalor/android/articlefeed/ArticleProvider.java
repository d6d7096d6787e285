/*
 * Zero-argument callback whose kind picks one of three results from an ArticleFragment: firing its
 * ad action, building its parameters, or giving the current article's url.
 */
package net.sydalor.android.articlefeed;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.ui.article.presentation.ArticleFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import net.sydalor.android.util.CollectionUtils;

public final class ArticleProvider implements Function0 {
    public final int kind;
    public final ArticleFragment fragment;

    public ArticleProvider(ArticleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Runs onAdAction with a null argument and returns Unit.
                this.fragment.onAdAction.invoke(null);
                return Unit.INSTANCE;
            case 1:
                return ArticleFragment.createParameters(this.fragment);
            default:
                // With no current article, or an article without a url,
                // CollectionUtils.nullToEmpty receives null.
                Article article = this.fragment.getArticle();
                return CollectionUtils.nullToEmpty(article != null ? article.getUrl() : null);
        }
    }
}
