/*
 * Pulls the short URL out of an XML reply nested as bitly, results, nodeKeyVal, shortUrl. Each
 * level walks its child start tags, descends into the one expected element and skips the others
 * with Parsers.skipSubTree. Each level also checks its own start and end tags with require, so a
 * reply of another shape throws XmlPullParserException. A missing element at any level yields
 * null, and where an element repeats, the last one read wins.
 */
package com.ap.service.bitly;

import com.ap.service.Parsers;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BitlyParser {

	public static String parse(InputStream in) throws XmlPullParserException,
			IOException {
		XmlPullParser parser = Parsers.getParser(in);
		// Moves from the document start to the root element, which the private parse then requires
		// to be bitly.
		parser.nextTag();

		return parse(parser);
	}

	private static String parse(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		parser.require(XmlPullParser.START_TAG, null, "bitly");

		String shortUrl = parseBitly(parser);

		parser.require(XmlPullParser.END_TAG, null, "bitly");

		return shortUrl;
	}

	private static String parseBitly(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		String shortUrl = null;

		// The loop stops at the first tag that is not a start tag, which the caller then requires
		// to be the closing bitly tag.
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();

			if ("results".equals(name)) {
				shortUrl = parseResults(parser);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		return shortUrl;
	}

	private static String parseResults(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		String shortUrl = null;

		parser.require(XmlPullParser.START_TAG, null, "results");

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();

			if ("nodeKeyVal".equals(name)) {
				shortUrl = parseNodeKeyVal(parser);
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, null, "results");

		return shortUrl;
	}

	private static String parseNodeKeyVal(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		String shortUrl = null;

		parser.require(XmlPullParser.START_TAG, null, "nodeKeyVal");

		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();

			if ("shortUrl".equals(name)) {
				// nextText leaves the parser on the shortUrl end tag, so the next nextTag reaches
				// a sibling or the closing nodeKeyVal.
				shortUrl = parser.nextText();
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		parser.require(XmlPullParser.END_TAG, null, "nodeKeyVal");

		return shortUrl;
	}
}
