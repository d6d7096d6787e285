// Stand-in for the Parse.ly Android SDK (not served here): the page metadata sent with a pageview
// (authors, tags, title and publication time).
package net.sydalor.android.bridge;

import java.util.Calendar;
import java.util.List;

public class ParselyUrlItem {
    public final List authors;
    public final List tags;
    public final String title;
    public final Calendar pubDate;

    public ParselyUrlItem(List authors, List tags, String title, Calendar pubDate, int flags) {
        this.authors = authors;
        this.tags = tags;
        this.title = title;
        this.pubDate = pubDate;
    }
}
