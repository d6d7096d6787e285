// Stands in for the unserved consent SDK: its logger. Writes to android.util.Log when the level
// reaches the one set through OTPublishersHeadlessSDK.enableOTSDKLog.
package com.lansano.otpublishers.headless.Internal.Log;

import android.util.Log;

public final class OTLogger {
    /** Lowest level written; -1 or any value below VERBOSE writes every message. */
    public static volatile int level = Log.INFO;

    private OTLogger() {
    }

    public static void d(String tag, int priority, String message) {
        if (priority >= level) {
            Log.println(priority < Log.VERBOSE || priority > Log.ASSERT ? Log.DEBUG : priority,
                    tag == null || tag.isEmpty() ? "OneTrust" : tag, String.valueOf(message));
        }
    }

    public static void log(String tag, int priority, String message) {
        d(tag, priority, message);
    }

    /** An error message. */
    public static void h(String tag, String message) {
        d(tag, Log.ERROR, message);
    }
}
