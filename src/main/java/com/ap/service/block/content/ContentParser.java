/*
 * Parses an RSS-style XML feed from a stream into a ContentTransport, with one Content per item
 * element. Control runs top-down: the public parse moves onto the root, the private parse walks
 * the root's children, parseChannel records the api status and items, and parseBlock fills each
 * Content from its children, handing media groups, images, videos and sources to helpers before
 * adding it to the transport. Each method starts with the parser on its element's start tag and
 * must leave it on the matching end tag, which the require calls check. The Context is used only
 * when sizing video thumbnails.
 */
package com.ap.service.block.content;

import android.content.Context;

import com.ap.Settings;
import com.ap.model.Content;
import com.ap.model.Media;
import com.ap.service.Logger;
import com.ap.service.Parsers;
import com.ap.utils.Dates;
import com.ap.utils.Numbers;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parse content transport from raw input stream.
 */
class ContentParser {
    private static final com.ap.service.Logger logger = new com.ap.service.Logger(ContentParser.class);
    
    // Public static
    public static String CONTENT_NS = "http://purl.org/rss/1.0/modules/content/";
    /**
     * Namespace values that require checks against for media group and content elements; the
     * namespace fields below do the same for their own elements, while IMAGE_JPEG and IMAGE_PNG
     * are compared with the type attribute of content elements.
     */
    public static String MEDIA_NS = "http://search.yahoo.com/mrss/";
    public static String VLOC_NS = "http://rss.garrotor.com/location/";
    public static String VCONTENTSRC_NS = "http://rss.garrotor.com/content/source/";
    public static String VCR_NS = "http://rss.garrotor.com/content/rating/";
    public static String DC_NS = "http://purl.org/dc/elements/1.1/";
    public static String VPM_NS = "http://rss.garrotor.com/content/metadata/";
    public static String VREG_NS = "http://rss.garrotor.com/client/status";
    public static String IMAGE_JPEG = "image/jpeg";
    public static String IMAGE_PNG = "image/png";

    // Private static
    private static String VIDEO_3GPP = "video/3gpp";
    private static String VIDEO_M4V = "video/mp4";
    private static String RSS = "rss";
    private static String CHANNEL = "channel";
    private static String API_STATUS = "apistatus";
    private static String ITEM = "item";
    private static String TITLE = "title";
    private static String LINK = "link";
    private static String PUB_DATE = "pubDate";
    private static String AUTHOR = "author";
    private static String GUID = "guid";
    private static String EXTERNAL_ID = "externalId";
    private static String CREATOR = "creator";
    private static String DATE = "date";
    private static String ENCODED = "encoded";
    private static String CONTENT = "content";
    private static String GROUP = "group";
    private static String DESCRIPTION = "description";
    private static String TYPE = "type";
    private static String PARTNER_MODULE_ID = "partnerModuleId";
    private static String AD_CATEGORY_ID = "adCategoryId";
    private static String DISPLAY_BLOCK_ID = "displayBlockId";
    private static String DISPLAY_ORDER = "displayOrder";
    private static String SOURCE = "source";
    private static String RATING = "rating";
    private static String RATING_COUNT = "ratingCount";
    private static String URL = "url";
    private static String WIDTH = "width";
    private static String HEIGHT = "height";
    private static String TEXT = "text";
    private static String HTTP = "http://";
    private static String HTTPS = "https://";
    private static String THUMBNAIL = "thumbnail";
    private static String NAME = "name";
    private static String IMAGE_URL = "imageUrl";
    private static String SITE_URL = "siteUrl";

    /**
     * Parse xml content input stream.
     */
    public static ContentTransport parse(Context context, InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser parser = Parsers.getParser(in);
        // Moves to the first start tag, which the private parse then requires to be rss.
        parser.nextTag();
        return parse(context, parser);
    }

    /**
     * Walks the children of the rss root and returns the transport built from its channel; with no
     * channel it returns null, and with several, the last one wins because each replaces
     * transport.
     */
    private static ContentTransport parse(Context context, XmlPullParser parser) throws XmlPullParserException, IOException {
        ContentTransport transport = null;
        parser.require(XmlPullParser.START_TAG, null, RSS);
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, null, null);
            final String name = parser.getName();
            
