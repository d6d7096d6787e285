/*
 * Holds one article with its metadata, source details, rating, media flags and attached images.
 * All fields except the image list are plain get/set pairs. A cropped thumbnail URL is derived
 * from thumbnailUrl on first request and then kept. Equality rests on the id alone.
 */
package com.ap.model;

import android.net.Uri;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describes properties of a piece of content (article)
 */
public class Content implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it stops previously serialized
     * instances from being read back into this class.
     */
    private static final long serialVersionUID = 3190956347438498037L;
    /**
     * Created once per instance and never replaced; getImages hands out this same list, so callers
     * fill it in place.
     */
    private final List<Media> images = new ArrayList<Media>();
    /**
     * Starts at -1, which keeps an order that was never set apart from position 0.
     */
    private int displayOrder = -1;
    private String id;
    private String externalId;
    private String title;
    private String url;
    private long publishedDate;
    private String author;
    private String creator;
    private long createdDate;
    private String encodedContent;
    private String partnerModuleId;
    private String partnerModuleGuid;
    private String displayBlockId;
    private String adCategoryId;
    private String sourceName;
    private String sourceImageUrl;
    private String sourceSiteUrl;
    private float rating;
    private int ratingCount;
    private String snippet;
    private String thumbnailUrl;
    private boolean video;
    private String videoUrl;
    private boolean photo;
    private boolean hasRated;
    private boolean saved;
    /**
     * Cache for getCroppedThumbnailUrl. It is not transient, so a value already computed is
     * serialized with the object.
     */
    private String lazyCroppedThumbnailUrl;

    /**
     * Casts the argument to Content and compares the two id strings; no other field takes part.
     */
    @Override
    public boolean equals(Object obj) {
        Content content = (Content)obj;
        return id.equals(content.getId());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getExternalId() {
        return externalId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setPublishedDate(long publishedDate) {
        this.publishedDate = publishedDate;
    }

    public long getPublishedDate() {
        return publishedDate;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setEncodedContent(String encodedContent) {
        this.encodedContent = encodedContent;
    }

    public String getEncodedContent() {
        return encodedContent;
    }

    public void setPartnerModuleId(String partnerModuleId) {
        this.partnerModuleId = partnerModuleId;
    }

    public String getPartnerModuleId() {
        return partnerModuleId;
    }

    public void setPartnerModuleGuid(String partnerModuleGuid) {
        this.partnerModuleGuid = partnerModuleGuid;
    }

    public String getPartnerModuleGuid() {
        return partnerModuleGuid;
    }

    public void setDisplayBlockId(String displayBlockId) {
        this.displayBlockId = displayBlockId;
    }

    public String getDisplayBlockId() {
        return displayBlockId;
    }

    public void setAdCategoryId(String adCategoryId) {
        this.adCategoryId = adCategoryId;
    }

    public String getAdCategoryId() {
        return adCategoryId;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceImageUrl(String sourceImageUrl) {
        this.sourceImageUrl = sourceImageUrl;
    }

    public String getSourceImageUrl() {
        return sourceImageUrl;
    }

    public void setSourceSiteUrl(String sourceSiteUrl) {
        this.sourceSiteUrl = sourceSiteUrl;
    }

    public String getSourceSiteUrl() {
        return sourceSiteUrl;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public float getRating() {
        return rating;
    }

    public void setRatingCount(int ratingCount) {
        this.ratingCount = ratingCount;
    }

    public int getRatingCount() {
        return ratingCount;
    }

    /**
     * Returns the live list rather than a copy, so additions and removals through it change this
     * object.
     */
    public List<Media> getImages() {
        return images;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setPhoto(boolean photo) {
        this.photo = photo;
    }

    public boolean isPhoto() {
        return photo;
    }

    public void setHasRated(boolean hasRated) {
        this.hasRated = hasRated;
    }

    public boolean isHasRated() {
        return hasRated;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * Builds the URL on the first call and returns the stored one afterwards, so later calls
     * ignore their w and h: after a call with 120 and 90, a call with 300 and 200 still returns
     * the 120 by 90 URL. A null result is not stored, so while thumbnailUrl is null every call
     * tries again. setThumbnailUrl does not clear the cache.
     */
    public String getCroppedThumbnailUrl(int w, int h) {
        if (lazyCroppedThumbnailUrl == null) {
            lazyCroppedThumbnailUrl = makeCroppedThumbnailUrl(w, h);
        }
        return lazyCroppedThumbnailUrl;
    }

    /**
     * Appends width, height and crop=true after any query the thumbnail URL already has:
     * /img/a.jpg with 120 and 90 becomes /img/a.jpg?width=120&height=90&crop=true. Returns null
     * when no thumbnail URL is set.
     */
    private String makeCroppedThumbnailUrl(int w, int h) {
        String croppedThumbnailUrl = null;
        if (thumbnailUrl != null) {
            Uri uri = Uri.parse(thumbnailUrl);
            uri = uri.buildUpon()
                    .appendQueryParameter("width", String.valueOf(w))
                    .appendQueryParameter("height", String.valueOf(h))
                    .appendQueryParameter("crop", "true")
                    .build();
            croppedThumbnailUrl = uri.toString();
        }
        return croppedThumbnailUrl;
    }

}
