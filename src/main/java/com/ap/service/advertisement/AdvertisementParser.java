/*
 * Turns an advertisement XML response into an Advertisement using a pull parser. parse checks that
 * the first element is ad and hands off to parseAdvertisement, which walks its children and
 * dispatches each known one to a helper that fills in media, tracking, copy, click-through or
 * raw-response fields. Each helper begins by requiring its own start tag and ends by requiring its
 * own end tag. That leaves the parser on the end tag, so the caller's next nextTag moves to the
 * following sibling.
 */
package com.ap.service.advertisement;

import android.util.Log;

import com.ap.model.Advertisement;
import com.ap.service.Parsers;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

 /**
  * Has only static members and is visible only within its package; tag names are matched
  * case-sensitively with equals.
  */
 final class AdvertisementParser {
	 
	
	private static final String RESPONSE = "response";
	private static final String RAW_RESPONSE = "rawResponse";
	private static final String USE_RAW_RESPONSE = "useRawResponse";
	private static final String URL = "url";
	private static final String CLICKTHROUGH = "clickthrough";
	private static final String LEADIN = "leadin";
	private static final String COPY = "copy";
	private static final String TRACKING_IMAGE_URL = "tracking_image_url";
	private static final String TRACKING = "tracking";
	private static final String IMAGE_ALT = "image_alt";
	private static final String IMAGE_URL = "image_url";
	private static final String MEDIA = "media";
	private static final String AD = "ad";
	
	/**
	 * Returns null, without reading past the first event, when the document does not begin with an
	 * ad start tag; XML and I/O errors propagate to the caller.
	 */
	public static Advertisement parse(InputStream stream) throws XmlPullParserException,
			IOException {
		
		XmlPullParser parser = Parsers.getParser(stream);
		Advertisement advertisement = null;
	
		int event = parser.next();

		if(event == XmlPullParser.START_TAG) {
			String tag = parser.getName();
			if(AdvertisementParser.AD.equals(tag)) {
				advertisement = AdvertisementParser.parseAdvertisement(parser);
			} else {
				// This XML is not a valid advertisement response.
				Log.e("AdvertisementParser#parse", "This response is not a valid advertisement response.");
			}
		}
			
		return advertisement;
	}
	
	private static Advertisement parseAdvertisement(XmlPullParser parser) throws XmlPullParserException, IOException {

		parser.require(XmlPullParser.START_TAG, null, AdvertisementParser.AD);
		
		Advertisement advertisement = new Advertisement();
		
		// Loops until nextTag reports an end tag, which the require below insists is the closing
		// ad; unrecognised children are only logged.
		while(parser.nextTag() == XmlPullParser.START_TAG) {
			String tag = parser.getName();
			
			// Attempt to parse each of the expected elements of an advertisement.
			if(AdvertisementParser.MEDIA.equals(tag)) {
				AdvertisementParser.parseMedia(parser, advertisement);
			} else if(AdvertisementParser.TRACKING.equals(tag)) {
				// Each single-child wrapper yields one string: tracking gives the tracking image
				// URL, copy gives the leadin text and clickthrough gives the URL.
				advertisement.setTrackingImageUrl(AdvertisementParser.parseTracking(parser));
			} else if(AdvertisementParser.COPY.equals(tag)) {
				advertisement.setLeadin(AdvertisementParser.parseCopy(parser));
			} else if(AdvertisementParser.CLICKTHROUGH.equals(tag)) {
				advertisement.setClickThroughUrl(AdvertisementParser.parseClickThrough(parser));
			} else if(AdvertisementParser.RAW_RESPONSE.equals(tag)) {
				AdvertisementParser.parseRawResponse(parser, advertisement);
			} else {
				Log.e("AdvertisementParser#parseAdvertisement", "Unexpected tag: " + tag);
			}
		}
		
		parser.require(XmlPullParser.END_TAG, null, AdvertisementParser.AD);
		
		return advertisement;
	}
	
	private static void parseRawResponse(XmlPullParser parser, Advertisement advertisement) throws XmlPullParserException, IOException {

		parser.require(XmlPullParser.START_TAG, null, AdvertisementParser.RAW_RESPONSE);
		
		// Children may come in any order; a repeated child overwrites the earlier value.
		while(parser.nextTag() == XmlPullParser.START_TAG) {
			String tag = parser.getName();
			
			if(AdvertisementParser.USE_RAW_RESPONSE.equals(tag)) {
				String useRawResponse = parser.nextText();
				// Only a case-insensitive "true" enables the raw response; "false", "yes" or an
				// empty element all set it to false.
				if("true".equalsIgnoreCase(useRawResponse)) {
					advertisement.setUseRawResponse(true);
				} else {
					advertisement.setUseRawResponse(false);
				}
			} else if(AdvertisementParser.RESPONSE.equals(tag)) {
				String rawResponse = parser.nextText();
				advertisement.setRawResponse(rawResponse);
			}
		}
		
		parser.require(XmlPullParser.END_TAG, null, AdvertisementParser.RAW_RESPONSE);
	}	
	
	private static String parseClickThrough(XmlPullParser parser) throws XmlPullParserException, IOException {
		
		parser.require(XmlPullParser.START_TAG, null, AdvertisementParser.CLICKTHROUGH);
		
		String url = null;
		//Move to the 'url' element.
		if (parser.nextTag() == XmlPullParser.START_TAG) {
			String tag = parser.getName();
			
			if(AdvertisementParser.URL.equals(tag)) {
				url = parser.nextText();
			} else {
				Log.e("AdvertisementParser#parseClickThrough", "Unexpected tag: " + tag);
			}
		}
		
		// nextText left the parser on the child's end tag, so this step must land on the closing
		// clickthrough; a second child element here makes require throw.
		parser.nextTag();
		parser.require(XmlPullParser.END_TAG, null, AdvertisementParser.CLICKTHROUGH);
		
		return url;
	}
	
	private static String parseCopy(XmlPullParser parser) throws XmlPullParserException, IOException {
		
		parser.require(XmlPullParser.START_TAG, null, AdvertisementParser.COPY);
		
		String leadin = null;
		//Move to the 'leadin' element.
		if (parser.nextTag() == XmlPullParser.START_TAG) {
			String tag = parser.getName();
			
			if(AdvertisementParser.LEADIN.equals(tag)) {
				leadin = parser.nextText();
			} else {
				Log.e("AdvertisementParser#parseCopy", "Unexpected tag: " + tag);
			}
		}
		
		// Moves from the leadin end tag to the closing copy tag checked below.
		parser.nextTag();
		parser.require(XmlPullParser.END_TAG, null, AdvertisementParser.COPY);
		
		return leadin;
	}
	
	private static String parseTracking(XmlPullParser parser) throws XmlPullParserException, IOException {
		
		parser.require(XmlPullParser.START_TAG, null, AdvertisementParser.TRACKING);
		
		String trackingImageUrl = null;
		//Move to the 'tracking_image_url' element.
		if (parser.nextTag() == XmlPullParser.START_TAG) {
			String tag = parser.getName();
			
			if(AdvertisementParser.TRACKING_IMAGE_URL.equals(tag)) {
				trackingImageUrl = parser.nextText();
			} else {
				Log.e("AdvertisementParser#parseTracking", "Unexpected tag: " + tag);
			}
		}
		
		parser.nextTag();
		parser.require(XmlPullParser.END_TAG, null, AdvertisementParser.TRACKING);
		
		return trackingImageUrl;
	}
	
	private static void parseMedia(XmlPullParser parser, Advertisement advertisement) throws XmlPullParserException, IOException {

		parser.require(XmlPullParser.START_TAG, null, AdvertisementParser.MEDIA);
		
		// image_url and image_alt may appear in either order; a repeat overwrites the earlier
		// value.
		while(parser.nextTag() == XmlPullParser.START_TAG) {
			String tag = parser.getName();
			
			if(AdvertisementParser.IMAGE_URL.equals(tag)) {
				String imageUrl = parser.nextText();
				advertisement.setImageUrl(imageUrl);
			} else if(AdvertisementParser.IMAGE_ALT.equals(tag)) {
				String imageAlt = parser.nextText();
				advertisement.setImageAlt(imageAlt);
			}
		}
		
		parser.require(XmlPullParser.END_TAG, null, AdvertisementParser.MEDIA);
	}
}
