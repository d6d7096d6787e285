// Stand-in for the Twitter Kit SDK, which no registry here serves. It signs no one in and calls
// no service: initialize only records that the app started it.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {
    private static boolean initialized;

    private Twitter() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
