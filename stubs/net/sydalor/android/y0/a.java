// Stands in for the unserved consent SDK: the readers of its button and text settings
package net.sydalor.android.y0;

import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty;
import com.lansano.otpublishers.headless.UI.UIProperty.g;

import net.sydalor.android.adshield.TextProperty;
import net.sydalor.android.ye.s;

import org.json.JSONObject;

public final class a {
    private a() {
    }

    /** A button from its JSON object: text, colours, font size, corner radius; shown. */
    public static ButtonProperty m(JSONObject json, int themeMode) {
        ButtonProperty button = new ButtonProperty();
        button.b = 0;
        button.j = json.optString("text");
        button.e = s.i(themeMode, json.optString("color"), json.optString("colorDark"));
        button.textColor = s.i(themeMode, json.optString("textColor"), json.optString("textColorDark"));
        button.i = json.optString("borderRadius");
        ((g) button.d).c = json.optString("fontSize");
        return button;
    }

    /** A text from its JSON object: text, colour, alignment, font size; shown. */
    public static TextProperty n(JSONObject json, int themeMode) {
        TextProperty text = new TextProperty(1);
        text.d = 0;
        text.text = json.optString("text");
        text.f = s.i(themeMode, json.optString("textColor"), json.optString("textColorDark"));
        text.textAlignment = com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.f(json.optString("textAlign"));
        ((g) text.e).c = json.optString("fontSize");
        return text;
    }

    /** A link's text from its JSON object; the text falls back to the given one. */
    public static TextProperty g(JSONObject json, int themeMode, boolean shown, String fallbackText) {
        TextProperty text = n(json, themeMode);
        if (fallbackText != null && json.optString("text").isEmpty()) {
            text.text = fallbackText;
        }
        text.d = shown ? 0 : 8;
        return text;
    }
}
