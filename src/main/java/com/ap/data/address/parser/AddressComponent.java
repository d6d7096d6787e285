package com.ap.data.address.parser;

/**
 * One address component of a geocode result (locality, state, postal code, country...); field
 * names match the JSON keys Gson maps them from.
 */
public class AddressComponent {

    private String long_name;
    private String short_name;
    private String[] types;

    public String getLong_name() {
        return long_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String[] getTypes() {
        return types;
    }

}
