package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Google Analytics v3 hit builder (not served): builds the hit's fields.
 */
public class MapBuilder {

    private final Map<String, String> map = new HashMap<String, String>();

    public static MapBuilder createAppView() {
        return new MapBuilder().set("&t", "appview");
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder b = new MapBuilder().set("&t", "event").set("&ec", category).set("&ea", action).set("&el", label);
        return b.set("&ev", value == null ? null : String.valueOf(value));
    }

    public MapBuilder set(String key, String value) {
        // A null value is skipped here, so the key stays absent, while Google Analytics v3 stores
        // the null value under its key.
        if (value != null) {
            map.put(key, value);
        }
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(map);
    }
}
