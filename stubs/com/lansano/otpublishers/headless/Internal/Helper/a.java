// Stands in for the unserved consent SDK: small helpers its screens call (stored flags, the
// stores, the list's layout, error logs).
package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;

public final class a {
    private a() {
    }

    /** The stored flag, or the default when the store has none. */
    public static boolean B(boolean defaultValue, SharedPreferences preferences, String key) {
        return preferences != null ? preferences.getBoolean(key, defaultValue) : defaultValue;
    }

    /** The two texts joined (the SDK's string concatenation helper). */
    public static String i(String first, String second) {
        return first + second;
    }

    public static SharedPreferences c(Context context, String label, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    /** Lays the list out in a line (1 vertical, 0 horizontal). */
    public static void t(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    public static void w(String what, String message, String tag) {
        OTLogger.h(tag, what + ": " + message);
    }
}
