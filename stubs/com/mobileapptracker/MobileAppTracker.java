package com.mobileapptracker;

import android.content.Context;

/*
 * Plain stand-in for the MobileAppTracker attribution SDK (not served): tracks nothing.
 */
public class MobileAppTracker {

    public MobileAppTracker(Context context, String advertiserId, String conversionKey) {
    }

    public void trackUpdate() {
    }

    public void setEventReferrer(String referrer) {
    }

    public void trackAction(String action) {
    }

}
