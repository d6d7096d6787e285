package com.lansano.otpublishers.headless.gpp.templates;

import android.content.Context;

/**
 * Holds the application context: the application component is built with it (the application
 * context module), and the player and tracking code wrap a context in it.
 */
public final class a {
    public final Context context;

    public a(Context context) {
        this.context = context;
    }
}
