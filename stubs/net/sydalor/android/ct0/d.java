// Stands in for the unserved consent SDK: its JSON checks
package net.sydalor.android.ct0;

import org.json.JSONObject;

public final class d {
    private d() {
    }

    /** True when there is no object or it holds nothing. */
    public static boolean o(JSONObject json) {
        return json == null || json.length() == 0;
    }
}
