/*
 * Holds the fields of one advertisement as a mutable bean, with one getter and setter per field
 * and no checks, so every field stays null or false until its setter runs.
 */
package com.ap.model;

/**
 * Describes an advertisement.
 */
public class Advertisement {
    private String id;
    private String imageUrl;
    private String imageAlt;
    private String trackingImageUrl;
    private String leadin;
    private String clickThroughUrl;
    /**
     * Stored apart from rawResponse; setting either one leaves the other unchanged.
     */
    private boolean useRawResponse;
    private String rawResponse;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints only the image URL, so an advertisement whose setImageUrl was never called prints as
     * null.
     */
    @Override
    public String toString() {
        return getImageUrl();
    }

    public String getId() {
        return id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageAlt(String imageAlt) {
        this.imageAlt = imageAlt;
    }

    public String getImageAlt() {
        return imageAlt;
    }

    public void setTrackingImageUrl(String trackingImageUrl) {
        this.trackingImageUrl = trackingImageUrl;
    }

    public String getTrackingImageUrl() {
        return trackingImageUrl;
    }

    public void setLeadin(String leadin) {
        this.leadin = leadin;
    }

    public String getLeadin() {
        return leadin;
    }

    public void setClickThroughUrl(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public void setUseRawResponse(boolean useRawResponse) {
        this.useRawResponse = useRawResponse;
    }

    public boolean isUseRawResponse() {
        return useRawResponse;
    }

    public void setRawResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public String getRawResponse() {
        return rawResponse;
    }

}
