package net.sydalor.android.sectionviews;

/**
 * A link row of a section page (ClickAction case 12): its title, its URL (empty makes the tap do
 * nothing), the query type the opened article is fetched with, and the click handler, an
 * {@link net.sydalor.android.callbacks.ArticleCallback}.
 */
public final class LinkItem {
    public final Object id;
    public final Object url;
    public final Object queryType;
    public final Object clickHandler;

    public LinkItem(Object id, Object url, Object queryType, Object clickHandler) {
        this.id = id;
        this.url = url;
        this.queryType = queryType;
        this.clickHandler = clickHandler;
    }
}
