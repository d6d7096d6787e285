/*
 * Mutable Serializable bean with no logic: each getter returns what its setter stored. Strings
 * start as null, the numbers as 0 and the flag as false. Nothing here validates or converts the
 * values, and no field is kept consistent with another.
 */
package com.ap.model;

import java.io.Serializable;

/**
 * The user's location for local news and weather: postal code, city, state, and coordinates when known.
 */
public class Location implements Serializable {

    private String postalCode;
    private String city;
    private String state;
    private String stateAbbreviation;
    private String localeKey;
    /**
     * Latitude and longitude are long values stored exactly as the caller passes them, with no
     * scaling applied here.
     */
    private long latitude;
    private long longitude;
    /**
     * This flag is stored on its own. Nothing here requires latitude or longitude to be set when
     * it is true.
     */
    private boolean useCoordinates;
    /**
     * A raw long. Its unit and its meaning are set by whoever writes it, not by this class.
     */
    private long timeStamp;

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateAbbreviation() {
        return stateAbbreviation;
    }

    public void setStateAbbreviation(String stateAbbreviation) {
        this.stateAbbreviation = stateAbbreviation;
    }

    public String getLocaleKey() {
        return localeKey;
    }

    public void setLocaleKey(String localeKey) {
        this.localeKey = localeKey;
    }

    public long getLatitude() {
        return latitude;
    }

    public void setLatitude(long latitude) {
        this.latitude = latitude;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public boolean isUseCoordinates() {
        return useCoordinates;
    }

    public void setUseCoordinates(boolean useCoordinates) {
        this.useCoordinates = useCoordinates;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

}
