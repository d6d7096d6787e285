package net.sydalor.android.logging;

import android.util.Log;

/**
 * Logger of the profile client: writes under its tag through android.util.Log the messages whose
 * priority is at least its level, while logging is enabled for the client.
 */
public final class ClientLogger {
    /** Whether the profile client logs at all; off unless the app turns it on. */
    public static boolean isEnabled;

    public final String tag;
    public final int level;

    public ClientLogger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    private boolean logs(int priority) {
        return isEnabled && priority >= this.level;
    }

    public void debug(String message) {
        if (logs(Log.DEBUG)) {
            Log.d(this.tag, message);
        }
    }

    public void info(String message) {
        if (logs(Log.INFO)) {
            Log.i(this.tag, message);
        }
    }

    public void warn(String message) {
        if (logs(Log.WARN)) {
            Log.w(this.tag, message);
        }
    }

    public void error(String message, Throwable error) {
        if (logs(Log.ERROR)) {
            Log.e(this.tag, message, error);
        }
    }

    public void logError(String message, Throwable error) {
        error(message, error);
    }
}
