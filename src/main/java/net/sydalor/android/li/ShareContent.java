package net.sydalor.android.li;

/** What a share sends besides the card's picture: the article's title and its link. */
public final class ShareContent {
    public final String title;
    public final String url;

    public ShareContent(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
