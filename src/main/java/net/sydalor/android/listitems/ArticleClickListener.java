/*
 * Turns a tap on a feature promo into an Article and hands it to the promo's contentType consumer.
 * Both modes copy the title, image and query type from the owning FeaturePromoItem and look up
 * bookmark state by the promo's url. They differ only in the link the Article carries.
 */
package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.core.common.model.article.Article;

import net.sydalor.android.mappers.ArticleMappers;

public final class ArticleClickListener implements View.OnClickListener {

    public final int mode;

    public final FeaturePromoItem owner;


    public ArticleClickListener(FeaturePromoItem featurePromoItem, int mode) {
        this.mode = mode;
        this.owner = featurePromoItem;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 links the Article to the promo's url. Any other value, not just 1, takes the
        // default branch and links to ctaUrl.
        switch (this.mode) {
            case 0: {
                FeaturePromoItem owner = this.owner;
                String url = owner.url;
                owner.contentType.accept(
                        new Article(
                                owner.title,
                                url,
                                "",
                                owner.image,
                                owner.queryType,
                                ArticleMappers.mapper.isBookmarked(url),
                                0L,
                                0L
                        )
                );
                return;
            }
            default: {
                FeaturePromoItem owner = this.owner;
                // The link here is ctaUrl, but the bookmark lookup below still uses owner.url, so
                // the bookmark state follows the promo page rather than the call-to-action target.
                owner.contentType.accept(
                        new Article(
                                owner.title,
                                owner.ctaUrl,
                                "",
                                owner.image,
                                owner.queryType,
                                ArticleMappers.mapper.isBookmarked(owner.url),
                                0L,
                                0L
                        )
                );
                return;
            }
        }
    }
}
