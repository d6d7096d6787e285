/*
 * Provides a singleton logger that writes debug messages to the Android log under a fixed tag, a
 * UTC clock reading, and a static slot for a pending tracker.
 */
package net.sydalor.android.parsely;

import android.util.Log;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.time.DurationUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;

public final class ParselyLogger {
    public static final ParselyLogger INSTANCE = new ParselyLogger();
    public static TrackerCore pendingTask;

    public static void log(String message) {
        // A null message throws before anything is logged.
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("Parsely", message);
    }

    /**
     * Takes the current epoch time in milliseconds and returns it through toDuration as an encoded
     * Duration value.
     */
    public static long nowMillis() {
        return DurationKt.toDuration(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis(),
                DurationUnit.MILLISECONDS);
    }
}
