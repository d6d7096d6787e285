package com.garrotor.advert;

import android.util.Log;

/*
 * Small replacement for the debug log of the Verve ad SDK (com.garrotor.advert; not served): debug
 * lines go to the Android log under the tag "advert" when that tag is loggable at DEBUG level.
 */
final class Logger {

    private static final String TAG = "advert";

    private Logger() {
    }

    static void logDebug(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    static void logDebug(String message, Throwable t) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.valueOf(message), t);
        }
    }
}
