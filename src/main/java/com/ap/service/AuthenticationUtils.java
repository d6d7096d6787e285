/*
 * Signs API request URLs. signGetRequest and signPostRequest both go through signRequest, which
 * loads the stored registration and hashes the auth id, method, URL, auth token and a millisecond
 * nonce with SHA-1. It then appends vid, vdigest and vnonce query parameters. The digest covers
 * the URL as passed in, before those parameters are added.
 */
package com.ap.service;

import android.content.Context;

import com.ap.model.Registration;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;

public class AuthenticationUtils {

    private static final Logger logger = new Logger(AuthenticationUtils.class);

    public enum RequestType {
        GET_REQUEST, POST_REQUEST
    };

    private static final String signRequest(Context context, String url, RequestType type) {
        UserProfileStore store = new UserProfileStore(context);
        Registration registration = store.getRegistration();
        // The same millisecond value goes into the digest and into the vnonce parameter, so the
        // server can rebuild the hash.
        long nonce = System.currentTimeMillis();
        try {
            String vid = registration.getApiAuthId();
            // The digest is built from the unsigned url: for url "h/a", auth id "u", token "t" and
            // nonce 5, the hashed text is "u:GET:h/a:t:5".
            String vDigest = getVDigest(url, type, registration, nonce);
            String vNonce = Long.toString(nonce);

            // finally add the url parameters needed for the authentication
            if (vid != null) {
                url = WebService.addParameterToUrl(url, "vid", vid);
            }
            if (vDigest != null) {
                url = WebService.addParameterToUrl(url, "vdigest", vDigest);
            }
            if (vNonce != null) {
                url = WebService.addParameterToUrl(url, "vnonce", vNonce);
            }

        } catch (NullPointerException npe) {
            // With no stored registration, getApiAuthId throws here and the url is returned with
            // no auth parameters.
            App.e(AuthenticationUtils.class, "one of the sign request variables is null", npe);
        }

        return url;
    }

    public static String signPostRequest(Context context, String url) {
        return signRequest(context, url, RequestType.POST_REQUEST);
    }

    public static String signGetRequest(Context context, String url) {
        return signRequest(context, url, RequestType.GET_REQUEST);
    }

    // VDIGEST = SHA1("<auth id>:GET:<url>:<auth token>:<nonce>"), POST for post requests
    private static String getVDigest(String url, RequestType type, Registration registration, long nonce) {

        StringBuilder vDigest = new StringBuilder();
        vDigest.append(registration.getApiAuthId());

        if (type == RequestType.GET_REQUEST) {
            vDigest.append(":GET:");
        } else if (type == RequestType.POST_REQUEST) {
            vDigest.append(":POST:");
        }

        vDigest.append(url);
        vDigest.append(":");
        vDigest.append(registration.getApiAuthToken());
        vDigest.append(":");
        vDigest.append(nonce);

        // the digest input holds the auth token, so only the url is logged
        App.i(AuthenticationUtils.class, "VDigest url: " + url);

        // generate the SHA-1 hash
        String vDigestValue = "";
        try {
            // If hashing fails the value stays empty, and signRequest still appends it as an empty
            // vdigest.
            vDigestValue = CryptoService.toSha1Hash(vDigest.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            App.e(AuthenticationUtils.class, "Error hashing the vdigest: " + e.getMessage(), e);
        }

        return vDigestValue;
    }

}
