package com.ap.model.weather;

/**
 * Stores future weather conditions.
 */
public class FutureConditions extends Conditions {

    /**
     * A short summary of the forecast.
     */
    private String shortDescription;

    /**
     * A long description of the forecast.
     */
    private String longDescription;

    /**
     * The high temperature sent will be an integer.
     */
    private int highTemperature;

    /**
     * The low temperature sent will be an integer.
     */
    private int lowTemperature;

    /**
     * The feel high temperature sent will be an integer.
     */
    private int feelHighTemperature;

    /**
     * The feel low temperature sent will be an integer.
     */
    private int feelLowTemperature;

    /**
     * Constructor.
     */
    public FutureConditions() {
    }

    /**
     * Fields start null and the temperatures start at 0 until set, so an unset high or low reads
     * as 0 degrees rather than as missing.
     */
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getLongDescription() {
        return this.longDescription;
    }

    /**
     * No check ties the high to the low; a low above the high is stored as given.
     */
    public void setHighTemperature(int highTemperature) {
        this.highTemperature = highTemperature;
    }

    public int getHighTemperature() {
        return this.highTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public int getLowTemperature() {
        return this.lowTemperature;
    }

    /**
     * The feel temperatures are stored apart from the plain high and low and are not derived from
     * them.
     */
    public void setFeelHighTemperature(int feelHighTemperature) {
        this.feelHighTemperature = feelHighTemperature;
    }

    public int getFeelHighTemperature() {
        return this.feelHighTemperature;
    }

    public void setFeelLowTemperature(int feelLowTemperature) {
        this.feelLowTemperature = feelLowTemperature;
    }

    public int getFeelLowTemperature() {
        return this.feelLowTemperature;
    }

}
