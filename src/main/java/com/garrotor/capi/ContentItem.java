package com.garrotor.capi;

import android.content.ContentValues;
import android.text.Html;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** This class represents a content item in {@link DisplayBlock}. */
public class ContentItem {
    /**
     * Each key below is both the XML tag name collected during parse() and the column name used by
     * save(), so renaming one changes both.
     */
    private static final String TITLE = "title";
    private static final String LINK = "link";
    private static final String CREATOR = "creator";
    private static final String ENCODED = "encoded";
    private static final String EXTERNAL_ID = "externalId";
    private static final String RATING_COUNT = "ratingCount";
    private static final String RATING = "rating";
    private static final String AD_CATEGORY_ID = "adCategoryId";
    static final String PUB_DATE = "pubDate";
    static final String GUID = "guid";
    private static final String VIDEO_AVAILABLE = "videoAvailable";
    private static final String PARTNER_MODULE_ID = "partnerModuleId";
    private static final String PARTNER_MODULE_NAME = "partnerModuleName";
    private static final String SOURCE_NAME = "sourceName";
    private static final String SOURCE_SITE_URL = "sourceSiteUrl";
    private static final String SOURCE_IMAGE_URL = "sourceImageUrl";

    private String title;
    private String link;
    private String creator;
    private Date pubDate;
    private String body;
    private String externalId;
    private String guid;
    private int ratingCount;
    private double rating;
    private boolean videoAvailable;

    private List<MediaItem> mediaItems = new ArrayList<MediaItem>(0);

    private int categoryId;
    private int partnerModuleId;
    private String partnerModuleName;

    private String sourceName;
    private String sourceSiteUrl;
    private String sourceImageUrl;
    private int displayBlockId;

    private boolean saved;

    /**
     * Set properties of this object from the value source.
     *
     * @param values
     */
    void load(ValueSource values) {
        title = values.getValue(TITLE, null);
        link = values.getValue(LINK, null);
        pubDate = values.getDate(PUB_DATE, new Date());
        creator = values.getValue(CREATOR, null);
        body = values.getValue(ENCODED, "");
        externalId = values.getValue(EXTERNAL_ID, null);
        ratingCount = values.getInt(RATING_COUNT, 0);
        rating = values.getFloat(RATING, 0);
        videoAvailable = values.getBoolean(VIDEO_AVAILABLE, false);
        categoryId = values.getInt(AD_CATEGORY_ID, 0);
        guid = values.getValue(GUID, null);
        partnerModuleId = values.getInt(PARTNER_MODULE_ID, 0);
        partnerModuleName = values.getValue(PARTNER_MODULE_NAME, null);
        sourceName = values.getValue(SOURCE_NAME, null);
        sourceSiteUrl = values.getValue(SOURCE_SITE_URL, null);
        sourceImageUrl = values.getValue(SOURCE_IMAGE_URL, null);
    }

    /**
     * Store this object to db
     *
     * @param values
     */
    void save(ContentValues values) {
        values.put(TITLE, title);
        values.put(LINK, link);
        // pubDate is stored as epoch milliseconds. When it is null the column is left out of the
        // values rather than written as null.
        if (pubDate != null) {
            values.put(PUB_DATE, pubDate.getTime());
        }

        values.put(CREATOR, creator);
        values.put(ENCODED, body);
        values.put(EXTERNAL_ID, externalId);
        values.put(RATING_COUNT, ratingCount);
        values.put(RATING, rating);
        values.put(AD_CATEGORY_ID, categoryId);
        values.put(VIDEO_AVAILABLE, videoAvailable);
        values.put(GUID, guid);
        values.put(PARTNER_MODULE_ID, partnerModuleId);
        values.put(PARTNER_MODULE_NAME, partnerModuleName);
        values.put(SOURCE_NAME, sourceName);
        values.put(SOURCE_SITE_URL, sourceSiteUrl);
        values.put(SOURCE_IMAGE_URL, sourceImageUrl);
    }

