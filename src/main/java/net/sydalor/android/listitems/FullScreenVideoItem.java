/*
 * Shows one JW Player video full screen as a Groupie list item, with share and bookmark buttons
 * over a custom overlay. initializeViewBinding finds the four child views, and bind only keeps the
 * resulting binding in a field. The attach, detach and unbind callbacks then work through that
 * field. Attaching hooks a pre-draw listener on the player and wires up the buttons. Detaching
 * pauses a playing video, and unbind stops playback and clears the binding. Every use of the
 * binding checks for null, so view work is skipped whenever the item is not bound. Button taps are
 * handled by VideoActionClickListener, which reads this item's public fields.
 */
package net.sydalor.android.listitems;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.video.JwVideoModel;
import com.torvalix.app.ui.video.customviews.FullScreenVerticalVideoJwpOverlay;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.view.JWPlayerView;

import mnn.Android.R;

import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.articlefeed.ArticleSyncer;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.itemcallbacks.VideoItemCallbacks;
import com.jwplayer.pub.view.StandInPlayer;
import net.sydalor.android.mappers.ArticleMappers;
import androidx.lifecycle.LifecycleOwner;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.badges.FeaturePromoteHelper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.videos.VideoCallback;
import net.sydalor.android.viewbinding.FullScreenVideoBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.views.ViewFinder;

public final class FullScreenVideoItem extends BindingAdapter implements VideoItemCallbacks {
    /**
     * Receives the video as an Article when the bookmark button is tapped.
     */
    public final ArticleSyncer bookmarkActions;
    /**
     * Invoked with videoModel when share is tapped.
     */
    public final kotlin.jvm.functions.Function1 shareAction;
    /**
     * Passed to the player view's b call to reach the StandInPlayer that is checked, paused or
     * stopped.
     */
    public final LifecycleOwner playerSession;
    /**
     * Invoked by the bookmark click handler only when the tap adds a bookmark.
     */
    public final VideoCallback onNoUrl;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final JwVideoModel videoModel;
    public final FeaturePromoteManager featurePromoteManager;
    /**
     * Set in bind and cleared in unbind, so it is null whenever the item is not bound to a view.
     */
    public FullScreenVideoBinding binding;

