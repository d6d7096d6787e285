package net.sydalor.android.mappers;

import com.torvalix.app.core.common.model.article.Article;

import io.paperdb.Paper;
import storage.BookmarkStore;

/**
 * Whether a story's URL is among the stories saved on this device (the bookmarks book), and
 * keeping one there.
 */
public final class BookmarkCheck {
    public boolean isBookmarked(String url) {
        return url != null && BookmarkStore.isBookmarked(url);
    }

    /** Keeps article among the device's saved articles (the bookmarks book), under its URL. */
    public void insertArticle(Article article) {
        Paper.book("BookmarksBook").write(BookmarkStore.key(article.getUrl()), article);
    }
}
