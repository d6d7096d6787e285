package com.garrotor.advert.internal;

import android.content.Context;
import android.content.res.Configuration;

/*
 * Small replacement for the device helper of the Verve ad SDK (com.garrotor.advert; not served):
 * a tablet is a device whose screen is large or extra large.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
