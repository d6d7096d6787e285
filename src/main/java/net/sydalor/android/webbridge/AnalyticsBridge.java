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

    /**
     * Called from page JavaScript on a WebView background thread, not the UI thread.
     */
    @JavascriptInterface
    public void logEvent(String name, String jsonParams) {
        // jsonParams must be a JSON object, since it is read as a map; each value is then stored
        // in the Bundle as a String.
        Map<String, String> parsedParams = gson.fromJson(jsonParams, Map.class);
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> stringStringEntry : parsedParams.entrySet()) {
            bundle.putString(stringStringEntry.getKey(), stringStringEntry.getValue());
        }
        // The event name is passed apart from the bundle, not inside it.
        analyticsManager.deliverResult(bundle, name);
        LogTree.INSTANCE.log(new Object[0]);
    }

    @JavascriptInterface
    public void setUserProperty(String name, String value) {
        LogTree.INSTANCE.log(new Object[0]);
    }

}
