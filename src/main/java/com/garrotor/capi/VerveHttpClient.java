/*
 * Lets each request carry its own timeout. determineParams reads the timeout from a VerveRequest
 * and, when it is positive, builds fresh params with that timeout and one connection per route.
 * Other requests use the client's default params.
 */
package com.garrotor.capi;

import org.apache.http.HttpRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class VerveHttpClient extends DefaultHttpClient {

    public VerveHttpClient() {
        super();
    }

    public VerveHttpClient(ClientConnectionManager conman, HttpParams params) {
        super(conman, params);
    }

    public VerveHttpClient(HttpParams params) {
        super(params);
    }

    @Override
    protected HttpParams determineParams(HttpRequest req) {

        int timeout = getTimeout(req);

        if (timeout > 0) {
            return HttpFactory.createParams(timeout, 1);
        } else {
            return super.determineParams(req);
        }

    }

    private int getTimeout(HttpRequest req) {
        // Requests that are not VerveRequest report -1, which falls through to the defaults.
        return (req instanceof VerveRequest) ? ((VerveRequest) req).getTimeout() : -1;
    }

}
