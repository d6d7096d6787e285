// Stands in for the unserved consent SDK: the small helpers its screens call (error logging,
// a stored flag, a themed inflater).
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class OTLogger2 {
    private OTLogger2() {
    }

    /** Logs "message: detail" as an error under the tag. */
    public static void logError(String message, String detail, String tag) {
        OTLogger.h(tag, message + (detail == null ? "" : ": " + detail));
    }

    public static void w(String message, String detail, String tag) {
        logError(message, detail, tag);
    }

    /** The stored flag, or the default when it is not stored. */
    public static boolean getBooleanPreference(Boolean defaultValue, SharedPreferences preferences, String key) {
        boolean fallback = defaultValue != null && defaultValue;
        return preferences == null ? fallback : preferences.getBoolean(key, fallback);
    }

    /** An inflater whose context carries the given theme. */
    public static LayoutInflater getThemedInflater(Context context, int themeResId, LayoutInflater inflater) {
        return inflater.cloneInContext(new ContextThemeWrapper(context, themeResId));
    }
}
