// Stands in for the unserved consent SDK: the UI settings the app hands the SDK for its screens
// (none here: the screens follow the consent data on the device).
package com.lansano.otpublishers.headless.UI.UIProperty;

import android.content.Context;

public class c {
    public c(Context context) {
    }

    /** The preference centre's settings from the app: none. */
    public p h() {
        return null;
    }

    /** The general UI settings from the app: none. */
    public n d() {
        return null;
    }
}
