package net.sydalor.android.jwpcontrols;

import com.comscore.streaming.AdvertisementMetadata;

import java.util.Objects;

/**
 * The inline controls' ad-loaded listener (kind 0 of the merged OverlayAdMetadataListener, whose
 * other kind serves the full-screen vertical overlay).
 */
public final class ControlsAdLoadedListener implements net.sydalor.android.callbacks6.DropListener {
    public final JwpControlsView controls;

    public ControlsAdLoadedListener(JwpControlsView controls) {
        this.controls = controls;
    }

    @Override
    public final void onDrop(net.sydalor.android.events.AdTimeEvent event) {
        JwpControlsView controls = this.controls;
        Objects.toString(event);
        net.sydalor.android.logging.LogTree.L();
        // isBound is a one-shot flag: metadata is built on the first event after it is set, then
        // cleared, so repeat events do not reset analytics.
        if (controls.isBound) {
            // Ad length arrives in seconds and is scaled to milliseconds: 15 becomes 15000.
            long length = (long) event.duration * 1000;
            // mediaType 211 is passed through unchanged; the ad is linked to the current content
            // metadata.
            controls.adMetadata = (new AdvertisementMetadata.Builder()).mediaType(211).relatedContentMetadata(controls.contentMetadata).length(length).build();
            net.sydalor.android.logging.LogTree.e();
            controls.comscoreAnalytics.setMetadata(controls.adMetadata);
            controls.isBound = false;
        }
    }
}
