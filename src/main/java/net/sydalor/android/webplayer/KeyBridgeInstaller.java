package net.sydalor.android.webplayer;

import net.sydalor.android.webview.GuardedWebView;

/**
 * What the key bridge (WebPlayerBridge) posts when it is made: it joins the player's web view as
 * "InitializationHandler", the name the player page's start script reports the licence key to.
 * (The obfuscated build had merged this class into hls.TaskRunnable as its kind 15.)
 */
public final class KeyBridgeInstaller implements Runnable {
    public final Object target;
    public final Object payload;

    public KeyBridgeInstaller(WebPlayerBridge target, GuardedWebView payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        WebPlayerBridge bridge = (WebPlayerBridge) this.target;
        ((GuardedWebView) this.payload).addJavascriptInterface(bridge, "InitializationHandler");
    }
}
