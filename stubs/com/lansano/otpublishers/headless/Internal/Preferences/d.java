// Stands in for the unserved consent SDK: one of its SharedPreferences stores on the device,
// named after the SDK's preference package ("...headless.preference" + ".OT_CMP_DEFAULT_USER").
package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class d {
    static final String PREFIX = "com.lansano.otpublishers.headless.preference";
    private final SharedPreferences preferences;

    public d(Context context, String name) {
        this(context, name, Context.MODE_PRIVATE);
    }

    public d(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(PREFIX + (name.startsWith(".") ? name : "." + name), mode);
    }

    public SharedPreferences l() {
        return preferences;
    }
}
