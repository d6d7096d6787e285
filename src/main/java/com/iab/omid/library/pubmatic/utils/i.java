/*
 * Passes a script and a WebView straight to ScriptInjector, either on its own or together with a
 * set of allowed origins and a listener for the injection.
 */
package com.iab.omid.library.pubmatic.utils;

import android.webkit.WebView;

import java.util.Set;

import net.sydalor.android.script.ScriptInjector;
import net.sydalor.android.script.ScriptListener;

public class i {

    public void a(WebView webView, String script) {
        ScriptInjector.injectScript(webView, script);
    }

    public void a(WebView webView, String script, Set<String> allowedOrigins, ScriptListener listener) {
        ScriptInjector.injectScriptWithListener(webView, script, allowedOrigins, listener);
    }
}
