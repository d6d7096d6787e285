package com.lansano.otpublishers.headless.gpp.templates;

import android.content.Context;

/**
 * Holds the application context: the application component is built with it (the application
 * context module), and the player and tracking code wrap a context in it.
 */
public final class a {
    public final Context b_3;

    public a(Context context) {
        this.b_3 = context;
    }
}
