/*
 * Collects the values tied to one device registration: content API host and credentials, banner ad
 * base URL, edition, application and device identifiers, API status, page ids, ad category, an
 * editions flag and a launch count. Every field is a plain get/set pair with no checks, so values
 * stay null, 0 or false until a setter runs. Unlike Block and Content, the class is not
 * Serializable.
 */
package com.ap.model;

/**
 * Registration details for a user on a device.
 */
public class Registration {
    private String contentApiHost;
    private String apiAuthId;
    /**
     * Paired with apiAuthId; the two are set independently, and nothing here keeps them
     * consistent.
     */
    private String apiAuthToken;
    private String bannerAdBaseURL;
    private Edition edition;
    private String applicationVersion;
    private String deviceId;
    /**
     * Stays 0 until setApiStatus is called; this class gives no meaning to particular values.
     */
    private int apiStatus;
    private String hierPage;
    private String pageId;
    private String adCategoryId;
    /**
     * False until setMultipleEditions is called.
     */
    private boolean multipleEditions;
    /**
     * Starts at 0 and changes only through setDeviceLaunches. There is no increment method, so a
     * caller counting launches reads the value, adds one and sets it back.
     */
    private int deviceLaunches = 0;

    public void setApiAuthId(String apiAuthId) {
        this.apiAuthId = apiAuthId;
    }

    public String getApiAuthId() {
        return apiAuthId;
    }

    public void setApiAuthToken(String apiAuthToken) {
        this.apiAuthToken = apiAuthToken;
    }

    public String getApiAuthToken() {
        return apiAuthToken;
    }

    public void setBannerAdBaseURL(String bannerAdBaseURL) {
        this.bannerAdBaseURL = bannerAdBaseURL;
    }

    public String getBannerAdBaseURL() {
        return bannerAdBaseURL;
    }

    public String getContentApiHost() {
        return contentApiHost;
    }

    public void setContentApiHost(String contentApiHost) {
        this.contentApiHost = contentApiHost;
    }

    public Edition getEdition() {
        return edition;
    }

    public void setEdition(Edition edition) {
        this.edition = edition;
    }

    public void setApplicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
    }

    public String getApplicationVersion() {
        return applicationVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setApiStatus(int apiStatus) {
        this.apiStatus = apiStatus;
    }

    public int getApiStatus() {
        return apiStatus;
    }

    public void setHierPage(String hierPage) {
        this.hierPage = hierPage;
    }

    public String getHierPage() {
        return hierPage;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAdCategoryId() {
        return adCategoryId;
    }

    public void setAdCategoryId(String adCategoryId) {
        this.adCategoryId = adCategoryId;
    }

    /**
     * Accepts any int, negatives included, and replaces the stored count outright.
     */
    public void setDeviceLaunches(int deviceLaunches) {
        this.deviceLaunches = deviceLaunches;
    }

    public int getDeviceLaunches() {
        return deviceLaunches;
    }

    public void setMultipleEditions(boolean multipleEditions) {
        this.multipleEditions = multipleEditions;
    }

    public boolean isMultipleEditions() {
        return multipleEditions;
    }
}
