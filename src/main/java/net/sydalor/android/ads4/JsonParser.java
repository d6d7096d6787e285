/*
 * Turns a JSON object into a parsed value of unstated type.
 */
package net.sydalor.android.ads4;

import org.json.JSONObject;

public interface JsonParser {
    Object parse(JSONObject jsonObject);
}
