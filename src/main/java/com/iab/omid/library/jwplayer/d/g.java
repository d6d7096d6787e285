package com.iab.omid.library.jwplayer.d;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context.
 */
public final class g {
    /**
     * Instance.
     */
    @SuppressLint(value = {"StaticFieldLeak"})
    private static g b = new g();

    private g() {
        super();
    }

    public static g a() {
        return b;
    }

    public Context a;

    /**
     * Returns the application context.
     *
     * @return The application context.
     */
    private Context b() {
        return a;
    }

    /**
     * Sets the application context.
     *
     * @param context The context to set.
     */
    private void a(Context context) {
        // Stores the application context, not the given one, so a short-lived context such as an
        // Activity is not held; null clears it.
        a = context != null ? context.getApplicationContext() : null;
    }
}
