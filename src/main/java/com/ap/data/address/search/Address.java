package com.ap.data.address.search;

import com.ap.data.address.parser.AddressLocation;

/**
 * A US address found by {@link AddressSearch}: locality, state abbreviation, postal code (may be
 * null when the search does not require it) and location.
 */
public class Address {

    public final String locality;
    public final String state;
    public final String postalCode;
    public final AddressLocation location;

    public Address(String locality, String state, String postalCode, AddressLocation location) {
        this.locality = locality;
        this.state = state;
        this.postalCode = postalCode;
        this.location = location;
    }

}
