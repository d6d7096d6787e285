// Stand-in for Google Analytics for Android (play-services-analytics), which the registry here
// does not serve. It sends nothing: it keeps the values set on it and the last hit given to send.
package com.google.android.gms.analytics;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> values = new HashMap<>();
    private Map<String, String> lastHit;

    Tracker(String trackingId) {
        values.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public void setScreenName(String screenName) {
        values.put("&cd", screenName);
    }

    public void setCampaignParamsOnNextHit(Uri uri) {
        values.put("&dl", uri == null ? null : uri.toString());
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        values.put("&ate", enabled ? "1" : "0");
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.putAll(params);
        lastHit = hit;
    }

    public Map<String, String> getLastHit() {
        return lastHit;
    }
}
