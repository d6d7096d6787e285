package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the Google Analytics v4 hit builders (play-services-analytics; not served): builds
 * the hit's fields.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        private final Map<String, String> map = new HashMap<String, String>();

        public ScreenViewBuilder() {
            map.put("&t", "screenview");
        }

        public ScreenViewBuilder setAll(Map<String, String> params) {
            if (params != null) {
                map.putAll(params);
            }
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(map);
        }
    }
}
