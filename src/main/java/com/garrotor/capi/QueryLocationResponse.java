/*
 * Holds the place the content service returned as five strings (city, state, state abbreviation,
 * postal code and locale key), each filled through its setter and null until then.
 */
package com.garrotor.capi;

/**
 * The place the content service found for a postal code or coordinates.
 */
public class QueryLocationResponse {

    private String city;
    private String state;
    private String stateAbbreviation;
    private String postal;
    /**
     * The key of a locale as the service names it; QueryLocationTask copies it unchanged from the
     * answer, so it stays null when the answer has no such attribute.
     */
    private String localeKey;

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

    public String getPostal() {
        return postal;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public String getLocaleKey() {
        return localeKey;
    }

    public void setLocaleKey(String localeKey) {
        this.localeKey = localeKey;
    }
}
