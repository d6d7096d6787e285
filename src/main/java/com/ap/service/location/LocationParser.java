/*
 * Turns XML location responses read from an input stream into a Location model, or pulls out an
 * error message. Each public entry point gets a parser from Parsers and moves to the root tag. It
 * then descends from the root response element to the query element to the postal_code element,
 * whose attributes fill the Location. Postal responses use one namespace and lat/long responses
 * another, so parsePostalCode takes the namespace as a parameter and serves both paths. Every
 * level calls require on entry and exit, so an unexpected tag or namespace throws
 * XmlPullParserException.
 */
package com.ap.service.location;

import com.ap.model.Location;
import com.ap.service.Logger;
import com.ap.service.Parsers;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocationParser {

    /**
     * Elements are namespace-qualified: postal replies use NS and lat/long replies use
     * QUERY_LOC_NS. The postal_code attributes are read with no namespace.
     */
    private static final String NS = "http://www.garrotor.com/content/querypostal";
    private static final String QUERY_LOC_NS = "http://www.garrotor.com/content/queryloc";
    private static final String STATUS = "Status";
    private static final String QUERY_POSTAL_RESPONSE = "QueryPostalResponse";
    private static final String QUERY_LOCATION_RESPONSE = "QueryLocationResponse";
    private static final String POSTAL_QUERY = "PostalQuery";
    private static final String LOCATION_QUERY = "LocationQuery";
    private static final String ERROR = "Error";
    private static final String POSTAL_CODE = "postal_code";
    private static final String CITY = "city";
    private static final String STATE = "state";
    private static final String STATE_ABBR = "state_abbr";
    private static final String LOCALE_KEY = "locale_key";

    private static final Logger logger = new Logger(LocationParser.class);

    public static Location parseLatLongLocation(InputStream in)
            throws XmlPullParserException, IOException {
        XmlPullParser parser = Parsers.getParser(in);
        // nextTag skips leading whitespace to reach the root start tag, which the private overload
        // then checks with require.
        parser.nextTag();
        return parseLatLongLocation(parser);
    }

    private static Location parseLatLongLocation(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, QUERY_LOC_NS,
                QUERY_LOCATION_RESPONSE);
        Location result = null;

        // The loop ends when nextTag returns an END_TAG, which should be the root's own end tag
        // that the following require checks. If several LocationQuery children appear, the last
        // one wins; with none, null is returned.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, QUERY_LOC_NS, null);
            String name = parser.getName();

            if (LOCATION_QUERY.equals(name))
            {
                result = parseLocationQuery(parser);
            } else if (STATUS.equals(name))
            {
                // The status text is read and ignored
                parser.nextText();
            }
        }

        parser.require(XmlPullParser.END_TAG, QUERY_LOC_NS,
                QUERY_LOCATION_RESPONSE);

        return result;
    }

    private static Location parseLocationQuery(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, QUERY_LOC_NS,
                LOCATION_QUERY);

        Location result = null;

        // Only postal_code children are parsed, so a LocationQuery without one yields null.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, QUERY_LOC_NS, null);
            String name = parser.getName();

            if (POSTAL_CODE.equals(name)) {
                result = parsePostalCode(parser, QUERY_LOC_NS);
            }
        }

        parser.require(XmlPullParser.END_TAG, QUERY_LOC_NS, LOCATION_QUERY);

        return result;

    }

    public static Location parsePostalLocation(InputStream in)
            throws XmlPullParserException, IOException {
        XmlPullParser parser = Parsers.getParser(in);
        parser.nextTag();
        return parsePostalLocation(parser);
    }

    private static Location parsePostalLocation(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        parser.require(XmlPullParser.START_TAG, NS,
                QUERY_POSTAL_RESPONSE);
        Location result = null;

        // Same walk as the lat/long root but in the postal namespace; the last PostalQuery found
        // sets the result.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, NS, null);
            String name = parser.getName();

            if (POSTAL_QUERY.equals(name))
            {
                result = parsePostalQuery(parser);
            } else if (STATUS.equals(name))
            {
                // The status text is read and ignored
                parser.nextText();
            }
        }

        parser.require(XmlPullParser.END_TAG, NS,
                QUERY_POSTAL_RESPONSE);

       return result;
    }


    private static Location parsePostalQuery(final XmlPullParser parser)
            throws XmlPullParserException, IOException
    {

        parser.require(XmlPullParser.START_TAG, NS,
                POSTAL_QUERY);

        Location result = null;

        // With several postal_code children, each builds a new Location and the last replaces the
        // earlier ones.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, NS, null);
            String name = parser.getName();

            if (POSTAL_CODE.equals(name)) {
                result = parsePostalCode(parser, NS);
            }
        }

        parser.require(XmlPullParser.END_TAG, NS, POSTAL_QUERY);

        return result;
    }

    /**
     * NS_ lets both the postal and the lat/long paths share this element reader.
     */
    private static Location parsePostalCode(final XmlPullParser parser, String NS_)
            throws XmlPullParserException, IOException
    {

        parser.require(XmlPullParser.START_TAG, NS_, POSTAL_CODE);

        Location result = new Location();

        // An attribute that is absent comes back as null and is stored as null in the Location.
        result.setPostalCode(parser.getAttributeValue("", POSTAL_CODE));
        result.setCity(parser.getAttributeValue("", CITY));
        result.setState(parser.getAttributeValue("", STATE));
        result.setStateAbbreviation(parser.getAttributeValue("", STATE_ABBR));
        result.setLocaleKey(parser.getAttributeValue("", LOCALE_KEY));


        // The next event must be this element's end tag, so postal_code has to be empty. Text,
        // even whitespace, or a child element makes the require below throw.
        parser.next();

        parser.require(XmlPullParser.END_TAG, NS_, POSTAL_CODE);

        return result;
    }

    public static String parseError(InputStream in) throws XmlPullParserException, IOException {
        // Parse the first level of the response
        XmlPullParser parser = Parsers.getParser(in);
        parser.nextTag();

        parser.require(XmlPullParser.START_TAG, NS,
                QUERY_POSTAL_RESPONSE);
        String result = null;

        // Stops at the first Error child and returns its text without checking the root end tag.
        // If there is no Error child, null is returned.
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, NS, null);
            String name = parser.getName();

            if (ERROR.equals(name))
            {
                parser.require(XmlPullParser.START_TAG, NS, ERROR);
                result = parser.nextText();
                return result;
            }
            else
            {
                // Non-Error children are skipped with nextText, which throws if such a child holds
                // nested elements.
                parser.nextText();
            }
        }

        // After the loop the parser already sits on the root END_TAG that the require checks.
        parser.require(XmlPullParser.END_TAG, NS,
                QUERY_POSTAL_RESPONSE);

        return result;
    }
}
