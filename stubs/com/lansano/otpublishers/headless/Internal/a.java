// Stands in for the unserved consent SDK: its text and link helpers.
package com.lansano.otpublishers.headless.Internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class a {
    /** The formatter the consent dates are written with (kept for callers that read it). */
    public static final Object a_4 = new Object();

    private a() {
    }

    /** True when there is no value to use: null, empty or the text "null". */
    public static boolean q(String value) {
        return value == null || value.isEmpty() || value.equals("null");
    }

    /** Opens a link of the consent data in the browser. */
    public static void f(Context context, String link) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            OTLogger.h("OTUtils", "cannot open " + link + ": " + e.getMessage());
        }
    }

    /** A consent date for the screens: "MMM d, yyyy, h:mm a" (with the time) in the given zone. */
    public static String c(long epochMillis, boolean withTime, java.util.TimeZone zone) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat(
                withTime ? "MMM d, yyyy, h:mm a" : "MMM d, yyyy", java.util.Locale.getDefault());
        format.setTimeZone(zone);
        return format.format(new java.util.Date(epochMillis));
    }
}
