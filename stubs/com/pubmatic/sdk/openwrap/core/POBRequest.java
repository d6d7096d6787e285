// Stand-in for PubMatic's OpenWrap SDK, which no registry here serves: the settings of a banner's
// bid request, kept as the app sets them. Nothing sends it anywhere.
package com.pubmatic.sdk.openwrap.core;

public class POBRequest {
    private final String publisherId;
    private final int profileId;
    private final POBImpression[] impressions;
    private int networkTimeout = 5;
    private String contentUrl;

    public POBRequest(String publisherId, int profileId, POBImpression[] impressions) {
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.impressions = impressions;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public int getProfileId() {
        return profileId;
    }

    public POBImpression[] getImpressions() {
        return impressions;
    }

    /** In seconds. */
    public void setNetworkTimeout(int seconds) {
        if (seconds > 0) {
            networkTimeout = seconds;
        }
    }

    public int getNetworkTimeout() {
        return networkTimeout;
    }

    public void setContentUrl(String url) {
        contentUrl = url;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