    /**
     * Parse content item.
     *
     * @param parser
     * @throws XmlPullParserException
     * @throws IOException
     */
    void parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Precondition: the parser must sit on the START_TAG of an "item" element. The loop below
        // ends on that item's matching END_TAG.
        Logger.assertTrue(parser.getName().equals("item")
            && parser.getEventType() == XmlPullParser.START_TAG);
        StringMap map = new StringMap();
        while (!(parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals("item"))) {
            // nextTag() skips whitespace and moves to the next start or end tag. Loose text
            // between tags makes it throw XmlPullParserException.
            int token = parser.nextTag();
            if (token == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                if (tag.equals("title")) {
                    // Titles may contain HTML entities or markup, so they are decoded to plain
                    // text before being stored.
                    map.put(tag, Html.fromHtml(parser.nextText().trim()).toString());
                } else if (tag.equals("rating")) {
                    map.put("rating", parser.getAttributeValue(null, "rating"));
                    map.put("ratingCount", parser.getAttributeValue(null, "ratingCount"));
                } else if (tag.equals("group")) {
                    MediaGroup group = new MediaGroup();
                    group.parse(parser);
                    mediaItems.add(group.getItem());
                } else if (tag.equals("content")
                    && "http://search.yahoo.com/mrss/".equals(parser.getNamespace())) {
                    MediaItem mi = new MediaItem();
                    mi.parse(parser);
                    mediaItems.add(mi);
                } else if (tag.equals("source")) {
                    map.put("sourceName", parser.getAttributeValue(null, "name"));
                    map.put("sourceSiteUrl", parser.getAttributeValue(null, "siteUrl"));
                    map.put("sourceImageUrl", parser.getAttributeValue(null, "imageUrl"));
                } else if ("displayBlockId".equals(tag)) {
                    // A non-numeric displayBlockId throws NumberFormatException and aborts the
                    // whole parse.
                    displayBlockId = Integer.parseInt(parser.nextText());

                } else {
                    // save the value and let load() read it from the map
                    String value = parser.nextText().trim();
                    // The map key is the raw tag name, so only tags that match the constants above
                    // are picked up by load().
                    map.put(parser.getName(), value);
                }
            }
        }
        // Order matters here. initMediaItems() computes videoAvailable from the media, and the
        // flag is then written into the map. If load() ran without it, it would reset
        // videoAvailable to false. The computed value also overwrites any "videoAvailable" tag
        // from the feed.
        initMediaItems();
        map.put(VIDEO_AVAILABLE, videoAvailable ? "1" : "0");
        load(map);
    }

    /**
     * We need to make sure that the first (primary) item is the video - as one exist; If we have
     * multiple media items (MediaGroup) we need to sort them. After sorting videos should
     * be first. However we still need to check all the items if we have video item - as it might be
     * the 2nd or any other.
     * 
     * For the Videos we set the videoAvailable flag to true
     * 
     * in case that we just have 1 media - we will just check if it's video and set the flag (so
     * under MediaItem we don't need to check again)
     */
    private void initMediaItems() {
        // With no media items the flag keeps its current value. The stable sort keeps the original
        // order within videos and within non-videos.
        int size = mediaItems.size();
        if (size == 0) {
            return;
        }

        // reset the flag
        videoAvailable = false;

        if (size == 1) {
            // there is only one
            videoAvailable = isMediaItemVideo(mediaItems.get(0));
        } else {
            Collections.sort(mediaItems, new Comparator<MediaItem>() {
                @Override
                public int compare(MediaItem m1, MediaItem m2) {
                    boolean isMediaVideo1 = isMediaItemVideo(m1);
                    boolean isMediaVideo2 = isMediaItemVideo(m2);

                    // Sorting two or more elements compares each one at least once, so any video
                    // item sets the flag here.
                    if ((isMediaVideo1 || isMediaVideo2) && !videoAvailable) {
                        // after being checked - set the flag(as the last statement will return
                        // before adding all so it'll not be set)
                        videoAvailable = true;
                    }

                    if (isMediaVideo1 && !isMediaVideo2) {
                        // m1 is video - m2 is not
                        return -1;
                    } else if (!isMediaVideo1 && isMediaVideo2) {
                        // m1 is not video - m2 is
                        return 1;
                    }
                    // in any other case equal
                    return 0;
                }
            });
        }
    }

    /**
     * A type such as "video/mp4" counts as video. A null type never does.
     */
    private boolean isMediaItemVideo(MediaItem mi) {
        String type = mi.getMediaType();
        return type == null ? false : type.startsWith("video");
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setPubDate(Date pubDate) {
        this.pubDate = pubDate;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public String getCreator() {
        return creator;
    }

    public String getBody() {
        return body;
    }

    public String getExternalId() {
        return externalId;
    }

    public int getAdCategoryId() {
        return categoryId;
    }

    public void setAdCategoryId(int adCategoryId) {
        this.categoryId = adCategoryId;
    }

    public String getGuid() {
        return guid;
    }

    public double getRating() {
        return rating;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    /**
     * This returns the live list, so callers' changes affect this item.
     */
    public List<MediaItem> getMediaItems() {
        return mediaItems;
    }

    /**
     * @return the partnerModuleId
     */
    public int getPartnerModuleId() {
        return partnerModuleId;
    }

    /**
     * @return the partnerModuleName
     */
    public String getPartnerModuleName() {
        return partnerModuleName;
    }

    /**
     * @return the sourceName
     */
    public String getSourceName() {
        return sourceName;
    }

    /**
     * @return the sourceSiteUrl
     */
    public String getSourceSiteUrl() {
        return sourceSiteUrl;
    }

    /**
     * @return the sourceImageUrl
     */
    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isSaved() {
        return saved;
    }
    
    public int getDisplayBlockId() {
        return displayBlockId;
    }
    
    void setDisplayBlockId(int displayBlockId) {
        this.displayBlockId = displayBlockId;
    }
    
    /**
     * Check if this item has a video media item
     * 
     * @return
     */
    public boolean isVideoAvailable() {
        return videoAvailable;
    }
}
