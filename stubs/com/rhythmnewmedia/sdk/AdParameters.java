package com.rhythmnewmedia.sdk;

/*
 * Plain stand-in for the rhythm ad SDK (com.rhythmnewmedia.sdk; not served): it keeps the app id
 * and serves no ads.
 */
public final class AdParameters {

    private static String appId;

    private AdParameters() {
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
