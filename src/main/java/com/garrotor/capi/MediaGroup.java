package com.garrotor.capi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A Media RSS "group" element: several renditions of one media item. The first rendition (or the
 * one marked isDefault) becomes the item; the others are its group items. Thumbnails and captions
 * of the group apply to the item.
 */
class MediaGroup {

    private MediaItem item;

    void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        List<MediaItem> items = new ArrayList<MediaItem>();
        MediaItem shared = new MediaItem();
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                break;
            }
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            if ("content".equals(parser.getName())) {
                boolean isDefault = "true".equals(parser.getAttributeValue(null, "isDefault"));
                MediaItem mi = new MediaItem();
                mi.parse(parser);
                if (isDefault) {
                    items.add(0, mi);
                } else {
                    items.add(mi);
                }
            } else {
                shared.readChild(parser);
            }
        }
        if (items.isEmpty()) {
            items.add(shared);
        }
        item = items.get(0);
        if (item.getThumbUrl() == null) {
            item.setThumbUrl(shared.getThumbUrl());
        }
        if (item.getCaption() == null) {
            item.setCaption(shared.getCaption());
        }
        if (item.getTitle() == null) {
            item.setTitle(shared.getTitle());
        }
        item.setGroupItems(new ArrayList<MediaItem>(items.subList(1, items.size())));
    }

    MediaItem getItem() {
        return item;
    }
}
