/*
 * Builds a JavaScript call to a method on window.omidBridge from a method name and arguments, and
 * runs it in a WebView. invokeBridge assembles the script text. If the caller is on a different
 * looper from the view's handler, it posts an EvaluateTask to that handler; otherwise it calls
 * evaluateScript directly. evaluateScript falls back to loading a javascript: URL when
 * evaluateJavascript throws IllegalStateException.
 */
package net.sydalor.android.omid;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import net.sydalor.android.ads4.EvaluateTask;

public final class JavascriptBridge {
    @NonNull
    public static final JavascriptBridge instance = new JavascriptBridge();




    public JavascriptBridge() {
    }

    /**
     * Does nothing for a null view or a null or empty script, so callers need not check either.
     */
    public static void evaluateScript(WebView webView, String script) {
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                webView.evaluateJavascript(script, (ValueCallback)null);
            } catch (IllegalStateException e) {
                webView.loadUrl("javascript: " + script);
            }

        }
    }

    /**
     * Calls the given omidBridge method in the web view, posting to the
     * view's handler when called from another thread.
     */
    public final void invokeBridge(final WebView webView, final String opNameMethod, Object... args) {
        if (webView != null) {
            StringBuilder builder = new StringBuilder(128);
            // The undefined check turns the call into a no-op on pages without omidBridge. For
            // example, setState with "foregrounded" and "a1" yields
            // if(window.omidBridge!==undefined){omidBridge.setState("foregrounded","a1")}.
            builder.append("if(window.omidBridge!==undefined){omidBridge.").append(opNameMethod).append("(");
            if (args.length > 0) {
                Object[] values = args;
                int count = args.length;

                for(int index = 0; index < count; ++index) {
                    Object arg = values[index];
                    if (arg == null) {
                        builder.append("null");
                    } else if (arg instanceof String) {
                        String rawArg = arg.toString();
                        // Strings starting with { are inserted bare, as object literals. Other
                        // strings are wrapped in double quotes exactly as given. Non-string values
                        // use their toString form.
                        if (!rawArg.startsWith("{")) {
                            builder.append('"').append(rawArg).append('"');
                        } else {
                            builder.append(rawArg);
                        }
                    } else {
                        builder.append(arg);
                    }

                    builder.append(",");
                }

                // Removes the comma after the last argument. It is skipped when there are no
                // arguments, since cutting one character then would remove the opening
                // parenthesis.
                builder.setLength(builder.length() - 1);
            }

            String script = builder.append(")}").toString();
            Handler handler = webView.getHandler();
            // A null handler, as for a detached view, or a call already on the handler's looper
            // runs the script immediately instead of posting it.
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new EvaluateTask(this, webView, script, 2));
            } else {
                evaluateScript(webView, script);
            }

        }
    }


}
