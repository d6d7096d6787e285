package com.ap.service.block.content.rating;

import com.ap.service.Parsers;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class parses a response from the content rating API.
 *
 */
public class RatingParser {

	/* api namespace */
	private static final String NS = "http://www.garrotor.com/content/rating";


	/**
	 * Parses the content rating from the content rating API response.
	 * 
	 * @param inputStream Xml response from the content rating API.
	 * 
	 * @return Transporter holding the parsed status, score and error.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	public static RateContentParserTransport parse(InputStream inputStream) throws XmlPullParserException, IOException {

		/* setup xml parser and namespace */
		XmlPullParser p = Parsers.getParser(inputStream);
		// Moves the parser onto the root element so the require check that follows sees the
		// RatingResponse start tag.
		p.nextTag();
		return parse(p);
	}


	/**
	 * Parse the current xml tree from the current XML parser.
	 * 
	 * @param p XML parser.
	 * @return Transporter holding the parsed status, score and error.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static RateContentParserTransport parse(XmlPullParser p) throws XmlPullParserException, IOException {

		// The root must be RatingResponse in the rating namespace, otherwise an
		// XmlPullParserException is thrown.
		p.require(XmlPullParser.START_TAG, NS, "RatingResponse");

		/* setup transporter to store parsed content rating */
		RateContentParserTransport transporter = new RateContentParserTransport();

		/* setup cursor to keep track of location within xml tree while parsing */
		String name;

		// Loops over the children of RatingResponse; it ends at the first end tag, which must be
		// the RatingResponse end tag.
		while (p.nextTag() == XmlPullParser.START_TAG) {

			/* tag name */
			name = p.getName();

			/* /RatingResponse/Status */
			if ("Status".equals(name)) {
				// nextText leaves the parser on the Status end tag, where the loop's nextTag
				// continues.
				transporter.setStatus(p.nextText());
			}

			/* /RatingResponse/Rating */
			else if ("Rating".equals(name)) {
				parseRating(p, transporter);
			}

			/* /RatingResponse/Error */
			else if ("Error".equals(name)) {
				transporter.setError(p.nextText());
			}

			/* unknown tag */
			else {
				// Skips an unknown tag only if it holds plain text; an unknown tag with child
				// elements makes nextText throw.
				p.nextText();
			}
		}

		p.require(XmlPullParser.END_TAG, NS, "RatingResponse");
		return transporter;

	}


	/**
	 * Parse the content rating.
	 * 
	 * @param p XML parser.
	 * @param transporter Transporter receiving the parsed score.
	 * @throws XmlPullParserException Error when parsing xml.
	 * @throws IOException Error reading the response.
	 */
	private static void parseRating(XmlPullParser p, RateContentParserTransport transporter) throws XmlPullParserException, IOException {

		p.require(XmlPullParser.START_TAG, NS, "Rating");

		/* setup cursor to keep in mind current location in xml structure */
		String name;

		// Only Score children are read; the last Score seen wins if there are several.
		while (p.nextTag() == XmlPullParser.START_TAG) {

			/* node name */
			name = p.getName();

			/* /RatingResponse/Rating/Score */
			if ("Score".equals(name)) {

				/* save parsed score */
				float rating = Float.parseFloat(p.getAttributeValue("", "value"));
				// A missing value attribute makes parseFloat throw, which aborts the whole parse.
				transporter.setScore(rating);

				// Moves to the end tag of Score, so Score must be empty or contain only
				// whitespace.
				p.nextTag();
			}
			else {
				p.nextText();
			}
		}

		p.require(XmlPullParser.END_TAG, NS, "Rating");
	}
}
