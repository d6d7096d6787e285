// Stand-in for the unserved comments SDK: its lookups of a string a few objects deep in a JSON
// object (the translation files).
package net.sydalor.android.json;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPaths {
    private JsonPaths() {
    }

    /** object[first][second][key], the object last. */
    public static String getNestedString(String first, String second, String key, JSONObject object) throws JSONException {
        return object.getJSONObject(first).getJSONObject(second).getString(key);
    }

    /** object[first][second][third][key], the object first. */
    public static String getDeepNestedString(JSONObject object, String first, String second, String third, String key) throws JSONException {
        return object.getJSONObject(first).getJSONObject(second).getJSONObject(third).getString(key);
    }
}
