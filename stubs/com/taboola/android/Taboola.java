// Stand-in for the content-recommendation SDK (no registry serves it): initialisation and the
// classic (below-article) pages. It recommends nothing: the units it builds stay empty.
package com.taboola.android;

public final class Taboola {
    private static TBLPublisherInfo publisherInfo;

    private Taboola() {
    }

    public static void init(TBLPublisherInfo info) {
        publisherInfo = info;
    }

    public static TBLPublisherInfo getPublisherInfo() {
        return publisherInfo;
    }

    public static TBLClassicPage getClassicPage(String pageUrl, String pageType) {
        return new TBLClassicPage(pageUrl, pageType);
    }
}
