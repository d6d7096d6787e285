/*
 * Click handler for two player buttons chosen by the action code: 0 bookmarks the current video
 * and any other code shares it. Both paths first tell the feature-promote manager that their
 * target was clicked. They then read the current VideoSelection from the fragment's video view
 * model and derive a link from its video: the page URL for a JwVideoModel or the key for a
 * YtVideoModel.
 */
package net.sydalor.android.videoplayer;

import android.view.View;
import android.widget.ImageView;

import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.core.common.model.video.VideoModel;
import com.torvalix.app.core.common.model.video.YtVideoModel;
import com.torvalix.app.ui.video.player.PlayerDetailsFragment;

import kotlin.NoWhenBranchMatchedException;

import net.sydalor.android.badges.FeaturePromoteHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.videoselection.VideoSelection;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.share.ShareUtils;

public final class PlayerButtonClickListener implements View.OnClickListener {
    public final PlayerDetailsFragment fragment;
    /**
     * Selects the branch in onClick; only 0 is special, so every other value behaves as share.
     */
    public final int action;

    public PlayerButtonClickListener(PlayerDetailsFragment playerDetailsFragment, int i) {
        this.action = i;
        this.fragment = playerDetailsFragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0: {
                FeaturePromoteTarget featurePromoteTarget = FeaturePromoteTarget.NavBookmark;
                PlayerDetailsFragment fragment = this.fragment;
                // Intrinsics.checkNotNull throws if the fragment's binding is null, so this must
                // only run while the binding is set.
                com.lansano.otpublishers.headless.databinding.f binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ImageView imageView = (ImageView) ((com.lansano.otpublishers.headless.databinding.b) binding.d).d;
                FeaturePromoteManager featurePromoteManager = fragment.featurePromoteManager;
                // A null manager is treated like an unset lateinit property and throws, so clicks
                // before it is assigned fail instead of being ignored.
                if (featurePromoteManager != null) {
                    FeaturePromoteHelper.onTargetClicked(featurePromoteManager, featurePromoteTarget, imageView);
                    VideoSelection playerState = (VideoSelection) fragment.getVideoViewModel().getVideoDetails().getValue();
                    // With no current selection the click only reaches the promote manager and
                    // nothing is bookmarked.
                    if (playerState != null) {
                        VideoModel videoModel = playerState.video;
                        String pageWebUrl;
                        if (videoModel instanceof JwVideoModel) {
                            pageWebUrl = ((JwVideoModel) videoModel).getVideoPageWebUrl();
                        } else if (videoModel instanceof YtVideoModel) {
                            pageWebUrl = ((YtVideoModel) videoModel).getKey();
                        } else {
                            // Any other VideoModel subtype throws NoWhenBranchMatchedException.
                            throw new NoWhenBranchMatchedException();
                        }
                        if (pageWebUrl != null) {
                            Function1 action = new PlayerBookmarkAction(fragment, playerState);
                            // Only a non-empty link reaches PlayerBookmarkAction, which also
                            // receives the fragment and the selection.
                            if (pageWebUrl != null && pageWebUrl.length() != 0) {
                                action.invoke(pageWebUrl);
                            }
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                throw null;
            }

            default: {
                FeaturePromoteTarget featurePromoteTarget2 = FeaturePromoteTarget.NavShare;
                PlayerDetailsFragment fragment = this.fragment;
                com.lansano.otpublishers.headless.databinding.f binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView imageView2 = (ImageView) ((com.lansano.otpublishers.headless.databinding.b) binding2.d).e;
                FeaturePromoteManager featurePromoteManager2 = fragment.featurePromoteManager;
                if (featurePromoteManager2 != null) {
                    FeaturePromoteHelper.onTargetClicked(featurePromoteManager2, featurePromoteTarget2, imageView2);
                    VideoSelection playerState2 = (VideoSelection) fragment.getVideoViewModel().getVideoDetails().getValue();
                    // The title comes from this read of the view model's value and the link from a
                    // second read below.
                    VideoModel shareVideoModel = playerState2 != null ? playerState2.video : null;
                    VideoSelection playerState3 = (VideoSelection) fragment.getVideoViewModel().getVideoDetails().getValue();
                    String url = null;
                    if (playerState3 != null) {
                        VideoModel videoModel2 = playerState3.video;
                        if (videoModel2 instanceof JwVideoModel) {
                            url = ((JwVideoModel) videoModel2).getVideoPageWebUrl();
                        } else if (videoModel2 instanceof YtVideoModel) {
                            url = ((YtVideoModel) videoModel2).getKey();
                        } else {
                            // Same type rule as the bookmark branch: other VideoModel subtypes
                            // throw.
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    String title = null;
                    if (shareVideoModel != null) {
                        title = shareVideoModel.getTitle();
                    }
                    // Sharing needs both parts; for example a YtVideoModel whose title is null
                    // shares nothing, and a missing selection leaves both null.
                    if (url != null && title != null) {
                        ShareUtils.shareLink(fragment.requireContext(), url, title);
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                throw null;
            }
        }
    }
}
