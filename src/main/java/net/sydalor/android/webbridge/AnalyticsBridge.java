/*
 * Exposes analytics calls to JavaScript in a WebView. logEvent parses a JSON object of parameters,
 * stores each value as a string in a Bundle and hands the bundle with the event name to the
 * dispatcher. setUserProperty only logs and stores nothing.
 */
package net.sydalor.android.webbridge;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.Map;

import net.sydalor.android.fanout.AnalyticsDispatcher;
import net.sydalor.android.logging.LogTree;

public final class AnalyticsBridge {

    public final AnalyticsDispatcher analyticsManager;
    public final Gson gson;

    public AnalyticsBridge(AnalyticsDispatcher analyticsManager) {
        this.analyticsManager = analyticsManager;
        this.gson = new Gson();
    }

    @JavascriptInterface
    public void logEvent(String name, String jsonParams) {
        // Gson parses JSON numbers as Double here, so a JS value 3 is stored as "3.0". A null or
        // empty jsonParams parses to null, and the loop then throws NullPointerException.
        Map<String, Object> parsedParams = gson.fromJson(jsonParams, Map.class);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> stringStringEntry : parsedParams.entrySet()) {
            Object value = stringStringEntry.getValue();
            // JSON null values stay null in the bundle rather than becoming the text "null".
            bundle.putString(stringStringEntry.getKey(), value == null ? null : String.valueOf(value));
        }
        analyticsManager.deliverResult(bundle, name);
        LogTree.INSTANCE.log(new Object[0]);
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        LogTree.INSTANCE.log(new Object[0]);
    }

}
