package net.sydalor.android.mappers;

import com.torvalix.app.core.common.model.article.Article;

import net.sydalor.android.content.NewsItemData;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArticleMappers {
    /**
     * A single shared bookmark check serves every mapped article.
     */
    public static final BookmarkCheck mapper = new BookmarkCheck();

    public static final Article toArticle(NewsItemData newsItemData) {
        Intrinsics.checkNotNullParameter(newsItemData, "<this>");
        String headline = newsItemData.headline;
        String url = newsItemData.url;
        // The description is empty and the added time is 0.
        return new Article(headline, url, "", newsItemData.apImage, newsItemData.graphqlQueryType, mapper.isBookmarked(url), newsItemData.publishedTime, 0L);
    }
}
