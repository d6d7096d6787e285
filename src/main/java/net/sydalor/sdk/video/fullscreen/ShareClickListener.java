/*
 * Handles a tap on a full-screen video's share control by pausing the player, opening the system
 * share chooser with the ad title and the given text, then requesting the ad's share-tracking link
 * if it has one. All four fields are set once in the constructor and read on each click.
 */
package net.sydalor.sdk.video.fullscreen;

import android.content.Intent;
import android.view.View;

import com.sydalor.core.CoreRequestService;

import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.video.VideoPlayer;

public final class ShareClickListener implements View.OnClickListener {
    public final VideoPlayer videoPlayer;
    public final FullScreenVideoDialogFragment fragment;
    public final NtvAdData adData;
    public final String shareText;

    public ShareClickListener(VideoPlayer videoPlayer, FullScreenVideoDialogFragment fullScreenVideoDialogFragment, NtvAdData ntvAdData, String shareText) {
        this.videoPlayer = videoPlayer;
        this.fragment = fullScreenVideoDialogFragment;
        this.adData = ntvAdData;
        this.shareText = shareText;
    }

    @Override
    public final void onClick(View clickView) {
        NtvAdData ntvAdData = this.adData;
        // Pausing first stops playback from going on behind the share sheet.
        this.videoPlayer.pause();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, ntvAdData.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
        // The chooser lets the user pick a target app on every share.
        Intent chooser = Intent.createChooser(intent, "Share Video");
        this.fragment.startActivity(chooser);
        // Report the share to the tracking link, if the ad provides one
        String trackShareLink = ntvAdData.getTrackShareLink$nativo_sdk_release();
        // A null or empty link skips tracking, but the share sheet has already been launched.
        if (trackShareLink != null && trackShareLink.length() > 0) {
            CoreRequestService.instance.getClass();
            // The callback is built with the same link that is requested.
            CoreRequestService.request(trackShareLink, new FullScreenVideoDialogFragment$injectVideo$1$4$1$2$1(trackShareLink));
        }
    }
}
