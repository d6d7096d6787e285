/*
 * Handles taps on the share and bookmark buttons of a FullScreenVideoItem, where mode picks the
 * action: 0 for share, any other value for bookmark. Both paths first report the tap to the
 * feature-promote helper for the matching target, then act on the item's video model. The bookmark
 * path flips the stored state by sending an Article to the item's ArticleSyncer. It then updates
 * the icon through the item's current binding.
 */
package net.sydalor.android.listitems;

import android.view.View;

import com.torvalix.app.core.common.model.article.Article;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.NewsImage;
import com.torvalix.app.core.common.model.video.JwVideoModel;

import net.sydalor.android.articlefeed.ArticleSyncer;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.mappers.ArticleMappers;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.badges.FeaturePromoteHelper;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.FullScreenVideoBinding;

public final class VideoActionClickListener implements View.OnClickListener {
    /**
     * 0 means share; every other value takes the bookmark path.
     */
    public final int mode;
    public final FullScreenVideoItem item;

    public VideoActionClickListener(FullScreenVideoItem item, int i) {
        this.mode = i;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        String videoPageWebUrl;
        int i = this.mode;
        FullScreenVideoItem fullScreenVideoItem = this.item;
        switch (i) {
            case 0:
                FeaturePromoteManager featurePromoteManager = fullScreenVideoItem.featurePromoteManager;
                FeaturePromoteTarget featurePromoteTarget = FeaturePromoteTarget.NavShare;
                // Throws if the click arrives with a null view.
                Intrinsics.checkNotNull(view);
                FeaturePromoteHelper.onTargetClicked(featurePromoteManager, featurePromoteTarget, view);
                fullScreenVideoItem.shareAction.invoke(fullScreenVideoItem.videoModel);
                return;
            default:
                FeaturePromoteManager featurePromoteManager2 = fullScreenVideoItem.featurePromoteManager;
                FeaturePromoteTarget featurePromoteTarget2 = FeaturePromoteTarget.NavBookmark;
                Intrinsics.checkNotNull(view);
                FeaturePromoteHelper.onTargetClicked(featurePromoteManager2, featurePromoteTarget2, view);
                JwVideoModel jwVideoModel = fullScreenVideoItem.videoModel;
                String videoPageWebUrl4 = jwVideoModel.getVideoPageWebUrl();
                // z is the new bookmarked state. It is true when the URL is not yet bookmarked, so
                // the tap adds it, and it is false when the video has no URL.
                boolean z = videoPageWebUrl4 != null ? !ArticleMappers.mapper.isBookmarked(videoPageWebUrl4) : false;
                ArticleSyncer articleSyncer = fullScreenVideoItem.bookmarkActions;
                String title = jwVideoModel.getTitle();
                // A missing title or URL is replaced so the Article can still be built. For
                // example, a video without a URL is sent with an empty URL and z false.
                if (title == null) {
                    title = "N/A";
                }
                String videoPageWebUrl5 = jwVideoModel.getVideoPageWebUrl();
                if (videoPageWebUrl5 != null) {
                    videoPageWebUrl = videoPageWebUrl5;
                } else {
                    videoPageWebUrl = "";
                }
                GraphqlQueryType graphqlQueryType = GraphqlQueryType.WEBVIEW;
                NewsImage thumbnailImage = jwVideoModel.getThumbnailImage();
                // The Article carries z as its bookmarked flag, together with the WEBVIEW query
                // type and the thumbnail's ApImage when there is one.
                articleSyncer.onArticleSelected(new Article(title, videoPageWebUrl, "", thumbnailImage != null ? thumbnailImage.getApImage() : null, graphqlQueryType, z, 0L, 0L));
                // onNoUrl runs only when this tap adds a bookmark.
                if (z) {
                    fullScreenVideoItem.onNoUrl.invoke();
                }
                // If the item is no longer bound, the stored state still changes but no icon is
                // updated.
                FullScreenVideoBinding fullScreenVideoBinding = fullScreenVideoItem.binding;
                if (fullScreenVideoBinding != null) {
                    ActivityHelper.updateBookmarkIcon(fullScreenVideoBinding.bookmarkButton, z);
                    return;
                }
                return;
        }
    }
}
