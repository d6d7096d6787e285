package com.garrotor.capi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Represents a channel of items. It provides access to zero or more
 * {@link ContentItem}s, which can be accessed with {@link #getItemAt(int)}.
 */
public class Channel {
	private List<ContentItem> items = new ArrayList<ContentItem>();
	private int apiStatus;

	/**
	 * Expects the parser on the channel start tag and leaves it on the matching end tag. Known
	 * header tags are skipped, each item is parsed in turn, and unknown tags are logged and
	 * skipped.
	 */
	void parse(XmlPullParser xpp) throws XmlPullParserException, IOException {
		xpp.require(XmlPullParser.START_TAG, null, "channel");
		int eventType = xpp.nextTag();
		do {
			if (eventType == XmlPullParser.END_TAG
					&& xpp.getName().equals("channel")) {
				break;
			}
			if (eventType != XmlPullParser.END_TAG) {
				String name = xpp.getName();
				if ("title".equals(name)) {
					xpp.nextText();
				} else if ("link".equals(name)) {
					xpp.nextText();
				} else if ("description".equals(name)) {
					xpp.nextText();
				} else if ("item".equals(name)) {
					ContentItem item = new ContentItem();
					item.parse(xpp);
					items.add(item);
				} else if ("apistatus".equals(name)) {
					// A non-numeric apistatus throws NumberFormatException; without the tag the
					// status stays 0.
					apiStatus = Integer.parseInt(xpp.nextText());
					Logger.logDebug("Api status set to " + apiStatus);
				} else {
					Logger.logDebug("Ignoring chanel tag:" + xpp.getName());
					skipTag(xpp);
				}
			}
			eventType = xpp.nextTag();
		} while (true);
	}

	private void skipTag(XmlPullParser xpp) throws XmlPullParserException, IOException {
		int depth = 1;
		while (depth != 0) {
			int event = xpp.next();
			if (event == XmlPullParser.START_TAG) {
				depth++;
			} else if (event == XmlPullParser.END_TAG) {
				depth--;
			} else if (event == XmlPullParser.END_DOCUMENT) {
				throw new XmlPullParserException("Unexpected end of document");
			}
		}
	}

	/**
	 * Gets the number of items contained in this channel.
	 * 
	 * @return The number of items contained in this channel.
	 */
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Gets the {@link ContentItem} at the specified index.
	 * 
	 * @param i
	 *            The index of the {@link ContentItem} within the set of
	 *            {@link ContentItem}s contained within this channel.
	 * @return The {@link ContentItem} at the given index.
	 */
	public ContentItem getItemAt(int i) {
		return items.get(i);
	}
	
	/**
	 * Gets the list of items.
	 * @return The list of items.
	 */
	public List<ContentItem> getItems() {
		// Returns the live list, so changes by callers affect this channel.
		return items;
	}

	/**
	 * Gets the api status reported by the server.
	 */
	public int getApiStatus() {
		return apiStatus;
	}

}
