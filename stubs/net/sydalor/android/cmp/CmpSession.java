// Stands in for the unserved consent SDK: its session state for the preference centre (which
// store holds the data, whether the screen's data must still be fetched).
package net.sydalor.android.cmp;

import android.content.Context;

public final class CmpSession {
    /** The data sits in the ".OT_CMP_DEFAULT_USER" store. */
    public static final boolean useCmpPreferences = net.sydalor.android.e20.d.c;
    /** The id of the current data request (none: nothing is requested from a server). */
    public static final String requestId = "";

    private CmpSession() {
    }

    /** The data must still be fetched while the device holds no preference centre data. */
    public static boolean needsFetch(Context context) {
        String data = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_DATA", "");
        return data == null || data.isEmpty();
    }
}
