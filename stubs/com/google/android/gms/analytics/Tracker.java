package com.google.android.gms.analytics;

/*
 * Plain stand-in for the Google Analytics v4 tracker (not served): the type of a field that the
 * app declares; nothing is sent.
 */
public class Tracker {
}
