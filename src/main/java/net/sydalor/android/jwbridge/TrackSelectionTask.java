/*
 * Applies track choices from script on the handler: action 0 selects an audio track, 1 a subtitle
 * track, and any other value a quality level.
 */
package net.sydalor.android.jwbridge;

public final class TrackSelectionTask implements Runnable {
    public final JavaScriptBridge bridge;
    public final int trackIndex;
    public final int action;

    public TrackSelectionTask(JavaScriptBridge bridge, int trackIndex, int action) {
        this.action = action;
        this.bridge = bridge;
        this.trackIndex = trackIndex;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Kind 1 is the selector's audio slot and kind 0, below, its quality slot, as the
                // bridge methods that post them show.
                this.bridge.player.trackSelector.selectTrack(1, this.trackIndex);
                return;
            case 1:
                this.bridge.player.setSubtitlesTrack(this.trackIndex);
                return;
            default:
                this.bridge.player.trackSelector.selectTrack(0, this.trackIndex);
                return;
        }
    }
}
