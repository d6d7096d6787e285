/*
 * Adds observation fields to the url, icon and wind inherited from Conditions, so one object
 * carries both sets. There is no logic. Numbers start at 0 and strings at null until set.
 */
package com.ap.model.weather;

/**
 * The weather now: when it was observed (ms), the temperature and how it feels, the text and the
 * cloud cover.
 */
public class CurrentConditions extends Conditions {

    /**
     * Stays 0 until set, so a reader cannot tell a missing time from the epoch.
     */
    private long observationTime;
    /**
     * The temperature unit is not fixed here. An unset value reads as 0, the same as a real 0
     * degrees.
     */
    private int temperature;
    private int feelTemperature;
    private String weatherText;
    /**
     * Kept as text, unlike the numeric fields.
     */
    private String cloudCover;

    public void setObservationTime(long observationTime) {
        this.observationTime = observationTime;
    }

    public long getObservationTime() {
        return observationTime;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setFeelTemperature(int feelTemperature) {
        this.feelTemperature = feelTemperature;
    }

    public int getFeelTemperature() {
        return feelTemperature;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public void setCloudCover(String cloudCover) {
        this.cloudCover = cloudCover;
    }

    public String getCloudCover() {
        return cloudCover;
    }
}
