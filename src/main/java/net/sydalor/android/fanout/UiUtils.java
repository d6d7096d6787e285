/*
 * Static helpers that write string values into a Bundle.
 */
package net.sydalor.android.fanout;

import android.os.Bundle;

/**
 * The bundle helpers of the click events.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Stores the flag as the text YES or NO, not as a boolean.
     */
    public static final void putYesNo(Bundle bundle, String key, boolean value) {
        bundle.putString(key, value ? "YES" : "NO");
    }

    public static final void putNonEmptyString(String key, Bundle bundle, String value) {
        // A null or empty value leaves the key unset.
        if (value == null || value.length() == 0) {
            return;
        }
        bundle.putString(key, value);
    }
}
