package com.comscore.analytics;

import android.content.Context;

/*
 * Plain stand-in for the comScore analytics SDK (com.comscore.analytics; not served): measures
 * nothing.
 */
public class comScore {

    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static void Start() {
    }
}
