package net.sydalor.android.mappers;

import storage.BookmarkStore;

/**
 * Whether a story's URL is among the stories saved on this device (the bookmarks book).
 */
public final class BookmarkCheck {
    public boolean isBookmarked(String url) {
        return url != null && BookmarkStore.isBookmarked(url);
    }
}
