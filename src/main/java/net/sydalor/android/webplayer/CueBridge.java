/*
 * Exposes JavaScript-callable methods that do no work on the calling thread; each call posts a
 * task to the handler, and the cue string is passed along unchanged.
 */
package net.sydalor.android.webplayer;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import net.sydalor.android.jwplayer.bridge.DispatchRunnable;
import net.sydalor.android.tasks.BridgeTask;

import java.util.HashSet;

public final class CueBridge {
    public Handler handler;
    public HashSet cues;
    public HashSet bufferingListeners;

    @JavascriptInterface
    public final void getCues(String cueData) {
        // JavascriptInterface methods run on a WebView background thread, so the cue data is
        // handed to the handler's thread instead.
        handler.post(new DispatchRunnable(17, this, cueData));
    }

    @JavascriptInterface
    public final void handleBufferingState() {
        handler.post(new BridgeTask(this, 2));
    }
}
