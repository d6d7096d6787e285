package com.ap.data;

/**
 * What the video player needs to play one video: its title, stream url and mime type.
 */
public class VideoPlayInfo {

    private final String title;
    private final String url;
    private final String mimeType;

    public VideoPlayInfo(String title, String url, String mimeType) {
        this.title = title;
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }
}
