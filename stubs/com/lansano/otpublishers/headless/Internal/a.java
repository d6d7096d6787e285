// Stands in for the unserved consent SDK: its text and link helpers.
package com.lansano.otpublishers.headless.Internal;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class a {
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
}
