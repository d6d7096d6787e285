/*
 * Keeps the sponsor promo's views in final fields set once by the constructor, and getRoot returns
 * root. container is a separate ConstraintLayout reference.
 */
package net.sydalor.android.viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

/**
 * Binding of a sponsor's image promo (layout sponsor_image_promo_item, ArticleImageOrSponsorItem):
 * the sponsor's image, the "sponsored by" text and the "what is this" link.
 */
public final class SponsorImagePromoBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imageSponsor;
    public final ConstraintLayout container;
    public final ScaledExcerptTextView textSponsoredBy;
    public final ScaledExcerptTextView tvWhatIsThis;

    /**
     * textSponsoredBy and tvWhatIsThis share a type, so passing them in the wrong order compiles
     * and binds each text to the other's view. The same is true of root and container.
     */
    public SponsorImagePromoBinding(ConstraintLayout root, AppCompatImageView imageSponsor, ConstraintLayout container,
            ScaledExcerptTextView textSponsoredBy, ScaledExcerptTextView tvWhatIsThis) {
        this.root = root;
        this.imageSponsor = imageSponsor;
        this.container = container;
        this.textSponsoredBy = textSponsoredBy;
        this.tvWhatIsThis = tvWhatIsThis;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
