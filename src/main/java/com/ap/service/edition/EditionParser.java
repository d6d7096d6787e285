package com.ap.service.edition;

import com.ap.model.Edition;
import com.ap.service.Parsers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML parser for the list of necessary {@link Edition} objects from the backend
 */
final class EditionParser {

    /** Response XML namespace */
    private static final String NS = "http://www.garrotor.com/xsd/client/locale";
    /** Node name for the response tag */
    private static final String LOCALE_RESP = "localeresp";
    /** Node name for the error node */
    private static final String ERRORS = "errors";
    /** node name for a list of locals */
    private static final String LOCALES = "locales";
    /** node name for a single locale detail */
    private static final String LOCALE = "locale";
    /** attribute name for the locale name */
    private static final String NAME = "name";
    /** attribute name for the locale_key */
    private static final String LOCALE_KEY = "locale_key";
    /** attribute name for the icon_url */
    private static final String ICON_URL = "icon_url";
    /** attribute name for the display_order */
    private static final String DISPLAY_ORDER = "display_order";

    /** attribute name for the text description */
    private static final String DESCRIPTION = "description";

    /**
     * Returns a List<Edition> for localeresp, the description String for errors, or null if
     * neither tag appears. If both appear, the later one wins. Callers must cast by context.
     */
    public static Object parse(InputStream incrementalContent) throws XmlPullParserException, IOException {
        Object result = null;

        XmlPullParser parser = Parsers.getParser(incrementalContent);
        // Stops at the first event that is not a start tag.
        while (parser.next() == XmlPullParser.START_TAG) {
            String tag = parser.getName();
            if (LOCALE_RESP.equals(tag)) {
                result = parseResponse(parser);
            } else if (ERRORS.equals(tag)) {
                result = parser.getAttributeValue("", DESCRIPTION);
            }
        }

        return result;
    }

    // locale response parser
    private static List<Edition> parseResponse(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Edition> resultList = new ArrayList<Edition>();
        // Other children are skipped with a single nextTag, which works only if they are empty
        // elements.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if (LOCALES.equals(name)) {
                resultList = parseLocales(parser);
            } else {
                parser.nextTag();
            }
        }

        return resultList;
    }

    // locales parser
    private static List<Edition> parseLocales(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<Edition> resultList = new ArrayList<Edition>();
        Edition edition = null;
        // Each start tag appends one entry. A non-locale child appends the previous edition again,
        // or null if it comes first.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            if (LOCALE.equals(parser.getName())) {
                edition = parseLocale(parser);
            } else {
                parser.nextTag();
            }
            resultList.add(edition);
        }

        return resultList;
    }

    // single locale details parser
    private static Edition parseLocale(XmlPullParser parser) throws XmlPullParserException, IOException {
        Edition edition = new Edition();

        // The locale tag must be in the NS namespace, or require throws.
        parser.require(XmlPullParser.START_TAG, NS, LOCALE);

        edition.setName(parser.getAttributeValue("", NAME));
        edition.setKey(parser.getAttributeValue("", LOCALE_KEY));
        edition.setIconUrl(parser.getAttributeValue("", ICON_URL));
        // display_order must be present and an integer; otherwise NumberFormatException escapes to
        // the caller.
        edition.setDisplayOrder(Integer.parseInt(parser.getAttributeValue("", DISPLAY_ORDER)));

        // A locale must be an empty element; any child content fails the following require.
        parser.nextTag();
        parser.require(XmlPullParser.END_TAG, NS, LOCALE);

        return edition;
    }
}
