package com.google.android.apps.analytics.easytracking;

/*
 * Plain stand-in for the first Google Analytics SDK's EasyTracker (not served): the tracker
 * records nothing and sends nothing.
 */
public class EasyTracker {

    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getTracker() {
        return INSTANCE;
    }

    public void trackPageView(String page) {
    }

    public void trackEvent(String category, String action, String label, int value) {
    }

    public void setCustomVar(int index, String name, String value) {
    }

    public void dispatch() {
    }
}
