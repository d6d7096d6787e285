package com.garrotor.capi;

import android.content.SharedPreferences;
import android.net.Uri;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;

/*
 * The content SDK's hierarchy request (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): the display
 * blocks of the locale, as an OPML outline tree from the registration's hierarchy page, kept in
 * the content model for an hour (or until the service reports a new hierarchy).
 */
class HierachyTask extends AbstractVerveTask<DisplayBlock> {

    private static final long MAX_AGE_MS = 60L * 60L * 1000L;

    private final HierarchyListener listener;
    private final String baseUrl;
    private final String hierachyPage;

    HierachyTask(HierarchyListener listener, String baseUrl, String hierachyPage) {
        this.listener = listener;
        this.baseUrl = baseUrl;
        this.hierachyPage = hierachyPage;
    }

    private static String key(Locale locale) {
        return "hierarchy-update-" + (locale == null ? "" : locale.getKey());
    }

    static void setLastUpdate(SharedPreferences preferences, Locale locale, long time) {
        preferences.edit().putLong(key(locale), time).commit();
    }

    @Override
    public DisplayBlock call() throws Exception {
        Locale locale = api.getLocale();
        long last = getPreferences().getLong(key(locale), -1);
        DisplayBlock cached = getContentModel().getContentHierachy(locale);
        if (cached != null && last > 0 && System.currentTimeMillis() - last < MAX_AGE_MS) {
            return cached;
        }
        String url = Uri.parse(baseUrl).buildUpon().appendEncodedPath(hierachyPage).build().toString();
        HttpResponse response = getRequestDisptacher().doGet(url, 0);
        DisplayBlock root;
        try {
            XmlPullParser parser = VerveXml.open(this, response);
            VerveUtils.skipToTag(parser, "outline");
            root = new DisplayBlock();
            root.parse(parser);
        } finally {
            VerveUtils.finished(response);
        }
        getContentModel().updateContentHierachy(locale, root);
        setLastUpdate(getPreferences(), locale, System.currentTimeMillis());
        return root;
    }

    @Override
    void finishedSuccessfully(DisplayBlock result) {
        listener.onHierarchyRecieved(result);
    }

    @Override
    void failed(Exception cause) {
        listener.onHierarchyFailed(VerveError.createFromException(cause));
    }
}
