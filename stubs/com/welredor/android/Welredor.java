// Stand-in for the audience SDK's entry point, which no registry serves. With no audience server
// here, it keeps the page views it is given on the device, in memory, in the order they came, and
// sends nothing anywhere.
package com.welredor.android;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Welredor {
    private final List<Page> pages = new ArrayList<>();

    /** Starts tracking a page view; the view lasts until the returned page is closed. */
    public synchronized Page trackPage(EventProperties properties, String title, Uri url, Uri referrer) {
        Page page = new Page(properties, title, url, referrer);
        pages.add(page);
        return page;
    }

    /**
     * The audience cohorts the SDK has matched this device to. Cohorts come from the audience
     * server, which is not here, so none are ever matched.
     */
    public List<String> getCurrentCohorts() {
        return Collections.emptyList();
    }

    /** The page views tracked so far, oldest first. */
    public synchronized List<Page> pages() {
        return Collections.unmodifiableList(new ArrayList<>(pages));
    }

    /** One tracked page view. */
    public static final class Page {
        public final EventProperties properties;
        public final String title;
        public final Uri url;
        public final Uri referrer;
        private boolean closed;

        Page(EventProperties properties, String title, Uri url, Uri referrer) {
            this.properties = properties;
            this.title = title;
            this.url = url;
            this.referrer = referrer;
        }

        public synchronized void close() {
            closed = true;
        }

        public synchronized boolean isClosed() {
            return closed;
        }
    }
}
