/*
 * Writes warnings under the log tag "LOTTIE" at most once per distinct message text. Texts already
 * written are kept in WarningCache's shared static set.
 */
package net.sydalor.android.lottie;

import android.util.Log;

import com.airbnb.lottie.AsyncUpdates;

import java.util.HashSet;

import com.airbnb.lottie.L;

public abstract class LottieLog {
    public static final WarningCache warningCache = new WarningCache();

    public static final void initAsyncUpdates() {
        warningCache.getClass();
        // Reads the library's default AsyncUpdates setting.
        AsyncUpdates asyncUpdates = L.getDefaultAsyncUpdates();
    }

    public static final void warnOnce(String message) {
        warningCache.getClass();
        HashSet messages = WarningCache.loggedMessages;
        // A text already in the set is skipped, even if this call's context differs.
        if (messages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, null);
        // The text is recorded only after it has been logged.
        messages.add(message);
    }

    /**
     * Deduplicates on the message alone, so a second call with the same text but a different
     * throwable logs nothing.
     */
    public static final void warnOnce(String message, Throwable th) {
        warningCache.getClass();
        HashSet messages = WarningCache.loggedMessages;
        if (messages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, th);
        messages.add(message);
    }
}
