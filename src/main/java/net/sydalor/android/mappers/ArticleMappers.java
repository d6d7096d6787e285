package net.sydalor.android.mappers;

import com.torvalix.app.core.common.model.article.Article;

import net.sydalor.android.analytics2.CallbackFactory;
import net.sydalor.android.content.NewsItemData;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArticleMappers {
    /**
     * A single shared callback factory, created with argument 18, serves every mapped article.
     */
    public static final CallbackFactory mapper = new CallbackFactory(18);

    public static final Article toArticle(NewsItemData newsItemData) {
        Intrinsics.checkNotNullParameter(newsItemData, "<this>");
        String headline = newsItemData.headline;
        String url = newsItemData.url;
        // The description is empty and the numeric field is 0; 128 and null are passed alongside
        // them in the same call.
        return new Article(headline, url, "", newsItemData.apImage, newsItemData.graphqlQueryType, mapper.create(url), newsItemData.publishedTime, 0L, 128, null);
    }
}
