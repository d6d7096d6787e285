package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/*
 * Plain stand-in for the Google Analytics v3 tracker (not served): keeps its fields, sends
 * nothing.
 */
public class Tracker {

    private final Map<String, String> fields = new HashMap<String, String>();

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }


    public void send(Map<String, String> hit) {
    }
}
