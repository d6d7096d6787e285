package com.garrotor.advert;

import android.content.Context;
import android.location.Location;

import org.apache.http.client.HttpClient;

/*
 * Plain stand-in for the Verve ad SDK (com.garrotor.advert; not served). It serves no ads.
 */
public class VerveAdApi {

    private final Context context;
    private HttpClient httpClient;
    private String baseAdUrl;
    private Location location;

    public VerveAdApi(Context context) {
        this.context = context;
    }

    public void setHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public void setBaseAdUrl(String baseAdUrl) {
        this.baseAdUrl = baseAdUrl;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
