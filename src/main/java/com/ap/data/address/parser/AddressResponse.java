/*
 * Top-level object that Gson maps a geocoding response onto; only its results array is kept.
 */
package com.ap.data.address.parser;

public class AddressResponse {
	
    private AddressResult[] results;
	
    public void setResults(AddressResult[] results) {
        this.results = results;
    }

    public AddressResult[] getResults() {
        return results;
    }
}
