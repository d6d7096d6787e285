/*
 * Holds the location part of one geocoding result, filled in by Gson when AddressSearch parses a
 * response.
 */
package com.ap.data.address.parser;

public class AddressGeometry {
  
    private AddressLocation location;

    public void setLocation(AddressLocation location) {
        this.location = location;
    }

    public AddressLocation getLocation() {
        return location;
    }

}
