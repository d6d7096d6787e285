/*
 * One geocoding result as parsed by Gson: its address components, geometry and type strings. Field
 * names must match the JSON keys, which is why address_components keeps its underscore.
 */
package com.ap.data.address.parser;

public class AddressResult {
	
    private AddressComponent[] address_components;
    private AddressGeometry geometry;
    /**
     * AddressSearch only requires this to be non-null; it never reads the contents.
     */
    private String[] types;
	
    public void setAddress_components(AddressComponent[] address_components) {
        this.address_components = address_components;
    }

    public AddressComponent[] getAddress_components() {
        return address_components;
    }

    public void setGeometry(AddressGeometry geometry) {
        this.geometry = geometry;
    }

    public AddressGeometry getGeometry() {
        return geometry;
    }

    public void setTypes(String[] types) {
        this.types = types;
    }

    public String[] getTypes() {
        return types;
    }
	
}
