/*
 * Converts captions between org.json form and Caption objects: c and d handle one caption, while a
 * and b map them over arrays and lists, returning null for null input.
 */
package com.jwplayer.api.json.helpers;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.sydalor.android.captions.CaptionBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptionJsonHelper {

    /**
     * Entries that are not objects or fail inside c are logged and left out, so the result can be
     * shorter than the input array.
     */
    public static ArrayList a(JSONArray jSONArray) {
        if (jSONArray == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            try {
                arrayList.add(c(jSONArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public static JSONArray b(List list) {
        if (list == null) {
            return null;
        }
        JSONArray jSONArray = new JSONArray();
        Iterator<Caption> iterator = list.iterator();
        while (iterator.hasNext()) {
            jSONArray.put(d(iterator.next()));
        }
        return jSONArray;
    }

    public static Caption c(JSONObject jSONObject) throws JSONException {
        // The caption source is taken from "id" first and only falls back to "file" when "id" is
        // absent, so an object with both keys uses "id".
        String file = jSONObject.optString("id", null);
        if (file == null) {
            file = jSONObject.optString("file", null);
        }

        CaptionType captionType = null;
        if (jSONObject.has("kind")) {
            // The kind is upper-cased with a fixed locale and matched against the enum names, so
            // "chapters" becomes "CHAPTERS" and is kept only if CaptionType has a constant of
            // exactly that name; any other value leaves kind null instead of throwing.
            String upperCase = jSONObject.getString("kind").toUpperCase(Locale.US);
            CaptionType[] values = CaptionType.values();
            for (CaptionType captionType2 : values) {
                if (captionType2.name().equals(upperCase)) {
                    captionType = CaptionType.valueOf(upperCase);
                    break;
                }
            }
        }
        String label = jSONObject.optString("label", null);
        boolean isDefault = jSONObject.optBoolean("default", false);
        boolean includedInManifest = jSONObject.optBoolean("includedInManifest", false);

        CaptionBuilder builder = new CaptionBuilder();
        builder.file = file;
        builder.kind = captionType;
        builder.label = label;
        builder.isDefault = isDefault;
        builder.includedInManifest = includedInManifest;
        return new Caption(builder);
    }

    public static JSONObject d(Caption caption) {
        JSONObject jSONObject = new JSONObject();
        try {
            // putOpt skips null values, so a caption without a file or label produces no key for
            // it instead of a JSON null.
            jSONObject.putOpt("file", caption.getFile());
            jSONObject.putOpt("kind", caption.getKind().toString().toLowerCase(Locale.US));
            jSONObject.putOpt("label", caption.getLabel());
            jSONObject.putOpt("default", caption.isDefault());
            jSONObject.putOpt("includedInManifest", caption.isIncludedInManifest());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject;
    }
}
