/*
 * Base class for players driven from a web page. It holds the event dispatcher, the URL resolver,
 * the provider id and the current source details, and it reports positions in seconds. Subclasses
 * supply the raw millisecond position and duration. getPosition casts the instance to
 * JwPlayerAdapter and reads that adapter's underlying player directly.
 */
package net.sydalor.android.jwbridge;

import net.sydalor.android.core.UrlResolver;
import net.sydalor.android.jsapi.JsEventDispatcher;
import net.sydalor.android.jwplayer.PlaybackController2;
import net.sydalor.android.jwplayer.PlayerController;

public abstract class BasePlayer implements PlayerControl {
    public final JsEventDispatcher context;
    public final UrlResolver urlResolver;
    public String providerId;
    public String sourceUri;
    /**
     * Stream type code, chosen in SourceLoadTask from the MIME or format name.
     */
    public int sourceType;

    public BasePlayer(JsEventDispatcher context, UrlResolver urlResolver) {
        this.context = context;
        this.urlResolver = urlResolver;
    }

    @Override
    public final String getProviderId() {
        return providerId;
    }

    public final float getPosition() {
        JwPlayerAdapter adapter = (JwPlayerAdapter) this;
        long currentPosition;
        // Reads the playback position under the adapter's lock.
        synchronized (adapter) {
            PlaybackController2 playback = adapter.player;
            if (playback != null) {
                currentPosition = ((PlayerController) playback).exoPlayer.getCurrentPosition();
            } else {
                currentPosition = 0L;
            }
        }
        // Converts milliseconds to seconds, so 12345 ms gives 12.345; with no player the result is
        // 0.
        return currentPosition / 1000.0F;
    }

    public abstract long getCurrentPosition();

    public abstract long getDuration();
}
