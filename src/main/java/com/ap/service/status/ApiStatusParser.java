/*
 * Reads an XML error response and returns the integer inside its apistatus element. It returns -1
 * if the root element closes before one is found, and handleStatus ignores negative values.
 */
package com.ap.service.status;

import com.ap.service.Parsers;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ApiStatusParser {
	private static final String API_STATUS = "apistatus";

	public static int parseUnsuccessfulResponse(InputStream is) throws XmlPullParserException, IOException {
		final XmlPullParser p = Parsers.getParser(is);
		int apiStatus = -1;

		// nextTag skips leading whitespace and lands on the root start tag, whose name is kept so
		// the loop knows where the document ends.
		int eventType = p.nextTag();
		final String element = p.getName();

		// Scan until the status element is found or the root element closes
		while (true) {
			if (eventType == XmlPullParser.START_TAG) {
				if (API_STATUS.equals(p.getName())) {
					// Text that is not a number makes parseInt throw NumberFormatException, which
					// this method does not catch.
					apiStatus = Integer.parseInt(p.nextText());
					break;
				}
			} else if (element.equals(p.getName())) {
				break;
			}
			eventType = p.next();
		}

		return apiStatus;
	}

}