    public FullScreenVideoItem(ArticleSyncer bookmarkActions, JwVideoModel videoModel, kotlin.jvm.functions.Function1 shareAction, LifecycleOwner playerSession, VideoCallback onNoUrl, androidx.fragment.app.FragmentActivity fragment, FeaturePromoteManager featurePromoteManager) {
        Intrinsics.checkNotNullParameter(bookmarkActions, "bookmarkActions");
        Intrinsics.checkNotNullParameter(videoModel, "videoModel");
        Intrinsics.checkNotNullParameter(featurePromoteManager, "featurePromoteManager");
        this.bookmarkActions = bookmarkActions;
        this.videoModel = videoModel;
        this.shareAction = shareAction;
        this.playerSession = playerSession;
        this.onNoUrl = onNoUrl;
        this.fragment = fragment;
        this.featurePromoteManager = featurePromoteManager;
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        FullScreenVideoBinding videoBinding = (FullScreenVideoBinding) viewBinding;
        Intrinsics.checkNotNullParameter(videoBinding, "viewBinding");
        this.binding = videoBinding;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_full_screen_vertical_video;
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each required child is looked up in turn, and i records the id being sought, so the
        // exception names the first missing view. For example, if the overlay and bookmark image
        // are found but the share image is not, i holds imgShare's id.
        int i = R.id.customOverlay;
        FullScreenVerticalVideoJwpOverlay fullScreenVerticalVideoJwpOverlay = (FullScreenVerticalVideoJwpOverlay) ViewFinder.findView(view, R.id.customOverlay);
        if (fullScreenVerticalVideoJwpOverlay != null) {
            i = R.id.imgBookmark;
            ImageView imageView = (ImageView) ViewFinder.findView(view, R.id.imgBookmark);
            if (imageView != null) {
                i = R.id.imgShare;
                ImageView imageView2 = (ImageView) ViewFinder.findView(view, R.id.imgShare);
                if (imageView2 != null) {
                    i = R.id.player;
                    JWPlayerView jWPlayerView = (JWPlayerView) ViewFinder.findView(view, R.id.player);
                    if (jWPlayerView != null) {
                        return new FullScreenVideoBinding((ConstraintLayout) view, fullScreenVerticalVideoJwpOverlay, imageView, imageView2, jWPlayerView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Runs on every attach, so the bookmark icon and promote badges show the current stored state
     * each time the item comes back on screen.
     */
    @Override
    public final void onViewAttachedToWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter((BindingViewHolder) viewHolder, "viewHolder");
        super.onViewAttachedToWindow(viewHolder);
        FullScreenVideoBinding fullScreenVideoBinding = this.binding;
        if (fullScreenVideoBinding != null) {
            JWPlayerView jWPlayerView = fullScreenVideoBinding.player;
            jWPlayerView.getViewTreeObserver().addOnPreDrawListener(new FullScreenVideoPreDrawListener(jWPlayerView, this));
        }
        JwVideoModel jwVideoModel = this.videoModel;
        String videoPageWebUrl = jwVideoModel.getVideoPageWebUrl();
        // With no page URL there is nothing to look up, so the bookmark icon is left as it was.
        if (videoPageWebUrl != null) {
            FullScreenVideoBinding fullScreenVideoBinding2 = this.binding;
            if (fullScreenVideoBinding2 != null) {
                ActivityHelper.updateBookmarkIcon(fullScreenVideoBinding2.bookmarkButton, ArticleMappers.mapper.isBookmarked(videoPageWebUrl));
            }
        }
        FullScreenVideoBinding fullScreenVideoBinding3 = this.binding;
        if (fullScreenVideoBinding3 != null) {
            // VideoActionClickListener treats mode 0 as share and mode 1 as bookmark.
            fullScreenVideoBinding3.shareButton.setOnClickListener(new VideoActionClickListener(this, 0));
        }
        FullScreenVideoBinding fullScreenVideoBinding4 = this.binding;
        if (fullScreenVideoBinding4 != null) {
            fullScreenVideoBinding4.bookmarkButton.setOnClickListener(new VideoActionClickListener(this, 1));
        }
        FullScreenVideoBinding fullScreenVideoBinding5 = this.binding;
        FeaturePromoteManager featurePromoteManager = this.featurePromoteManager;
        if (fullScreenVideoBinding5 != null) {
            // Each button is marked only when the feature-promote manager currently targets its
            // matching navigation action.
            FeaturePromoteHelper.bind(fullScreenVideoBinding5.shareButton, featurePromoteManager.isCurrentTarget(FeaturePromoteTarget.NavShare));
        }
        FullScreenVideoBinding fullScreenVideoBinding6 = this.binding;
        if (fullScreenVideoBinding6 != null) {
            FeaturePromoteHelper.bind(fullScreenVideoBinding6.bookmarkButton, featurePromoteManager.isCurrentTarget(FeaturePromoteTarget.NavBookmark));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter((BindingViewHolder) viewHolder, "viewHolder");
        super.onViewDetachedFromWindow(viewHolder);
        FullScreenVideoBinding fullScreenVideoBinding = this.binding;
        // Only the PLAYING state leads to a pause. With a null binding, the left side is null, the
        // comparison fails and nothing happens.
        if ((fullScreenVideoBinding != null ? ((StandInPlayer) fullScreenVideoBinding.player.b(this.playerSession)).playerState.state : null) == PlayerState.PLAYING) {
            FullScreenVideoBinding fullScreenVideoBinding2 = this.binding;
            if (fullScreenVideoBinding2 != null) {
                StandInPlayer playerEventBridge = (StandInPlayer) fullScreenVideoBinding2.player.b(this.playerSession);
                playerEventBridge.pause();
            }
        }
    }

    @Override
    public final void unbind(GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter((BindingViewHolder) viewHolder, "viewHolder");
        // Playback is stopped before the binding is cleared, because afterwards the player can no
        // longer be reached. super.unbind runs last.
        FullScreenVideoBinding fullScreenVideoBinding = this.binding;
        if (fullScreenVideoBinding != null) {
            ((StandInPlayer) fullScreenVideoBinding.player.b(this.playerSession)).stopPlayback();
        }
        // With the field cleared, later attach or detach callbacks skip all view work until bind
        // runs again.
        this.binding = null;
        super.unbind(viewHolder);
    }
}
