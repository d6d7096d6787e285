// Stand-in for the unserved comments SDK: its logger, writing to the Android log.
package net.sydalor.android.logging;

import android.util.Log;

public final class SdkLogger {
    public static SdkLogger instance;

    /** The Android log priority of its lines. */
    public final int priority;

    public SdkLogger(int priority) {
        this.priority = priority;
    }

    public void info(String message) {
        Log.println(priority, "VFSDK", message);
    }
}
