// Stands in for the unserved consent SDK: the reader of its close-control settings
package com.lansano.otpublishers.headless.UI.UIProperty;

import android.content.Context;

import org.json.JSONObject;

public class j {
    public j(Context context, int kind) {
    }

    /** The close control read from the "closeButton" object: text button (showText) or icon. */
    public static CloseButtonProperty s(JSONObject closeButton, int themeMode) {
        CloseButtonProperty property = new CloseButtonProperty();
        property.d = "true";
        if (closeButton == null) {
            property.visibility = 8;
            property.i.b = 8;
            property.h.d = 8;
            return property;
        }
        if (closeButton.optBoolean("showText")) {
            property.i = net.sydalor.android.y0.a.m(closeButton, themeMode);
            property.g = closeButton.optBoolean("showAsLink");
            property.h.d = 8;
        } else {
            property.i.b = 8;
            property.h.d = 0;
            property.h.b = s_(themeMode, closeButton.optString("imgcolor"), closeButton.optString("imgcolorDark"));
            property.h.c = closeButton.optString("closeBtnVoiceOverText");
        }
        return property;
    }

    /** A link from its JSON object: text (a text property), colour, font size, url; shown when asked. */
    public static i f(JSONObject json, int themeMode, boolean shown) {
        i link = new i(0);
        link.c = shown ? 0 : 8;
        link.e = json.optString("url");
        link.g = json.optString("linkVoiceOverText");
        link.d = net.sydalor.android.y0.a.n(json, themeMode);
        return link;
    }

    private static String s_(int themeMode, String light, String dark) {
        return net.sydalor.android.ye.s.i(themeMode, light, dark);
    }
}
