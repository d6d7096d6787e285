package com.google.android.gms.analytics;

/*
 * Plain stand-in for Google Analytics v4 (play-services-analytics; not served): the type of a
 * field that the app declares; nothing is measured.
 */
public class GoogleAnalytics {
}
