package com.ap.data.address.parser;

/**
 * The latitude and longitude of a geocode result's geometry; field names match the JSON keys Gson
 * maps them from.
 */
public class AddressLocation {

    private double lat;
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

}
