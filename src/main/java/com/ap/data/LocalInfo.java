/*
 * Mutable Serializable holder of three strings. It is filled either by the three-argument
 * constructor or by the empty one and then the setters. Nothing is checked, so any field may be
 * null.
 */
package com.ap.data;

import java.io.Serializable;

/**
 * Postal code, city and state of a local news source.
 */
public class LocalInfo implements Serializable {

    private String postalCode;
    private String city;
    private String state;

    /**
     * Leaves all three fields null until they are set.
     */
    public LocalInfo() {
    }

    public LocalInfo(String postalCode, String city, String state) {
        this.postalCode = postalCode;
        this.city = city;
        this.state = state;
    }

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

}
