/*
 * Builds HttpClient parameter sets that use one timeout value for both connecting and socket
 * reads, browser-compatible cookie handling, and a fixed cap on connections per route.
 */
package com.garrotor.capi;

import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpFactory {

    public static HttpParams createParams(int timeout, final int maxConnPerRoute) {

        HttpParams params = new BasicHttpParams();

        HttpConnectionParams.setConnectionTimeout(params, timeout);
        HttpConnectionParams.setSoTimeout(params, timeout);
        HttpClientParams.setCookiePolicy(params, CookiePolicy.BROWSER_COMPATIBILITY);

        // The anonymous ConnPerRoute ignores the route and returns the same cap for every host.
        // maxConnPerRoute is final so that the inner class can capture it.
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRoute() {
            @Override
            public int getMaxForRoute(HttpRoute httproute) {
                return maxConnPerRoute;
            }
        });

        return params;

    }

}
