/*
 * Turns a registration response XML stream into a Registration object or an error message string.
 * The public parse gets a pull parser from Parsers and scans top-level start tags, passing
 * registerresp to parseRegistrationResponse. That method reads attributes from the contentapi,
 * onlineads and apiauth children, takes the message from the errors block, and skips any other
 * subtree. It returns the Registration only when an API auth token was read; otherwise it returns
 * the error message, which stays empty when no errors block is present.
 */
package com.ap.service.registration;

import com.ap.model.Registration;
import com.ap.service.Parsers;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class RegistrationParser {

	private static final String NS = "http://www.garrotor.com/xsd/client/registration";

	private static final String REGISTER_RESP = "registerresp";

	private static final String CONTENT_API = "contentapi";

	private static final String BASE_URL = "baseurl";

	private static final String HIERPAGE = "hierpage";

	private static final String ONLINE_ADS = "onlineads";

	private static final String API_AUTH = "apiauth";

	private static final String ID = "id";

	private static final String TOKEN = "token";

	private static final String ERROR = "error";

	private static final String MESSAGE = "message";

	private static final String ERRORS = "errors";

	public static Object parse(InputStream inputStream)
			throws XmlPullParserException, IOException {
		XmlPullParser parser = Parsers.getParser(inputStream);
		return parse(parser);
	}
	
	private static Object parse(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		Object object = null;
		// The loop runs only while next() lands on a START_TAG, so the END_DOCUMENT or text after
		// registerresp ends it; with no registerresp element, null is returned.
		while (parser.next() == XmlPullParser.START_TAG) {
			String parentName = parser.getName();
				if (REGISTER_RESP.equals(parentName)) {
					object = parseRegistrationResponse(parser);
				}
		}
		return object;
	}

	private static Object parseRegistrationResponse(XmlPullParser parser)
			throws XmlPullParserException, IOException {
		// Throws XmlPullParserException unless the current event is the registerresp start tag in
		// NS.
		parser.require(XmlPullParser.START_TAG, NS, REGISTER_RESP);

		String errorMessage = "";
		Registration registration = new Registration();
		while (parser.nextTag() == XmlPullParser.START_TAG) {
			String name = parser.getName();
			if (CONTENT_API.equals(name)) {
				registration.setContentApiHost(
						parser.getAttributeValue("", BASE_URL));
				registration.setHierPage(
						parser.getAttributeValue("", HIERPAGE));

				// This expects contentapi to be an empty element: next() lands on its END_TAG, so
				// the loop's nextTag() reaches the next sibling or the closing registerresp.
				parser.next();
			} else if (ONLINE_ADS.equals(name)) {
				registration.setBannerAdBaseURL(
						parser.getAttributeValue("", BASE_URL));

				parser.next();
			} else if (API_AUTH.equals(name)) {
				registration.setApiAuthId(parser.getAttributeValue("", ID));
				registration.setApiAuthToken(
						parser.getAttributeValue("", TOKEN));

				parser.next();
			} else if (ERRORS.equals(name)) {
				// Moves into the first error child; parseError consumes it through its END_TAG,
				// and the nextTag() below then reaches the errors END_TAG.
				parser.nextTag();
				errorMessage = parseError(parser);
				
				parser.nextTag();
			} else {
				Parsers.skipSubTree(parser);
			}
		}

		// The loop leaves the parser on this closing tag, and require confirms it before the
		// result is chosen.
		parser.require(XmlPullParser.END_TAG, NS, REGISTER_RESP);
		
	// If the token is null it means the registration is unsuccessful, 
	//   so we're returning the error message instead of the registation object.

		return (registration.getApiAuthToken() == null) ? errorMessage : registration;
	}
	
	/**
	 * Expects the parser on an empty error start tag in NS and returns its message attribute, or
	 * null if the attribute is absent.
	 */
	private static String parseError(XmlPullParser parser) throws XmlPullParserException, IOException {

	    parser.require(XmlPullParser.START_TAG, NS, ERROR);
	    String message = null;
	    if (ERROR.equals(parser.getName())) {
	        message = parser.getAttributeValue("", MESSAGE);
	    }
	    // Because error must have no content, nextTag() goes straight to its END_TAG, which
	    // require then checks.
	    parser.nextTag();
	    parser.require(XmlPullParser.END_TAG, NS, ERROR);
	    return message;
	}
}
