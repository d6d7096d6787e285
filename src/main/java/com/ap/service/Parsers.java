package com.ap.service;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the XML parsers of the app.
 */
public final class Parsers {

	private Parsers() {
	}

	/** A parser over the stream, with namespace processing (the parsers check the elements' namespaces). */
	public static XmlPullParser getParser(InputStream inputStream) throws XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(inputStream, null);
		return parser;
	}

	/** Skips the element the parser is on, with all it holds; leaves the parser on its end tag. */
	public static void skipSubTree(XmlPullParser parser) throws XmlPullParserException, IOException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			return;
		}
		int depth = 1;
		while (depth > 0) {
			int type = parser.next();
			if (type == XmlPullParser.START_TAG) {
				depth++;
			} else if (type == XmlPullParser.END_TAG) {
				depth--;
			} else if (type == XmlPullParser.END_DOCUMENT) {
				return;
			}
		}
	}

	/** Whether a character of the text belongs in plain text: no control characters but space. */
	public static boolean shouldAddCharacter(char c) {
		return !Character.isISOControl(c) || c == ' ';
	}
}
