/*
 * Signs each request for the content service with the registration's api id and token as query
 * parameters and executes it on the shared HttpClient. Both doGet and doPost go through sign and
 * then send; the response comes back unread, so the caller releases it. A 401 answer is also
 * reported to the change listener when one was given.
 */
package com.garrotor.capi;

import android.net.Uri;

import java.io.IOException;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.HttpConnectionParams;

/*
 * The content SDK's request dispatcher (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): adds the
 * registration's api id and token to each request and sends it with the shared client. A 401
 * answer marks the registration for renewal.
 */
class RequestDispatcherImpl implements RequestDisptacher {

    private final String apiId;
    private final String authToken;
    private final HttpClient httpClient;
    private final CapiChangeListener changeListener;

    RequestDispatcherImpl(String apiId, String authToken, HttpClient httpClient, CapiChangeListener changeListener) {
        this.apiId = apiId;
        this.authToken = authToken;
        this.httpClient = httpClient;
        this.changeListener = changeListener;
    }

    @Override
    public HttpResponse doGet(String url, int timeout) throws IOException {
        HttpGet get = new HttpGet(sign(url));
        // Zero or less keeps the client's own timeouts; a positive value sets both the connect and
        // the read timeout, in milliseconds, on this request only.
        if (timeout > 0) {
            HttpConnectionParams.setConnectionTimeout(get.getParams(), timeout);
            HttpConnectionParams.setSoTimeout(get.getParams(), timeout);
        }
        return send(get);
    }

    @Override
    public HttpResponse doPost(VerveHttpPost request) throws IOException {
        // The caller's POST stays unsigned; a copy on the signed URL takes its params, headers and
        // body.
        VerveHttpPost signed = new VerveHttpPost(sign(request.getURI().toString()));
        signed.setParams(request.getParams());
        signed.setHeaders(request.getAllHeaders());
        signed.setEntity(request.getEntity());
        return send(signed);
    }

    /**
     * Pairs go after any existing query, e.g. base/search?term=x becomes
     * base/search?term=x&apiId=A&token=T for api id A and token T.
     */
    private String sign(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("apiId", apiId)
                .appendQueryParameter("token", authToken).build().toString();
    }

    private HttpResponse send(org.apache.http.client.methods.HttpUriRequest request) throws IOException {
        HttpRequest r = request;
        Logger.logDebug("Sending " + r.getRequestLine());
        HttpResponse response = httpClient.execute(request);
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED && changeListener != null) {
            changeListener.notifyCapiStatus(1);
        }
        return response;
    }
}
