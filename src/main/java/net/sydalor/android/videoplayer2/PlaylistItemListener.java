/*
 * Handles playlist item changes. It stores the new item's file in the holder's currentFile before
 * passing it to eventsSource.
 */
package net.sydalor.android.videoplayer2;

import net.sydalor.android.callbacks6.SwapListener;
import net.sydalor.android.events.AdBreakInfo;

public final class PlaylistItemListener implements SwapListener {
    public final JwVideoPlayerHolder holder;

    public PlaylistItemListener(JwVideoPlayerHolder jwVideoPlayerHolder) {
        this.holder = jwVideoPlayerHolder;
    }

    @Override
    public final void onSwap(AdBreakInfo adBreakInfo) {
        String file = adBreakInfo.item.getFile();
        JwVideoPlayerHolder jwVideoPlayerHolder = this.holder;
        // Updated first, so whatever eventsSource triggers already sees the new file in the
        // holder.
        jwVideoPlayerHolder.currentFile = file;
        jwVideoPlayerHolder.eventsSource.invoke(file);
    }
}
