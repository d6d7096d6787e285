/*
 * Geocodes free text or a latitude/longitude pair as a BaseAsyncTask and returns a list of US
 * addresses. call fetches JSON from the geocoding endpoint, and Gson maps it onto the
 * AddressResponse classes. getAddress then turns each result that has geometry and types into an
 * Address. Results outside the US, or missing a locality, a state or a required postal code, are
 * dropped. The list is empty rather than null when nothing matches.
 */
package com.ap.data.address.search;

import com.ap.data.BaseAsyncTask;
import com.ap.data.BaseAsyncTaskListener;
import com.ap.data.HttpGetRequest;
import com.ap.data.address.parser.AddressComponent;
import com.ap.data.address.parser.AddressGeometry;
import com.ap.data.address.parser.AddressLocation;
import com.ap.data.address.parser.AddressResponse;
import com.ap.data.address.parser.AddressResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddressSearch extends BaseAsyncTask<List<Address>> {
	
    /**
     * The single %s takes the URL-encoded search text, and region=us biases matches toward the US.
     */
    private static final String API_URL = "https://maps.googleapis.com/maps/api/geocode/json?sensor=true&address=%s&region=us";
    /**
     * Compared with the country component's short name, so only results whose country short name
     * is exactly "US" are accepted.
     */
    private static final String SUPPORTED_COUNTRY = "US";
    private String keyword;
    private boolean postalCodeRequired;

    public AddressSearch(BaseAsyncTaskListener<List<Address>> listener, String keyword) {
        this(listener, keyword, false);
    }
	
    /**
     * Reverse lookup: the coordinates become a "lat,lng" keyword such as "40.7,-74.0", and a
     * postal code becomes required.
     */
    public AddressSearch(BaseAsyncTaskListener<List<Address>> listener, AddressLocation location) {
        this(listener, String.format(Locale.US, "%s,%s", location.getLat(), location.getLng()), true);
    }
	
    public AddressSearch(BaseAsyncTaskListener<List<Address>> listener, String keyword, boolean postalCodeRequired) {
        super(listener);
        this.keyword = keyword;
        this.postalCodeRequired = postalCodeRequired;
    }

    @Override
    protected List<Address> call() throws Exception {
        List<Address> ret = new ArrayList<Address>();
		
        // Encoding keeps commas, spaces and other reserved characters from breaking the query; for
        // example, "40.7,-74.0" becomes "40.7%2C-74.0".
        String encodedKeyword = URLEncoder.encode(this.keyword, "UTF-8");
        String url = String.format(Locale.US, API_URL, encodedKeyword);
		
        HttpGetRequest req = new HttpGetRequest();

        String response = req.get(url);
        Gson gson = new GsonBuilder().create();

        // parse response
        AddressResponse addressResponse = gson.fromJson(response, AddressResponse.class);
        AddressResult[] addressResults = addressResponse.getResults();
		
        // A missing or empty results array leaves ret empty.
        if (addressResults != null && addressResults.length != 0) {
            for (AddressResult r : addressResults) {
                AddressGeometry geometry = r.getGeometry();
                String[] types = r.getTypes();
				
                if (geometry != null && types != null) {
                    Address address = getAddress(r, geometry, types);
					
                    if (address != null) {
                        ret.add(address);
                    }
                }
            }
        }
		
        return ret;
    }
	
    private Address getAddress(AddressResult result, AddressGeometry geometry, String[] resultTypes) {
        Address address = null;
        AddressComponent[] components = result.getAddress_components();
        AddressLocation location = geometry.getLocation();
		
        if (components != null && location != null) {
            String locality = null;
            String administrativeLevel1 = null;
            String postalCode = null;
            String country = null;
			
            // A component may carry several types, and each recognised type stores its value. If
            // more than one component has the same type, the last one wins. Locality and postal
            // code take the long name; state and country take the short name.
            for (AddressComponent c : components) {
                String[] types = c.getTypes();
                if (types != null) {
                    for (String t : types) {
                        if (t != null) {
                            if (t.equals("locality")) {
                                locality = c.getLong_name();
                            } else if (t.equals("administrative_area_level_1")) {
                                administrativeLevel1 = c.getShort_name();
                            } else if (t.equals("postal_code")) {
                                postalCode = c.getLong_name();
                            } else if (t.equals("country")) {
                                country = c.getShort_name();
                            }
                        }
                    }
                }
            }
			
            boolean usaAddress = country != null && country.equals(SUPPORTED_COUNTRY);
			
            // When postalCodeRequired is false, the Address may be built with a null postal code.
            if (usaAddress && (!postalCodeRequired || postalCode != null) &&
                locality != null && administrativeLevel1 != null) {
                address = new Address(locality, administrativeLevel1, postalCode, location);
            }
        }
		
        return address;
    }

}
