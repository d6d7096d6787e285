/*
 * Watches the WebView's JavaScript console and turns error-level messages from known player
 * scripts into error reports, until onFinish marks the client released. The script is identified
 * by a substring of the message's source ID. Three scripts produce a playback ERROR event carrying
 * a PlaybackRestartEvent, and the others produce a reportError call with a component message.
 * Every message is forwarded to the base handler afterwards, whether or not it was reported. It
 * also supplies a blank video poster.
 */
package net.sydalor.android.webview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.longtailvideo.jwplayer.h.a.a.j;
import com.longtailvideo.jwplayer.events.types.SetupEvents;
import com.longtailvideo.jwplayer.events.types.PlaybackEvents;

import net.sydalor.android.callbacks6.FinishListener;
import net.sydalor.android.events.PlaybackRestartEvent;
import net.sydalor.android.reporting.PlayerErrorReporter;

public final class PlayerChromeClient extends WebChromeClient implements FinishListener {
    public final PlayerErrorReporter errorReporter;
    /**
     * Set by onFinish and never cleared. While it is true, console errors are no longer reported.
     */
    public boolean released = false;

    public PlayerChromeClient(j player, PlayerErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
        player.S(SetupEvents.READY, this);
    }

    @Override // net.sydalor.android.callbacks6.FinishListener
    public final void onFinish() {
        this.released = true;
    }

    @Override // android.webkit.WebChromeClient
    public final Bitmap getDefaultVideoPoster() {
        // A 100 by 100 ARGB bitmap filled with color 0, which is fully transparent in ARGB, so the
        // poster draws nothing over the video area.
        Bitmap result = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(0);
        return result;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (!this.released) {
            // Warnings, logs and other levels are ignored. Only ERROR messages can trigger a
            // report.
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                String sourceId = consoleMessage.sourceId();
                // Checks run in this order and the first substring match wins, so a source ID
                // containing two of these names is reported once, for the earlier one. An ERROR
                // from any other script is not reported.
                if (sourceId.contains("html5_provider_mobile.js")) {
                    PlayerErrorReporter playerErrorReporter = this.errorReporter;
                    PlaybackRestartEvent playbackRestartEvent = new PlaybackRestartEvent(null, "Sorry, the video player failed to load", 104001);
                    playerErrorReporter.dispatchEvent(PlaybackEvents.ERROR, playbackRestartEvent);
                } else if (sourceId.contains("casting-provider-sdk.js")) {
                    // Failures in these component scripts share one message and differ only in the
                    // numeric code passed to reportError.
                    this.errorReporter.reportError(304002, "Failed to load a component of the player");
                } else if (sourceId.contains("casting-plugin-sdk.js")) {
                    this.errorReporter.reportError(304003, "Failed to load a component of the player");
                } else if (sourceId.contains("dai-plugin-sdk.js")) {
                    this.errorReporter.reportError(304004, "Failed to load a component of the player");
                } else if (sourceId.contains("ima-plugin-sdk.js")) {
                    this.errorReporter.reportError(304005, "Failed to load a component of the player");
                } else if (sourceId.contains("related.js")) {
                    this.errorReporter.reportError(304006, "Failed to load a component of the player");
                } else if (sourceId.contains("mobile_workarounds.js")) {
                    this.errorReporter.reportError(304007, "Failed to load a component of the player");
                } else if (sourceId.contains("native-playlistItem-callback.js")) {
                    PlayerErrorReporter playerErrorReporter2 = this.errorReporter;
                    PlaybackRestartEvent playbackRestartEvent2 = new PlaybackRestartEvent(null, "Sorry, the video player failed to load", 104009);
                    playerErrorReporter2.dispatchEvent(PlaybackEvents.ERROR, playbackRestartEvent2);
                } else if (sourceId.contains("native_provider_pool.js")) {
                    PlayerErrorReporter playerErrorReporter3 = this.errorReporter;
                    PlaybackRestartEvent playbackRestartEvent3 = new PlaybackRestartEvent(null, "Sorry, the video player failed to load", 104010);
                    playerErrorReporter3.dispatchEvent(PlaybackEvents.ERROR, playbackRestartEvent3);
                }
            }
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
