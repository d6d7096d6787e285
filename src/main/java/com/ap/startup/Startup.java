package com.ap.startup;

import android.content.Context;

/**
 * Work that runs once when the app starts.
 */
public interface Startup {

    void onStartup(Context context);
}
