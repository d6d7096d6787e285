package com.garrotor.capi;

import java.util.HashMap;

/**
 * A {@link ValueSource} over a map of strings, filled while a feed item is parsed.
 */
class StringMap extends AbstractValueSource {

    private final HashMap<String, String> map = new HashMap<String, String>();

    public void put(String key, String value) {
        map.put(key, value);
    }

    @Override
    public String getValue(String key, String defValue) {
        String value = map.get(key);
        return value != null ? value : defValue;
    }
}
