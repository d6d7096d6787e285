/*
 * WebView built on an ActivityContext, keeping a Handler for queued script work and a
 * ConsentController as callbacks; evaluateScript turns a function name and argument into a
 * statement and hands it to a WebViewTask on that handler.
 */
package net.sydalor.android.proto;

import android.os.Handler;
import android.webkit.WebView;

public final class EvaluatingWebView extends WebView {
    public static final int FLAG_NONE = 0;
    public final net.sydalor.android.account.ConsentController callbacks;
    public final Handler handler;
    public boolean loaded = false;

    public EvaluatingWebView(ActivityContext activityContext, Handler handler2, net.sydalor.android.account.ConsentController consentController) {
        super(activityContext);
        this.handler = handler2;
        this.callbacks = consentController;
    }

    // Builds the call "str(str2);" and posts it to the handler.
    public final void evaluateScript(String str, String str2) {
        String script = net.sydalor.android.util.Strings.concat(str, "(", str2, ");");
        this.handler.post(new WebViewTask(1, this, script));
    }
}
