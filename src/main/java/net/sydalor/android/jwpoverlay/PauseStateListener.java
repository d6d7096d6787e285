/*
 * When the open callback fires, the play/pause button switches to the play icon and the streaming
 * analytics object is told playback paused, followed by a log call. It is the counterpart of
 * PlayStateListener, which sets the pause icon and calls notifyPlay.
 */
package net.sydalor.android.jwpoverlay;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;

import mnn.Android.R;

import net.sydalor.android.callbacks6.OpenListener;
import net.sydalor.android.logging.LogTree;

public final class PauseStateListener implements OpenListener {
    public final FullScreenVerticalVideoJwpOverlay overlay;

    public PauseStateListener(FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay) {
        this.overlay = verticalVideoJwpOverlay;
    }

    @Override
    public final void onOpen() {
        FullScreenVerticalVideoJwpOverlay verticalVideoJwpOverlay = this.overlay;
        verticalVideoJwpOverlay.binding.playPauseButton.setImageResource(R.drawable.ic_jw_play);
        verticalVideoJwpOverlay.analytics.notifyPause();
        net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
        LogTree.e();
    }
}
