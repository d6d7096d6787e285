/*
 * Holds the state of one attached JW player. Its three listener objects are created once per
 * holder, so release can unregister exactly the instances that were registered. Each listener
 * reports back into this holder. A playlist item change stores the new file and forwards it to
 * eventsSource. Completion invokes completionCallback. Leaving fullscreen invokes the current
 * onStopped.
 */
package net.sydalor.android.videoplayer2;

import com.jwplayer.pub.api.events.EventType;

import net.sydalor.android.events.DispatchingContinuation;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.lambdas.SwitchLambda0;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.coroutine2.IndexedProvider;

public final class JwVideoPlayerHolder {
    public final DispatchingContinuation eventsSource;
    public final SwitchLambda0 completionCallback;
    /**
     * Registered for FULLSCREEN events; it calls onStopped only when an event reports fullscreen
     * as false.
     */
    public final PlaybackStateListener stateListener = new PlaybackStateListener(this);
    public final OverlayCompletionListener completionListener = new OverlayCompletionListener(this, 0);
    public final PlaylistItemListener playlistListener = new PlaylistItemListener(this);
    public boolean autoPlay;
    public boolean fullscreenActive;
    public String currentFile;
    public String pendingUrl;
    public JWPlayer playerController;
    /**
     * Read at event time by PlaybackStateListener, so assigning a new function changes what runs
     * when fullscreen ends. release restores this default.
     */
    public Function0 onStopped = new IndexedProvider(8);

    public JwVideoPlayerHolder(SwitchLambda0 switchLambda0, DispatchingContinuation dispatchingContinuation) {
        this.completionCallback = switchLambda0;
        this.eventsSource = dispatchingContinuation;
    }

    public final void release() {
        // The field is re-read and null-checked before each unregister, so release does nothing to
        // the player when none is attached. An attached player must be a StandInPlayer, or the
        // cast throws.
        JWPlayer playerController = this.playerController;
        if (playerController != null) {
            ((StandInPlayer) playerController).unregisterListener(EventType.PLAYLIST_ITEM, this.playlistListener);
        }
        JWPlayer playerController2 = this.playerController;
        if (playerController2 != null) {
            ((StandInPlayer) playerController2).unregisterListener(EventType.COMPLETE, this.completionListener);
        }
        JWPlayer playerController3 = this.playerController;
        if (playerController3 != null) {
            ((StandInPlayer) playerController3).unregisterListener(EventType.FULLSCREEN, this.stateListener);
        }
        // Resets the callback and the per-attachment fields; autoPlay keeps its value across
        // release.
        this.onStopped = new IndexedProvider(8);
        this.playerController = null;
        this.pendingUrl = null;
        this.currentFile = null;
        this.fullscreenActive = false;
    }
}
