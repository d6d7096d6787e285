package com.garrotor.capi;

import org.apache.http.client.methods.HttpPost;

/*
 * The content SDK's POST request (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): a POST with its own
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
