package com.garrotor.capi;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * The content SDK's helpers (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): value checks, moving an
 * XML parser to a tag, releasing a response.
 */
final class VerveUtils {

    private VerveUtils() {
    }

    static boolean isValid(String value) {
        return value != null && value.trim().length() > 0;
    }

    /** Moves the parser to the next start tag of the given name; fails at the end of the document. */
    static void skipToTag(XmlPullParser parser, String name) throws XmlPullParserException, IOException {
        int type = parser.getEventType();
        while (!(type == XmlPullParser.START_TAG && name.equals(parser.getName()))) {
            if (type == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("No " + name + " tag");
            }
            type = parser.next();
        }
    }

    /** Releases the connection of the response. */
    static void finished(HttpResponse response) {
        if (response == null) {
            return;
        }
        HttpEntity entity = response.getEntity();
        if (entity != null) {
            try {
                entity.consumeContent();
            } catch (IOException e) {
                Logger.logWarning("Cannot release the response: " + e);
            }
        }
    }

    static String getServiceUrl() {
        String url = System.getProperty("ap.service.url");
        return isValid(url) ? url : "http://127.0.0.1:8080/capi";
    }
}
