/*
 * Serializable record of an image or video. Only the url is given at construction; the other
 * fields stay null or 0 until set. Identity rests on the url alone, so the setters for size, title
 * or caption never change equality.
 */
package com.ap.model;

import java.io.Serializable;

/**
 * An image or video of a story (or a standalone saved photo): its url, size, title and caption.
 */
public class Media implements Serializable {

    private String url;
    private String contentId;
    private int width;
    private int height;
    private String title;
    private String caption;

    /**
     * The url may be null. Two Media objects with null urls are equal.
     */
    public Media(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Media) {
            Media other = (Media) o;
            // The same url with different captions or sizes compares equal. A set therefore keeps
            // only the first of them.
            return url == null ? other.url == null : url.equals(other.url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals, so a null url hashes to 0. Calling setUrl while the object is in a hash
        // set or map breaks lookup.
        return url == null ? 0 : url.hashCode();
    }
}
