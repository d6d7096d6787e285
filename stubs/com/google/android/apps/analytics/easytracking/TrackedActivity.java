package com.google.android.apps.analytics.easytracking;

import android.app.Activity;

/*
 * Plain stand-in for the first Google Analytics SDK's tracked activity (not served): an
 * activity that tracks nothing.
 */
public class TrackedActivity extends Activity {
}
