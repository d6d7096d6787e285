/*
 * Re-queues a consent-log request when a network attempt reports failure. The constructor keeps
 * the handler and the three strings, and onCompletion passes those same strings back to the
 * handler's enqueueConsentLog, with false as the last argument, only when the status is false.
 */
package com.lansano.otpublishers.headless.cmp.api;

import com.lansano.otpublishers.headless.Public.OTNetworkRequestCallback;

public final class NetworkRetryCallback implements OTNetworkRequestCallback {
    public final NetworkRequestHandler requestHandler;
    public final String url;
    public final String uniqueKey;
    public final String key;

    /**
     * The values are stored as given and used unchanged on retry, so each retry sends the same URL
     * and keys as the original attempt.
     */
    public NetworkRetryCallback(NetworkRequestHandler networkRequestHandler, String url, String uniqueKey, String key) {
        this.requestHandler = networkRequestHandler;
        this.url = url;
        this.uniqueKey = uniqueKey;
        this.key = key;
    }

    @Override
    public final void onCompletion(boolean status) {
        NetworkRequestHandler networkRequestHandler = this.requestHandler;
        String str = this.url;
        String str2 = this.uniqueKey;
        String str3 = this.key;
        // Enqueue the consent log again when the request did not succeed
        if (!status) {
            networkRequestHandler.enqueueConsentLog(str, str2, str3, false);
        }
    }
}
