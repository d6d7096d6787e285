package net.sydalor.android.routing;

import java.util.List;

/**
 * A tracker that takes a page view: authors, item id, headline, publication date, tags and the
 * page's other fields, in this order.
 */
public interface PageViewTracker {
    public void onTrackEvent(List authors, String itemId, String headline, String publicationDate, List tags, String source, String role, String section, String pageType, String role2, String role3);
}
