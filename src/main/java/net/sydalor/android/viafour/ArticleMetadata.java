package net.sydalor.android.viafour;

import java.io.Serializable;
import java.net.URL;

/**
 * The article a comments screen belongs to: its address and title, sent with the comments
 * analytics. Serializable because screens pass it in their arguments and saved state.
 */
public class ArticleMetadata implements Serializable {
    public final URL url;
    public final String title;
    /** Shown on the new-comment screen: the article's summary and image (its fallback if none). */
    public String description;
    public Object imageUrl, fallbackImageUrl;

    public ArticleMetadata(URL url, String title) {
        this.url = url;
        this.title = title;
    }
}
