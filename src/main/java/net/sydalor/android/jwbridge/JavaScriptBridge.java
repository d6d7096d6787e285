/*
 * Exposes the player to page script through WebView JavaScript interface methods. Script calls
 * arrive on a WebView background thread, so every command that changes playback is wrapped in a
 * task and posted to the handler. Simple getters read the adapter directly and return at once.
 * Position getters convert milliseconds to seconds. Tick data is produced asynchronously: each
 * request schedules a fresh snapshot into stateJson and returns the one already stored.
 */
package net.sydalor.android.jwbridge;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.n;

import net.sydalor.android.json.Handler2;
import net.sydalor.android.jwplayer.OptionsHolder;
import net.sydalor.android.jwplayer.PlayerController;
import net.sydalor.android.tasks.StringArgTask;
import net.sydalor.android.webview.GuardedWebView;

import org.json.JSONException;
import org.json.JSONObject;

public final class JavaScriptBridge implements PlayerControl {
    public final Handler handler;
    public final JwPlayerAdapter player;
    /**
     * Written by PlayerStateTask on the handler and read on the script thread, which is why it is
     * volatile; it stays "{}" until the first refresh finishes.
     */
    public volatile String stateJson = "{}";

    public JavaScriptBridge(Handler handler, JwPlayerAdapter player, int id, GuardedWebView guardedWebView) {
        this.handler = handler;
        this.player = player;
        // Defers work involving the web view and the id to the handler instead of running it in
        // the constructor.
        handler.post(new com.lansano.otpublishers.headless.UI.TVUI.adapter.k(this, guardedWebView, id, 11));
    }

    @JavascriptInterface
    public final void destroy() {
        // PlayerStateTask action 0 releases the adapter.
        this.handler.post(new PlayerStateTask(this, 0));
    }

    @JavascriptInterface
    public final String getAudioTracks() {
        return "[]";
    }

    @JavascriptInterface
    public final int getBufferPercentage() {
        // Reads the buffer percentage straight from the underlying player; returns 0 before one
        // exists.
        PlayerController playerController = (PlayerController) this.player.player;
        if (playerController != null) {
            return playerController.exoPlayer.getBufferedPercentage();
        }
        return 0;
    }

    @JavascriptInterface
    public final int getCurrentAudioTrack() {
        return 0;
    }

    @JavascriptInterface
    public final float getCurrentPositionJS() {
        // Seconds from the adapter's locked read of the player position.
        return this.player.getPosition();
    }

    @JavascriptInterface
    public final float getDurationJS() {
        // Milliseconds become seconds, so 90000 gives 90.0.
        return ((float) this.player.getDuration()) / 1000.0f;
    }

    @Override
    public final OptionsHolder getState() {
        return null;
    }

    @JavascriptInterface
    public final float getPositionJS() {
        // Uses the adapter's own getCurrentPosition rather than the locked read used by
        // getCurrentPositionJS.
        return ((float) this.player.getCurrentPosition()) / 1000.0f;
    }

    @Override
    @JavascriptInterface
    public final String getProviderId() {
        return this.player.providerId;
    }

    @JavascriptInterface
    public final String getQualityLevels() {
        return "[]";
    }

    @JavascriptInterface
    public final int getTickInterval() {
        return 100;
    }

    @JavascriptInterface
    public final String getWebTickData() {
        // Schedules a refresh and returns the most recent snapshot.
        this.handler.post(new PlayerStateTask(this, 2));
        // Script that polls this sees data one refresh behind, and the first call returns "{}".
        return this.stateJson;
    }

    @JavascriptInterface
    public final void init(String name, String json, int index) {
        this.handler.post(new com.lansano.otpublishers.headless.UI.TVUI.adapter.j(this, name, json, index));
    }

    @JavascriptInterface
    public final boolean isAudioFile() {
        JwPlayerAdapter jwPlayerAdapter = this.player;
        if (jwPlayerAdapter.hasAudioOnly()) {
            // True only for audio-only content whose player reports no tracks of kind 2.
            return ((PlayerController) jwPlayerAdapter.player).getTracks(2).isEmpty();
        }
        return false;
    }

    @JavascriptInterface
    public final void load() {
        // PlayerStateTask action 1 reloads the item without autostart.
        this.handler.post(new PlayerStateTask(this, 1));
    }

    @JavascriptInterface
    public final void mute(boolean muted) {
        this.handler.post(new n(this, muted, 3));
    }

    @Override
    @JavascriptInterface
    public final void pause() {
        // Action 2 lands in PlayerActionTask's default branch, which pauses.
        this.handler.post(new PlayerActionTask(this.player, 2));
    }

    @JavascriptInterface
    public final void play() {
        // Action 0 starts the existing player or loads a new one.
        this.handler.post(new PlayerActionTask(this.player, 0));
    }

    @JavascriptInterface
    public final void seek(float position) {
        // The target is in seconds; VolumeSeekTask action 1 converts it and seeks.
        this.handler.post(new VolumeSeekTask(this, position, 1));
    }

    @JavascriptInterface
    public final void setCurrentAudioTrack(int index) {
        // TrackSelectionTask action 0 selects an audio track.
        this.handler.post(new TrackSelectionTask(this, index, 0));
    }

    @JavascriptInterface
    public final void setCurrentQuality(int index) {
        // Action 2 falls into TrackSelectionTask's default branch, which selects a quality level.
        this.handler.post(new TrackSelectionTask(this, index, 2));
    }

    @JavascriptInterface
    public final void setPlaybackRate(float rate) {
        // The rate is applied as new playback parameters, or dropped if no player exists yet.
        this.handler.post(new VolumeSeekTask(this, rate, 0));
    }

    @JavascriptInterface
    public final void setProviderId(String providerId) {
        this.handler.post(new StringArgTask(this, providerId, 10));
    }

    @JavascriptInterface
    public final void setSource(String url, String type, String itemJson, float duration, boolean autoPlay, float startPosition) {
        // The whole source change runs as one task, so the adapter's fields are updated together
        // on the handler.
        this.handler.post(new SourceLoadTask(this, url, type, itemJson, duration, autoPlay, startPosition));
    }

    @Override
    @JavascriptInterface
    public final void setSubtitlesTrack(int index) {
        // TrackSelectionTask action 1 selects the subtitle track.
        this.handler.post(new TrackSelectionTask(this, index, 1));
    }

    @JavascriptInterface
    public final void stop() {
        // Action 1 resets the adapter.
        this.handler.post(new PlayerActionTask(this.player, 1));
    }

    @JavascriptInterface
    public final boolean supports(String json) {
        try {
            // True when the parsed item has a type; malformed JSON is logged and yields false.
            return Handler2.parsePlaylistItem(new JSONObject(json)).getType() != null;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    @JavascriptInterface
    public final void volume(float level) {
        // Action 2 reaches VolumeSeekTask's default branch, which sets the volume.
        this.handler.post(new VolumeSeekTask(this, level, 2));
    }
}
