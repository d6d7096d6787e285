/*
 * Handles fullscreen events from the player. An event whose fullscreen flag is false runs the
 * holder's onStopped, which is read at that moment. Events entering fullscreen are ignored.
 */
package net.sydalor.android.videoplayer2;

import net.sydalor.android.callbacks6.StopListener;
import net.sydalor.android.events.FullscreenEvent;

public final class PlaybackStateListener implements StopListener {
    public final JwVideoPlayerHolder holder;

    public PlaybackStateListener(JwVideoPlayerHolder jwVideoPlayerHolder) {
        this.holder = jwVideoPlayerHolder;
    }

    @Override
    public final void onStop(FullscreenEvent adTitleEvent) {
        if (!adTitleEvent.fullscreen) {
            this.holder.onStopped.invoke();
        }
    }
}
