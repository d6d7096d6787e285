package com.garrotor.advert.internal;

import android.util.Log;

/*
 * Small replacement for the debug log of the Verve ad SDK (com.garrotor.advert; not served): lines
 * go to the Android log under the tag "advert" when that tag is loggable at DEBUG level.
 */
public final class AdLogger {

    private static final String TAG = "advert";

    private AdLogger() {
    }

    public static void log(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
