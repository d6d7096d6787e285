/*
 * Configures a dialog when it is shown, with the kind given at construction choosing how b is cast
 * and what setup runs. Kinds 0 to 4 cast b to l, H, x, a0 or n0 and the dialog to
 * BottomSheetDialog, may pass both to ConsentScreenHelper.x, make the sheet non-cancelable and,
 * for kinds 0, 2 and 3, set its title. Any other kind treats b as a FullScreenVideoDialogFragment
 * and binds the ad data from VideoPlayer.w_2 to its views before telling the player that
 * fullscreen has launched.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.sydalor.core.Log;

import net.sydalor.android.adshield.TextProperty;
import net.sydalor.sdk.NtvAdData;
import net.sydalor.sdk.video.VastVideoPlayer;
import net.sydalor.sdk.video.VideoEventListener;
import net.sydalor.sdk.video.VideoPlayer;
import net.sydalor.sdk.video.fullscreen.FullScreenVideoDialogFragment;

/**
 * Sets up a dialog once it is shown; {@link #a} selects which dialog fragment it belongs to.
 */
public final class i implements DialogInterface.OnShowListener {
    /**
     * A kind that does not match b's real class makes the cast in onShow throw ClassCastException.
     */
    public final int a;
    public final androidx.fragment.app.Fragment b;

