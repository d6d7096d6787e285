package net.sydalor.android.sectionmappers;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.section.SectionTopicV2;

import net.sydalor.android.mappers.ArticleMappers;

/** Turns a section menu entry that links to a story or a web page into the article it opens. */
public final class SectionMapper {
    private SectionMapper() {
    }

    /** The entry's link is the article's URL; no image and no times (Article's defaults). */
    public static Article toArticle(SectionTopicV2 section) {
        String url = section.getHref();
        return new Article(section.getTitle(), url, "", null, section.getGraphqlQueryType(), ArticleMappers.mapper.isBookmarked(url), 0L, 0L);
    }
}
