package com.garrotor.capi;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*
 * Part of the content SDK's tasks (com.garrotor.capi; missing from the tree, written from its callers): reading the
 * content service's XML answers (status check, locales, channels).
 */
final class VerveXml {

    private VerveXml() {
    }

    /** Fails unless the service answered 200; returns a parser on the (maybe gzipped) body. */
    static XmlPullParser open(AbstractVerveTask<?> task, HttpResponse response) throws IOException, XmlPullParserException {
        int status = response.getStatusLine().getStatusCode();
        if (status != HttpStatus.SC_OK) {
            VerveUtils.finished(response);
            throw new IOException("Request failed with " + status);
        }
        InputStream stream = task.getStream(response);
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(stream, null);
        return parser;
    }

    static Locale readLocale(XmlPullParser parser) {
        String order = parser.getAttributeValue(null, "displayOrder");
        return new Locale(parser.getAttributeValue(null, "key"), parser.getAttributeValue(null, "name"),
                order == null ? 0 : Integer.parseInt(order), parser.getAttributeValue(null, "iconUrl"));
    }

    /** Reads every locale element below the current position. */
    static List<Locale> readLocales(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Locale> locales = new ArrayList<Locale>();
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.START_TAG && "locale".equals(parser.getName())) {
                locales.add(readLocale(parser));
            }
        }
        return locales;
    }

    /** Reads the channel of a content answer. */
    static Channel readChannel(XmlPullParser parser) throws XmlPullParserException, IOException {
        VerveUtils.skipToTag(parser, "channel");
        Channel channel = new Channel();
        channel.parse(parser);
        return channel;
    }
}
