package com.garrotor.capi;

import java.util.Date;

/**
 * A source of named values (XML attributes, parsed tags, database columns) from which the SDK
 * objects load their properties. Each getter returns the default when the value is missing or
 * cannot be read as the type asked for.
 */
interface ValueSource {

    String getValue(String key, String defValue);

    int getInt(String key, int defValue);

    float getFloat(String key, float defValue);

    boolean getBoolean(String key, boolean defValue);

    Date getDate(String key, Date defValue);
}
