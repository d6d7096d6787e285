/*
 * Mutable base class for weather fields, extended by CurrentConditions. It holds only setter and
 * getter pairs. Int fields start at 0 and strings at null, so an unset wind speed reads the same
 * as a calm 0.
 */
package com.ap.model.weather;

/**
 * What current and forecast weather share: the page url, the condition icon and the wind.
 */
public class Conditions {

    private String url;
    /**
     * An int code stored as given. No mapping to an image happens here.
     */
    private int icon;
    private int windSpeed;
    private String windDirection;
    private int windGust;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public void setWindSpeed(int windSpeed) {
        this.windSpeed = windSpeed;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindGust(int windGust) {
        this.windGust = windGust;
    }

    public int getWindGust() {
        return windGust;
    }
}
