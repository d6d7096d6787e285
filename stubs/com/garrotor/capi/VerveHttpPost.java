package com.garrotor.capi;

import org.apache.http.client.methods.HttpPost;

/*
 * Stand-in for the Verve content SDK's POST request (the SDK is not served): a POST with its own
 * timeout, applied by VerveHttpClient.
 */
class VerveHttpPost extends HttpPost implements VerveRequest {

    private int timeout = -1;

    VerveHttpPost(String url) {
        super(url);
    }

    void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }
}
