/*
 * Receives IMA ad error events, gives each to the owning bridge's playback manager when one is
 * set, then passes the unblockContent script string to jsEvaluator.
 */
package net.sydalor.android.ads3;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorForwarder2 implements AdErrorEvent.AdErrorListener {
    public final JsAdBridge owner;

    public AdErrorForwarder2(JsAdBridge jsAdBridge) {
        this.owner = jsAdBridge;
    }

    @Override
    public final void onAdError(AdErrorEvent adErrorEvent) {
        JsAdBridge jsAdBridge = this.owner;
        AdPlaybackManager adPlaybackManager = jsAdBridge.adPlaybackManager;
        if (adPlaybackManager != null) {
            adPlaybackManager.reportError(adErrorEvent);
        }
        // This runs even while adPlaybackManager is still null, so the script call is never
        // skipped.
        jsAdBridge.jsEvaluator.a("playerInstance.plugins.imaPluginSdk.unblockContent();");
    }
}
