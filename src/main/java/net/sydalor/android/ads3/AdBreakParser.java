/*
 * Parses a JSON array of ad breaks and hands the result to the bridge's ads controller, first
 * posting a player pause when asked.
 */
package net.sydalor.android.ads3;

import java.util.ArrayList;

import net.sydalor.android.adbreak.AdBreakJson;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdBreakParser implements Runnable {
    public final JsAdBridge owner;
    public final String adBreaksJson;
    public final boolean pausePlayback;

    public AdBreakParser(JsAdBridge owner, String adBreaksJson, boolean pausePlayback) {
        this.owner = owner;
        this.adBreaksJson = adBreaksJson;
        this.pausePlayback = pausePlayback;
    }

    @Override
    public final void run() {
        JsAdBridge owner = this.owner;

        // Without a controller nothing happens, not even the pause.
        if (owner.adRequester == null) {
            return;
        }

        boolean shouldPause = pausePlayback;

        if (shouldPause) {
            // The pause is posted rather than run inline, so it may happen after the breaks have
            // been delivered.
            owner.mainHandler.post(new AdCommandRunnable(owner, 0));
        }

        String adBreaks = adBreaksJson;

        try {
            // A null string gives a null list, which onAdBreaksReceived ignores; on a
            // JSONException neither the delivery nor the error-handler assignment runs.
            ArrayList list = adBreaks == null ? null : AdBreakJson.parseAdBreaks(new JSONArray(adBreaks));

            owner.adRequester.onAdBreaksReceived(list, false, shouldPause);
            owner.adErrorHandler = owner.adRequester.adPlaybackManager;

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
