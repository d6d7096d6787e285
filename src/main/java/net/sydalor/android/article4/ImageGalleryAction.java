package net.sydalor.android.article4;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.core.common.model.article.ArticleGallery;
import com.torvalix.app.core.common.model.article.ArticleGallerySlide;
import com.torvalix.app.core.common.model.article.ArticleImage;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.callbacks.HtmlText;
import net.sydalor.android.callbacks.NavigationHelper;
import net.sydalor.android.logging.LogTree;

/**
 * An article image's tap or expand icon (ArticleImageOrSponsorItem, kind 0): the image and its
 * caption open full screen as a one-slide gallery. Case 2 of the merged welredor/BranchedAction,
 * moved verbatim but for its gallery step (the caption as text through HtmlText, as
 * the item shows it) and its last step: the gallery opens through the activity's
 * NavigationHelper.onGallerySlideClick, the screen the article's inline gallery opens (the nav
 * action the case named is declared nowhere).
 */
public final class ImageGalleryAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;

    public ImageGalleryAction(ArticleImageOrSponsorItem item, String anchorText, ArrayList images) {
        this.first = item;
        this.second = anchorText;
        this.third = images;
    }

    @Override
    public final Object invoke() {
                ArticleImageOrSponsorItem articleImageOrSponsorItem = (ArticleImageOrSponsorItem) this.first;
                String anchorText = (String) this.second;
                ArrayList images = (ArrayList) this.third;
                try {
                    // A null anchor text becomes an empty caption.
                    ArticleGallery articleGallery = new ArticleGallery(null, ((ArticleImage) articleImageOrSponsorItem.payload).getImage().getAnchorId(), String.valueOf(anchorText != null ? HtmlText.INSTANCE.htmlToTrimmedText(anchorText) : ""), "", images);
                    // The gallery always opens on its first image.
                    ((NavigationHelper) (FragmentActivity) articleImageOrSponsorItem.source).onGallerySlideClick(articleGallery, (ArticleGallerySlide) images.get(0));
                } catch (Exception e) {
                    LogTree.tree.tag("ArticleGalleryItem");
                    LogTree.logException();
                }
                return Unit.INSTANCE;
    }
}
