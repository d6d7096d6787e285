package com.garrotor.capi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A media item of a {@link ContentItem}: a Media RSS "content" element with its url, type, size,
 * thumbnail and caption. A media group keeps its alternative renditions as group items.
 */
public class MediaItem {

    static final String MRSS_NS = "http://search.yahoo.com/mrss/";

    private String url;
    private String mediaType;
    private int width;
    private int height;
    private String thumbUrl;
    private String caption;
    private String title;
    private List<MediaItem> groupItems = new ArrayList<MediaItem>(0);

    /**
     * Reads the "content" element the parser sits on, up to its end tag.
     */
    void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        url = parser.getAttributeValue(null, "url");
        mediaType = parser.getAttributeValue(null, "type");
        width = parseInt(parser.getAttributeValue(null, "width"));
        height = parseInt(parser.getAttributeValue(null, "height"));
        int depth = parser.getDepth();
        while (!(parser.next() == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                break;
            }
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            readChild(parser);
        }
    }

    /** Reads a child element of a content or group element (thumbnail, title, description). */
    boolean readChild(XmlPullParser parser) throws XmlPullParserException, IOException {
        String tag = parser.getName();
        if ("thumbnail".equals(tag)) {
            if (thumbUrl == null) {
                thumbUrl = parser.getAttributeValue(null, "url");
            }
            return false;
        } else if ("title".equals(tag)) {
            title = parser.nextText().trim();
            return true;
        } else if ("description".equals(tag) || "text".equals(tag)) {
            caption = parser.nextText().trim();
            return true;
        }
        return false;
    }

    private static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void setGroupItems(List<MediaItem> groupItems) {
        this.groupItems = groupItems;
    }

    /** The other renditions of this item when it comes from a media group. */
    public List<MediaItem> getGroupItems() {
        return groupItems;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /** The thumbnail of the item (its url), or null when it has none. */
    public String getThumbImage() {
        return thumbUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