            if (CHANNEL.equals(name)) {
                transport = parseChannel(context, parser);
            } else {
                // Other children are read as text and discarded; nextText leaves the parser on
                // their end tag, so the loop's nextTag moves on to the next sibling.
                parser.nextText();
            }
        }
        // The loop stops when nextTag returns an end tag, which must be the root's own.
        parser.require(XmlPullParser.END_TAG, null, RSS);
        return transport;
    }

    /**
     * Builds a fresh transport, stores the apistatus value as an int and appends one Content per
     * item through parseBlock.
     */
    private static ContentTransport parseChannel(Context context, XmlPullParser parser) throws XmlPullParserException, IOException {
        ContentTransport transport = new ContentTransport();
        parser.require(XmlPullParser.START_TAG, null, CHANNEL);
        
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, null, null);
            final String name = parser.getName();
            
            if (API_STATUS.equals(name)) {
                // The branch matches on local name only; this require also insists on the status
                // namespace, so an apistatus in another namespace throws.
                parser.require(XmlPullParser.START_TAG, VREG_NS, API_STATUS);
                transport.setApiStatus(Numbers.fastParseInt(parser.nextText()));
                parser.require(XmlPullParser.END_TAG, VREG_NS, API_STATUS);
            } else if (ITEM.equals(name)) {
                parseBlock(context, transport, parser);
            } else {
                parser.nextText();
            }
        }
        parser.require(XmlPullParser.END_TAG, null, CHANNEL);
        return transport;
    }

    /**
     * Reads one item into a new Content and appends it to transport once all children are read.
     * Children are dispatched by local name, and most branches then require a specific namespace,
     * so a known name under a different namespace fails with XmlPullParserException. Unknown
     * elements are skipped with their whole subtree.
     */
    static void parseBlock(Context context, ContentTransport transport, XmlPullParser parser) throws XmlPullParserException, IOException {
        parser.require(XmlPullParser.START_TAG, null, ITEM);
        Content content = new Content();
        
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, null, null);
            final String name = parser.getName();

            if (TITLE.equals(name)) {
                content.setTitle(parser.nextText());
            } else if (LINK.equals(name)) {
                content.setUrl(parser.nextText());
            } else if (PUB_DATE.equals(name)) {
                content.setPublishedDate(Dates.fastParsePublishedDate(parser.nextText()));
            } else if (AUTHOR.equals(name)) {
                content.setAuthor(parser.nextText());
            } 
            else if (GUID.equals(name)) {
                // Only the guid in the metadata namespace is used; a plain RSS guid is consumed
                // and ignored.
                if (VPM_NS.equals(parser.getNamespace())) {
                    parser.require(XmlPullParser.START_TAG, VPM_NS, GUID);
                    final String value = parser.nextText();
                    
                    // Only used as id when no id has been set yet
                    if (content.getId() == null || content.getId().trim().length() == 0) {
                        content.setId(value);
                    }
                    // The partner guid is stored on every metadata guid, even when the id was
                    // already set.
                    content.setPartnerModuleGuid(value);
                    parser.require(XmlPullParser.END_TAG, VPM_NS, GUID);
                } else {
                    parser.nextText();
                }
            } else if (CREATOR.equals(name)) {
                parser.require(XmlPullParser.START_TAG, DC_NS, CREATOR);
                content.setCreator(parser.nextText());
                parser.require(XmlPullParser.END_TAG, DC_NS, CREATOR);
            } else if (DATE.equals(name)) {
                // Date elements are consumed without being stored.
                parser.nextText();
            } else if (ENCODED.equals(name)) {
                parser.require(XmlPullParser.START_TAG, CONTENT_NS, ENCODED);
                content.setEncodedContent(parser.nextText());
                parser.require(XmlPullParser.END_TAG, CONTENT_NS, ENCODED);
            } else if (GROUP.equals(name)) {
                parser.require(XmlPullParser.START_TAG, MEDIA_NS, GROUP);
                // The content is added to the transport once, after the loop.
                parseMediaGroup(transport, content, parser);
                parser.require(XmlPullParser.END_TAG, MEDIA_NS, GROUP);
            } else if (CONTENT.equals(name)) {
                parser.require(XmlPullParser.START_TAG, MEDIA_NS, CONTENT);
                
                // Parse image
                if (IMAGE_JPEG.equals(parser.getAttributeValue("", TYPE)) || IMAGE_PNG.equals(parser.getAttributeValue("", TYPE))) {
                    parseContentImage(transport, content, parser);
                } 
                else if (VIDEO_3GPP.equals(parser.getAttributeValue("", TYPE))) {
                    parseContentVideo(context, transport, content, parser);
                } 
                else if (VIDEO_M4V.equals(parser.getAttributeValue("", TYPE))) {
                    parseContentVideo(context, transport, content, parser);
                } 
                else {
                    Parsers.skipSubTree(parser);
                }
                parser.require(XmlPullParser.END_TAG, MEDIA_NS, CONTENT);
            }
            else if (PARTNER_MODULE_ID.equals(name)) {
                parser.require(XmlPullParser.START_TAG, VPM_NS, PARTNER_MODULE_ID);
                content.setPartnerModuleId(parser.nextText());
                parser.require(XmlPullParser.END_TAG, VPM_NS, PARTNER_MODULE_ID);
            } else if (AD_CATEGORY_ID.equals(name)) {
                parser.require(XmlPullParser.START_TAG, VPM_NS, AD_CATEGORY_ID);
                content.setAdCategoryId(parser.nextText());
                parser.require(XmlPullParser.END_TAG, VPM_NS, AD_CATEGORY_ID);
            } else if (DISPLAY_BLOCK_ID.equals(name)) {
                parser.require(XmlPullParser.START_TAG, VPM_NS, DISPLAY_BLOCK_ID);
                content.setDisplayBlockId(parser.nextText());
                parser.require(XmlPullParser.END_TAG, VPM_NS, DISPLAY_BLOCK_ID);
            } else if (DISPLAY_ORDER.equals(name)) {
                parser.require(XmlPullParser.START_TAG, VPM_NS, DISPLAY_ORDER);
                String order = parser.nextText();
                
                // An empty displayOrder leaves the stored order untouched instead of parsing an
                // empty string.
                if (order != null && order.length() > 0) {
                    content.setDisplayOrder(Numbers.fastParseInt(order));
                }
                parser.require(XmlPullParser.END_TAG, VPM_NS, DISPLAY_ORDER);
            } else if (SOURCE.equals(name)) {
                parser.require(XmlPullParser.START_TAG, VCONTENTSRC_NS, SOURCE);
                parseSource(transport, content, parser);
                parser.require(XmlPullParser.END_TAG, VCONTENTSRC_NS, SOURCE);
            } else if (RATING.equals(name)) {
                parser.require(XmlPullParser.START_TAG, VCR_NS, RATING);
                String rating = parser.getAttributeValue("", RATING);
                String ratingCount = parser.getAttributeValue("", RATING_COUNT);
                
                // Both values come from attributes, and the count is stored only alongside a
                // non-empty rating.
                if (rating != null && rating.length() > 0) {
                    content.setRating(Float.parseFloat(rating));
                    content.setRatingCount(Numbers.fastParseInt(ratingCount));
                }
                // The rating element is expected to be empty, so a single nextTag must land on its
                // end tag.
                parser.nextTag();
                parser.require(XmlPullParser.END_TAG, VCR_NS, RATING);
            } else if (EXTERNAL_ID.equals(name)) {
                parser.require(XmlPullParser.START_TAG, VPM_NS, EXTERNAL_ID);
                content.setExternalId(parser.nextText());
                parser.require(XmlPullParser.END_TAG, VPM_NS, EXTERNAL_ID);
            } else {
                Parsers.skipSubTree(parser);
            }
        }
        
        // Use the first image as thumbnail
        List<Media> images = content.getImages();
        // Images are added in document order from media groups, image contents and video
        // thumbnails, so a video thumbnail that appears before a jpeg content becomes the
        // thumbnail.
        if (!images.isEmpty()) {
            content.setThumbnailUrl(images.get(0).getUrl());
        }
        // Added only after all children are read, so the thumbnail and every field are already
        // set.
        transport.addContent(content);
        parser.require(XmlPullParser.END_TAG, null, ITEM);
    }

    /**
     * Builds at most one Media per group: only the first content child supplies url, width and
     * height, and later ones are stepped over. A description after it becomes the caption, with
     * the last one winning if there are several.
     */
    private static void parseMediaGroup(ContentTransport transport, Content block, XmlPullParser parser) throws XmlPullParserException,
            IOException {
        Media media = null;
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            parser.require(XmlPullParser.START_TAG, null, null);
            final String name = parser.getName();
            
            if (CONTENT.equals(name)) {
                parser.require(XmlPullParser.START_TAG, MEDIA_NS, CONTENT);
                
                if (media == null) {
                    final String url = parser.getAttributeValue("", URL);
                    media = new Media(url);
                    final String width = parser.getAttributeValue("", WIDTH);
                    final String height = parser.getAttributeValue("", HEIGHT);
                    
                    if (width != null) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric value,
                        // which ends the whole parse.
                        media.setWidth(Integer.parseInt(width));
                    }
                    if (height != null) {
                        media.setHeight(Integer.parseInt(height));
                    }
                }
                // Content children are expected to be empty, so a single nextTag must reach their
                // end tag.
                parser.nextTag();
                parser.require(XmlPullParser.END_TAG, MEDIA_NS, CONTENT);
            } else if (DESCRIPTION.equals(name)) {
                parser.require(XmlPullParser.START_TAG, MEDIA_NS, DESCRIPTION);
                // A description before any content element is read and dropped, as media is still null.
                final String caption = parser.nextText();
                if (media != null) {
                    media.setCaption(caption);
                }
                parser.require(XmlPullParser.END_TAG, MEDIA_NS, DESCRIPTION);
            } else {
                Parsers.skipSubTree(parser);
            }
        }
        // Adds media only when a content element created it.
        if (media != null) {
            block.getImages().add(media);
        }
    }

    /**
     * Builds an image Media from a content element's attributes, takes an optional text child as
     * its caption, and stamps it with the item's id and title as read so far, so a title or guid
     * appearing after this content element is not copied.
     */
    private static void parseContentImage(ContentTransport transport, Content block, XmlPullParser parser) throws XmlPullParserException,
            IOException {
        final String url = parser.getAttributeValue("", URL);
        Media media = new Media(url);
        final String width = parser.getAttributeValue("", WIDTH);
        final String height = parser.getAttributeValue("", HEIGHT);
        
        if (width != null) {
            media.setWidth(Numbers.fastParseInt(width));
        }
        if (height != null) {
            media.setHeight(Numbers.fastParseInt(height));
        }
        // Lands on either the text child's start tag or the content end tag; after a text child, a
        // second nextTag reaches the end tag the caller requires.
        parser.nextTag();

        if (TEXT.equals(parser.getName())) {
            parser.require(XmlPullParser.START_TAG, MEDIA_NS, TEXT);
            media.setCaption(parser.nextText());
            parser.require(XmlPullParser.END_TAG, MEDIA_NS, TEXT);
            parser.nextTag();
        }
        media.setContentId(block.getId());
        media.setTitle(block.getTitle());
        block.getImages().add(media);
    }

    /**
     * Marks the item as video even when its url is rejected. An http or https url is stored, and a
     * thumbnail child that comes first becomes an image sized from Settings for the given context
     * rather than from its attributes.
     */
    private static void parseContentVideo(Context context, ContentTransport transport, Content block, XmlPullParser parser) throws XmlPullParserException,
            IOException {
        block.setVideo(true);
        final String videoUrl = parser.getAttributeValue("", URL);
        
        // A missing url attribute is handled like a non-http url.
        if (videoUrl != null && (videoUrl.startsWith(HTTP) || videoUrl.startsWith(HTTPS))) {
            block.setVideoUrl(videoUrl);
            // The parser is now on either a child's start tag or the content end tag.
            parser.nextTag();

            if (THUMBNAIL.equals(parser.getName())) {
                final String url = parser.getAttributeValue("", URL);
                Media media = new Media(url);
                media.setWidth(Settings.getScaledThumbnailWidth(context));
                media.setHeight(Settings.getScaledThumbnailHeight(context));
                block.getImages().add(media);
                // Steps from the thumbnail start tag to its end tag, which holds only when the
                // thumbnail has no children.
                parser.nextTag();
            }
        } else {
            // Skips any children, leaving the parser on the content end tag.
            Parsers.skipSubTree(parser);
        }
        // Steps past a remaining thumbnail end tag, leaving the parser on the content end tag the
        // caller requires.
        if (!CONTENT.equals(parser.getName())) {
            parser.nextTag();
        }
    }

    /**
     * Copies the non-empty name, imageUrl and siteUrl attributes onto the item; missing or empty
     * attributes keep the earlier values. The final nextTag expects the source element to be empty
     * and lands on its end tag.
     */
    private static void parseSource(ContentTransport transport, Content block, XmlPullParser parser) throws XmlPullParserException,
            IOException {
        String value = parser.getAttributeValue("", NAME);
        
        if (value != null && value.length() > 0) {
            block.setSourceName(parser.getAttributeValue("", NAME));
        }
        value = parser.getAttributeValue("", IMAGE_URL);
        
        if (value != null && value.length() > 0) {
            block.setSourceImageUrl(value);
        }
        value = parser.getAttributeValue("", SITE_URL);
        
        if (value != null && value.length() > 0) {
            block.setSourceSiteUrl(value);
        }
        parser.nextTag();
    }
}