    public i(androidx.fragment.app.Fragment fragment, int kind) {
        a = kind;
        b = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int kind = a;
        androidx.fragment.app.Fragment owner = b;
        switch (kind) {
            case 0:
                {
                    androidx.fragment.app.Fragment fragment = (l) owner;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                    // ConsentScreenHelper.x runs only when H returns true for g() and this tag;
                    // kinds 0, 2 and 4 share the tag OT_PConCreateDialog while kinds 1 and 3 use
                    // their own.
                    if (com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(fragment.g(), "OT_PConCreateDialog")) {
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(fragment.U(), dialog);
                    }
                    // Together these keep back presses and taps outside the sheet from dismissing
                    // it.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    // The title comes from the static l.G0, and a null G0 sets a null title.
                    com.lansano.otpublishers.headless.UI.UIProperty.q properties = l.G0;
                    dialog.setTitle(properties != null ? properties.j : null);
                    return;
                }
            case 1:
                {
                    androidx.fragment.app.Fragment fragment = (H) owner;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                    if (com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(fragment.g(), "OT_SDK_LISTonCreateDialog")) {
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(fragment.U(), dialog);
                    }
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    return;
                }
            case 2:
                {
                    androidx.fragment.app.Fragment fragment = (x) owner;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                    if (com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(fragment.g(), "OT_PConCreateDialog")) {
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(fragment.U(), dialog);
                    }
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    // Same as kind 0, but the title is the n field of the static x.K0.
                    com.lansano.otpublishers.headless.UI.UIProperty.a properties = x.K0;
                    dialog.setTitle(properties != null ? properties.n : null);
                    return;
                }
            case 3:
                {
                    a0 fragment = (a0) owner;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                    if (com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(fragment.g(), "OT_VENDOR_LISTonCreateDialog")) {
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(fragment.U(), dialog);
                    }
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    com.lansano.otpublishers.headless.UI.UIProperty.a properties = fragment.p1;
                    net.sydalor.android.ne.i titleHolder;
                    TextProperty titleProperty;
                    String prefix;
                    // The prefix is the text of p1.A.title, or null if any step in that chain is
                    // null.
                    if (properties != null && (titleHolder = properties.A) != null
                            && (titleProperty = (TextProperty) titleHolder.title) != null) {
                        prefix = (String) titleProperty.text;
                    } else {
                        prefix = null;
                    }
                    // String.format prints a null argument as "null", so with prefix P and j J the
                    // title is "P - J", and with no p1 it becomes "null - null".
                    dialog.setTitle(String.format("%s - %s", prefix, properties != null ? properties.j : null));
                    return;
                }
            case 4:
                {
                    androidx.fragment.app.Fragment fragment = (n0) owner;
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) dialogInterface;
                    if (com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.H(fragment.g(), "OT_PConCreateDialog")) {
                        com.lansano.otpublishers.headless.UI.Helper.ConsentScreenHelper.x(fragment.U(), dialog);
                    }
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    return;
                }
            default:
                {
                    FullScreenVideoDialogFragment fragment = (FullScreenVideoDialogFragment) owner;
                    // Set before setup starts and left set even if setup fails.
                    VideoPlayer.x = true;
                    try {
                        // When w_2 holds no data the whole binding is skipped without a log entry.
                        NtvAdData data = (NtvAdData) VideoPlayer.w_2.get();
                        if (data != null) {
                            VideoPlayer player = data.getVideoPlayer$nativo_sdk_release();
                            // A null player throws here; the catch below logs it and the remaining
                            // binding steps are skipped.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(player);
                            VideoEventListener eventListener = fragment.p0().getEventListener();
                            if (eventListener != null) {
                                player.addEventListener(eventListener);
                            }
                            fragment.p0().getTitleLabel().setText(data.getTitle());
                            fragment.p0().getAuthorLabel().setText(data.getAuthorName());
                            TextView previewTextLabel = fragment.p0().getPreviewTextLabel();
                            if (previewTextLabel != null) {
                                previewTextLabel.setText(data.getPreviewText());
                            }
                            // The exit listener is installed on every setup that gets this far,
                            // whatever the ad type.
                            fragment.p0().getExitButton()
                                    .setOnClickListener(new com.lansano.otpublishers.headless.UI.TVUI.fragments.g(fragment,
                                    20));
                            // The learn-more button is only offered for ads without VAST content
                            if (data.getVastTag() == null && data.getVastUrl() == null) {
                                fragment.p0().getLearnMoreButton().setVisibility(View.VISIBLE);
                                fragment.p0().getLearnMoreButton()
                                        .setOnClickListener(new com.lansano.otpublishers.headless.UI.TVUI.fragments.g(player,
                                        21));
                            } else {
                                fragment.p0().getLearnMoreButton().setVisibility(View.GONE);
                            }
                            String sponsoredArticleURL = data.getSponsoredArticleURL();
                            // Sharing needs both an article URL and a player that is not a
                            // VastVideoPlayer; in every other case the share button is removed
                            // from its parent rather than hidden, so it no longer takes part in
                            // layout.
                            if (sponsoredArticleURL != null && !(player instanceof VastVideoPlayer)) {
                                View shareButton = fragment.p0().getShareButton();
                                if (shareButton != null) {
                                    shareButton.setVisibility(View.VISIBLE);
                                    shareButton.setOnClickListener(new net.sydalor.sdk.video.fullscreen.a(player,
                                            fragment, data, sponsoredArticleURL));
                                }
                            } else {
                                View shareButton = fragment.p0().getShareButton();
                                if (shareButton != null) {
                                    ViewParent parent = shareButton.getParent();
                                    if (parent != null) {
                                        ((ViewGroup) parent).removeView(fragment.p0().getShareButton());
                                    }
                                }
                            }
                            // These two calls come last, so an exception in any earlier step
                            // leaves the surface unprepared.
                            player.prepareSurface$nativo_sdk_release(fragment.p0().getSurfaceView());
                            player.syncState$nativo_sdk_release();
                        }
                    } catch (Exception e) {
                        // Exceptions are logged rather than rethrown, so onShow returns normally
                        // and the steps after the try still run.
                        Log.c("Failed to setup fullscreen video player: " + e);
                    }
                    // The data is read again because the try block's variable is out of scope
                    // here, and the player is null-checked because a null player may be what
                    // aborted setup; didLaunchFullscreen therefore still runs after a failed
                    // setup.
                    NtvAdData data = (NtvAdData) VideoPlayer.w_2.get();
                    if (data != null) {
                        VideoPlayer player = data.getVideoPlayer$nativo_sdk_release();
                        if (player != null) {
                            player.didLaunchFullscreen$nativo_sdk_release();
                        }
                    }
                    // Cleared on every path through this branch, including after a logged failure.
                    FullScreenVideoDialogFragment.v0 = false;
                    return;
                }
        }
    }
}
