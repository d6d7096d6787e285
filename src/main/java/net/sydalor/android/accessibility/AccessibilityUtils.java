package net.sydalor.android.accessibility;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Small checks of the consent screens: whether an accessibility service is on, and whether a
 * JSON object or array of the consent data holds anything.
 */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    /** Whether an accessibility service (a screen reader, for example) is on. */
    public static boolean isEnabled(Context context) {
        if (context == null) {
            return false;
        }
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /** True for a missing array or one without entries. */
    public static boolean isNullOrEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /** True for a missing object or one without keys. */
    public static boolean isEmptyJson(JSONObject object) {
        return object == null || object.length() == 0;
    }
}
