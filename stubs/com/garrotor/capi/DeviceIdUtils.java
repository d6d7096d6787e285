package com.garrotor.capi;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/*
 * Stand-in for the Verve content SDK's device id helper (the SDK is not served): a random id made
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
