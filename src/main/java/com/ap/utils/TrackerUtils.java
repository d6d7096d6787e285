/*
 * Reads the app's versionName and records it in custom variable slot 1 of the EasyTracker
 * analytics tracker, formatted as "Android-<version>".
 */
package com.ap.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.apps.analytics.easytracking.EasyTracker;

/**
 * A wrapper around the analytics to handle app version tracking.
 */
public class TrackerUtils {
    
    public static final String APP_VERSION = "App_Version";
    public static final String APP_VERISION_VALUE_FORMAT = "Android-%1$s";

    public static void addCustomVar(Context context) {
        // Stays "?" when the package lookup throws NameNotFoundException, so the tracker still
        // gets "Android-?".
        String mVersionNumber = "?";
        try {
            mVersionNumber = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Do nothing
        }
        EasyTracker.getTracker().setCustomVar(1, APP_VERSION, String.format(APP_VERISION_VALUE_FORMAT, mVersionNumber));
    }

}
