package com.garrotor.capi;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/*
 * The content SDK's device id helper (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): a random id made
 * once and kept in the SDK's preferences.
 */
class DeviceIdUtils {

    private static final String DEVICE_ID = "device-id";

    String loadOrCreateDeviceId(Context context, SharedPreferences preferences) {
        String id = preferences.getString(DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(DEVICE_ID, id).commit();
        }
        return id;
    }
}
