/*
 * A list item adapter that renders one of two layouts, chosen by kind. One shows an article image
 * with an optional HTML caption and opens a gallery action on tap. The other shows a sponsor promo
 * built from the first sponsored ad model. Each constructor fixes the kind and decides what
 * payload and source hold. getLayout picks the layout, initializeViewBinding looks up the required
 * child views and throws when one is missing, and bind fills them. In the image branch, bind
 * stores an ImageGalleryAction in the mutable callback field, which the ActionClickListener
 * instances on the expand and image views invoke. Dark mode picks the colors, the ripple drawables
 * and, for sponsors, the alternate media list.
 */
package net.sydalor.android.article4;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.ads.SponsoredAdModel;
import com.torvalix.app.core.common.model.article.ArticleGallerySlide;
import com.torvalix.app.core.common.model.article.ArticleHtmlString;
import com.torvalix.app.core.common.model.article.ArticleImage;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.ui.article.bindable.ReadMoreTextView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ComponentFactory;
import kotlin.text.CharsKt;
import net.sydalor.android.collections.CollectionUtils;
import net.sydalor.android.images.ImageLoader;
import net.sydalor.android.listitems.AdClickListener;
import kotlinx.collections.immutable.ImmutableList;
import net.sydalor.android.loaders.ImageLoadCallback;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.viewbinding.ArticleImageItemBinding;
import net.sydalor.android.viewbinding.SponsorImagePromoBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class ArticleImageOrSponsorItem extends BindingAdapter {
    // 0 = article image item, 1 = sponsor image promo item
    public final int kind;
    // ArticleImage for the image item, Context for the sponsor item
    public final Object payload;
    // hosting activity for the image item, KitchenSinkData for the sponsor item
    public final Object source;
    /**
     * Picks black or white backgrounds and text, the dark or light ripple, and whether the sponsor
     * image comes from the model's media list or its altMedia list.
     */
    public final boolean darkMode;
    /**
     * Mutable: the sponsor constructor stores the ad click listener here, while the image item
     * starts with null and gets an ImageGalleryAction on every bind.
     */
    public Object callback;

    /**
     * Sponsor item (kind 1): the Context is used to resolve colors and drawables, and the
     * KitchenSinkData supplies the sponsored model list.
     */
    public ArticleImageOrSponsorItem(Context ctx, KitchenSinkData kitchenSinkData, boolean darkMode, AdClickListener callback) {
        super();
        this.kind = 1;
        this.payload = ctx;
        this.source = kitchenSinkData;
        this.darkMode = darkMode;
        this.callback = callback;
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        // Only kind 0 takes the image branch; every other value is treated as a sponsor item.
        switch (kind) {
            case 0:
                {
                    ArticleImageItemBinding binding = (ArticleImageItemBinding) viewBinding;
                    ConstraintLayout imageContainer = binding.imageContainer;
                    ReadMoreTextView description = binding.descriptionTv;
                    StringUtils.logLifecycle(LogTree.logger, "FragmentLifecycle", ArticleImageOrSponsorItem.class, " is visible");
                    LogTree.logBind();
                    ArticleImage articleImage = (ArticleImage) this.payload;
                    ArticleHtmlString htmlCaption = articleImage.getHtmlCaption();
                    String data = htmlCaption != null ? htmlCaption.getData() : null;
                    // A null or zero-length caption hides the description. A caption made only of
                    // spaces has nonzero length, so it is still shown after trimming.
                    if (data == null || data.length() == 0) {
                        description.setVisibility(View.GONE);
                    } else {
                        description.setVisibility(View.VISIBLE);
                        description.setText(net.sydalor.android.callbacks.HtmlText.INSTANCE.htmlToTrimmedText(data), TextView.BufferType.SPANNABLE);
                    }
                    // In this layout the content view is the root itself, as initializeViewBinding
                    // passes the root for both fields.
                    binding.content.setVisibility(View.VISIBLE);
                    ArrayList captions = new ArrayList();
                    // A null caption becomes an empty string here, so the slide always carries
                    // exactly one caption entry.
                    captions.add(new ArticleHtmlString(data == null ? "" : data));
                    ArrayList slides = new ArrayList();
                    // Builds a one-slide gallery that holds this single image and its caption
                    // list.
                    slides.add(new ArticleGallerySlide(CollectionUtils.copyList(captions), "",
                            CollectionUtils.arrayToList(new ArticleImage[]{articleImage})));
                    ApImage apImage = articleImage.getImage().getApImage();
                    // The callback must be assigned before the two listeners can be clicked. Both
                    // the expand icon and the image read this same field, so either tap runs the
                    // same gallery action.
                    this.callback = new ImageGalleryAction(this, data, slides);
                    binding.expandIv.setOnClickListener(new ActionClickListener(this, 0));
                    ImageView articleIv = binding.articleIv;
                    // The container background is derived from the image before the load starts,
                    // and the same container is passed to the loader.
                    ImageLoader.applyBackground(imageContainer, apImage);
                    ImageLoadCallback loadCallback = new ImageLoadCallback(binding, 16);
                    ImageLoader.load(articleIv, apImage, this.darkMode, 2, imageContainer, loadCallback, 120);
                    articleIv.setOnClickListener(new ActionClickListener(this, 1));
                    return;
                }
            default:
                {
                    SponsorImagePromoBinding binding = (SponsorImagePromoBinding) viewBinding;
                    Context context = (Context) this.payload;
                    ScaledExcerptTextView sponsoredBy = binding.textSponsoredBy;
                    View container = binding.container;
                    boolean darkMode = this.darkMode;
                    // Dark mode gives a black container with white "sponsored by" text, and light
                    // mode the reverse.
                    if (darkMode) {
                        container.setBackgroundResource(R.color.black);
                        sponsoredBy.setTextColor(context.getColor(R.color.white));
                    } else {
                        container.setBackgroundResource(R.color.white);
                        sponsoredBy.setTextColor(context.getColor(R.color.black));
                    }
                    // Only the first sponsored model is used. A null list, or one with no first
                    // element, returns without setting a listener, text or image.
                    ImmutableList sponsored = ((KitchenSinkData) this.source).getSponsored();
                    if (sponsored != null) {
                        SponsoredAdModel model = (SponsoredAdModel) CollectionsKt.firstOrNull(sponsored);
                        if (model != null) {
                            String url = model.getUrl();
                            // With no URL, the container gets neither a ripple foreground nor a
                            // click listener.
                            if (url != null) {
                                if (darkMode) {
                                    container.setForeground(context.getDrawable(R.drawable.ripple_dark));
                                } else {
                                    container.setForeground(context.getDrawable(R.drawable.ripple_light));
                                }
                                // The container click hands this item and the ad URL to the
                                // sponsor click listener.
                                container.setOnClickListener(new SponsorClickListener(17,
                                        this, url));
                            }
                            String description = model.getDescription();
                            String text = "";
                            // A null description is shown as empty text.
                            sponsoredBy.setText(description == null ? "" : description);
                            String description1 = model.getDescription();
                            if (description1 != null) {
                                text = description1;
                            }
                            // hide the label when the description is blank
                            int visibility = View.VISIBLE;
                            int index = 0;
                            while (true) {
                                if (index >= text.length()) {
                                    visibility = View.GONE;
                                    break;
                                }
                                char charAt = text.charAt(index);
                                if (!CharsKt.isWhitespace(charAt) && Character.getType(charAt) != 16) {
                                    break;
                                }
                                index++;
                            }
                            sponsoredBy.setVisibility(visibility);
                            // The "what is this" label gets its own listener, which carries the ad
                            // model and this item.
                            binding.tvWhatIsThis.setOnClickListener(new SponsorClickListener(18,
                                    model, this));
                            ApImage image = null;
                            // Light mode uses the first entry of media and dark mode the first of
                            // altMedia. A null or empty list leaves the image null, so no load is
                            // made.
                            if (!darkMode) {
                                ImmutableList media = model.getMedia();
                                if (media != null) {
                                    image = (ApImage) CollectionsKt.firstOrNull(media);
                                }
                            } else {
                                ImmutableList altMedia = model.getAltMedia();
                                if (altMedia != null) {
                                    image = (ApImage) CollectionsKt.firstOrNull(altMedia);
                                }
                            }
                            if (image != null) {
                                ImageLoader.load(binding.imageSponsor, image, this.darkMode, 0, null, null, 500);
                            }
                            return;
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final int getLayout() {
        switch (kind) {
            case 0:
                return R.layout.article_image_item;
            default:
                return R.layout.sponsor_image_promo_item;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (kind) {
            case 0:
                {
                    int missingId = R.id.article_image_item_image_container;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChild(view, R.id.article_image_item_image_container);
                    if (constraintLayout != null) {
                        ImageView imageView = (ImageView) ViewFinder.findChild(view, R.id.articleIv);
                        if (imageView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            ReadMoreTextView descriptionTv = (ReadMoreTextView) ViewFinder.findChild(view, R.id.descriptionTv);
                            if (descriptionTv != null) {
                                ImageView expandIv = (ImageView) ViewFinder.findChild(view, R.id.expandIv);
                                if (expandIv != null) {
                                    // The root is passed twice, once as the root and once as the
                                    // content view, so binding.content in bind refers to the root.
                                    ArticleImageItemBinding articleImageItemBinding = new ArticleImageItemBinding(root, constraintLayout, imageView, root, descriptionTv, expandIv);
                                    Context context = root.getContext();
                                    // The description's text and clickable-text colors are set
                                    // once, when the binding is created, not on each bind.
                                    int textColorRes = this.darkMode ? R.color.white : R.color.black;
                                    int color = context.getColor(textColorRes);
                                    descriptionTv.setTextColor(color);
                                    descriptionTv.setColorClickableText(color);
                                    return articleImageItemBinding;
                                }
                                missingId = R.id.expandIv;
                            } else {
                                missingId = R.id.descriptionTv;
                            }
                        } else {
                            missingId = R.id.articleIv;
                        }
                    }
                    // Reached only when a lookup returned null. The resource name of the last
                    // assigned missingId goes into the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
            default:
                {
                    // The lookup order is imageSponsor, sponsorText, textSponsoredBy, then
                    // tvWhatIsThis. sponsorText is only checked for presence and is not kept in
                    // the binding.
                    int missingId = R.id.imageSponsor;
                    AppCompatImageView imageSponsor = (AppCompatImageView) ViewFinder.findChild(view, R.id.imageSponsor);
                    if (imageSponsor != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        missingId = R.id.sponsorText;
                        if ((LinearLayout) ViewFinder.findChild(view, R.id.sponsorText) != null) {
                            missingId = R.id.textSponsoredBy;
                            ScaledExcerptTextView textSponsoredBy = (ScaledExcerptTextView) ViewFinder.findChild(view,
                                    R.id.textSponsoredBy);
                            if (textSponsoredBy != null) {
                                missingId = R.id.tvWhatIsThis;
                                ScaledExcerptTextView tvWhatIsThis = (ScaledExcerptTextView) ViewFinder.findChild(view,
                                        R.id.tvWhatIsThis);
                                if (tvWhatIsThis != null) {
                                    // The root ConstraintLayout fills both the root and the
                                    // container slots, so the container background set in bind
                                    // colors the whole item.
                                    return new SponsorImagePromoBinding(constraintLayout, imageSponsor, constraintLayout, textSponsoredBy, tvWhatIsThis);
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
        }
    }

    /**
     * Image item (kind 0): holds the ArticleImage and the hosting activity, and leaves the
     * callback null until bind.
     */
    public ArticleImageOrSponsorItem(boolean darkMode, ArticleImage image, androidx.fragment.app.FragmentActivity fa) {
        super();
        this.kind = 0;
        this.darkMode = darkMode;
        this.payload = image;
        this.source = fa;
    }
}
