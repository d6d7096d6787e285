package net.sydalor.android.webview2;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Receives the result of the selection script. evaluateJavascript hands back the value as JSON,
 * so a string arrives quoted; the plain text (empty for null or a non-string) goes to the handler.
 */
public final class SelectedTextCallback implements ValueCallback<String> {
    public final Function1 handler;

    public SelectedTextCallback(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onReceiveValue(String value) {
        String text = "";
        if (value != null) {
            try {
                text = new JSONArray("[" + value + "]").optString(0, "");
            } catch (JSONException e) {
                text = "";
            }
            if ("null".equals(value)) {
                text = "";
            }
        }
        this.handler.invoke(text);
    }
}
