/*
 * On an ad time event, builds comScore advertisement metadata for either the inline
 * JwpControlsView or the full-screen vertical overlay and hands it to that view's analytics. A
 * one-shot flag on the view, isBound or isNewContent, gates the work, and the branch clears it
 * afterwards. As a result, only the first event after the flag is set produces metadata, and later
 * events do nothing. The ad metadata is linked to the view's contentMetadata through
 * relatedContentMetadata.
 */
package net.sydalor.android.jwpcontrols;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.comscore.streaming.AdvertisementMetadata;

import java.util.Objects;

/**
 * kind 0 drives the inline JwpControlsView, any other value the full-screen vertical overlay.
 */
public final class OverlayAdMetadataListener implements net.sydalor.android.callbacks6.DropListener {
    public final int kind;
    public final ConstraintLayout layout;

    public OverlayAdMetadataListener(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onDrop(net.sydalor.android.events.AdTimeEvent event) {
        switch (this.kind) {
            case 0:
                JwpControlsView controls = (JwpControlsView)this.layout;
                Objects.toString(event);
                net.sydalor.android.logging.LogTree.L();
                if (controls.isBound) {
                    // The cast applies before the multiplication, so the product is computed in
                    // long: a duration of 30 becomes a length of 30000.
                    long length = (long)event.duration * 1000;
                    controls.adMetadata = (new AdvertisementMetadata.Builder()).mediaType(211).relatedContentMetadata(controls.contentMetadata).length(length).build();
                    net.sydalor.android.logging.LogTree.e();
                    controls.comscoreAnalytics.setMetadata(controls.adMetadata);
                    // The flag is cleared only after setMetadata, so an exception thrown earlier
                    // leaves it set and the next event tries again.
                    controls.isBound = false;
                }
                break;
            default:
                FullScreenVerticalVideoJwpOverlay overlay = (FullScreenVerticalVideoJwpOverlay)this.layout;
                // The overlay uses its own one-shot flag, isNewContent, in the same way.
                if (overlay.isNewContent) {
                    // Same long arithmetic as kind 0.
                    long overlayLength = (long)event.duration * 1000;
                    overlay.adMetadata = (new AdvertisementMetadata.Builder()).mediaType(211).relatedContentMetadata(overlay.contentMetadata).length(overlayLength).build();
                    net.sydalor.android.logging.LogTree.a.I("FullScreenVerticalVideoJwp");
                    net.sydalor.android.logging.LogTree.e();
                    // The overlay's metadata goes to the overlay's own analytics object, not to
                    // the inline view's comscoreAnalytics.
                    overlay.analytics.setMetadata(overlay.adMetadata);
                    overlay.isNewContent = false;
                }

        }

    }
}
