/*
 * Produces, on each invoke, gallery data from the stored gallery using the four stored visibility
 * flags, wrapped in ImagesContent. The flags are passed straight to toGalleryData in the order
 * captions, credits, descriptions, photographers, so callers must pass the constructor arguments
 * in that same order.
 */
package net.sydalor.android.article4;

import com.torvalix.app.core.common.model.article.ArticleGallery;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.video.ImagesContent;

public final class GalleryDataProvider implements Function0 {
    public final ArticleGallery gallery;
    public final boolean showCaptions;
    public final boolean showCredits;
    public final boolean showDescriptions;
    public final boolean showPhotographers;

    public GalleryDataProvider(ArticleGallery articleGallery, boolean showCaptions, boolean showCredits, boolean showDescriptions, boolean showPhotographers) {
        this.gallery = articleGallery;
        this.showCaptions = showCaptions;
        this.showCredits = showCredits;
        this.showDescriptions = showDescriptions;
        this.showPhotographers = showPhotographers;
    }

    @Override
    public final Object invoke() {
        return new ImagesContent(this.gallery.toGalleryData(this.showCaptions, this.showCredits, this.showDescriptions, this.showPhotographers));
    }
}
