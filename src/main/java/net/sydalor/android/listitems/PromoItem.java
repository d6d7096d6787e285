/*
 * Adapts one promo entry to a list row in one of two shapes fixed by the constructor. Mode 0 takes
 * KitchenSinkData and a ScreenClickListener and uses the carousel layout; mode 1 takes a
 * ModuleEvent and ActionData and uses the search-result layout. The host calls getLayout to
 * inflate, initializeViewBinding to find the required child views, and then bind to fill them. All
 * three methods switch on the same mode, and bind casts both the binding and data to that mode's
 * types, so a binding must come from this same item's initializeViewBinding.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.theme.ColorTheme;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.NoWhenBranchMatchedException;

import mnn.Android.R;

import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.ScreenClickListener;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.explore.ModuleEvent;
import net.sydalor.android.images.ImageLoader;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.actions.ActionData;
import net.sydalor.android.viewbinding.CarouselPromoItemBinding;
import net.sydalor.android.viewbinding.SearchResultPromoItemBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.views.ViewFinder;

public final class PromoItem extends BindingAdapter {
    /**
     * Set only by the constructors, to 0 or 1; every switch treats 0 as the carousel row and any
     * other value as the search-result row.
     */
    public final int mode;
    public final Context context;
    /**
     * Chooses the DAY or NIGHT palette in bind, and any other constant makes bind throw
     * NoWhenBranchMatchedException. The mode 0 constructor does not check it, so a null only fails
     * when bind switches on it.
     */
    public final ColorTheme colorTheme;
    /**
     * Stored as Object because its type depends on mode: a ScreenClickListener in mode 0 and an
     * ActionData (the explore screen) in mode 1.
     */
    public final Object listener;
    /**
     * Holds KitchenSinkData in mode 0 and ModuleEvent in mode 1; bind casts it without checking,
     * so this pairing with mode must hold.
     */
    public final Object data;

    /**
     * Carousel-row constructor: it fixes mode 0 and throws if ctx or module is null, while
     * colorTheme and the listener are stored unchecked.
     */
    public PromoItem(Context ctx, KitchenSinkData module, ColorTheme colorTheme, ScreenClickListener screenClickListener) {
        this.mode = 0;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(module, "data");
        this.context = ctx;
        this.data = module;
        this.colorTheme = colorTheme;
        this.listener = screenClickListener;
    }

    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final void bind(ViewBinding viewBinding, int position) {
        int currentMode = this.mode;
        ColorTheme colorTheme = this.colorTheme;
        Context context = this.context;
        switch (currentMode) {
            case 0:
                CarouselPromoItemBinding carouselPromoItemBinding = (CarouselPromoItemBinding) viewBinding;
                KitchenSinkData kitchenSinkData = (KitchenSinkData) this.data;
                Intrinsics.checkNotNullParameter(carouselPromoItemBinding, "viewBinding");
                TextView scaledExcerptTextView = carouselPromoItemBinding.textHeadline;
                ConstraintLayout constraintLayout = carouselPromoItemBinding.root;
                ScaledTagTextView scaledTagTextView = carouselPromoItemBinding.helperTextTimeAgo;
                // Every bind of a carousel row writes an "is visible" line under the
                // FragmentLifecycle tag and then calls LogTree.flush.
                StringUtils.logClass(LogTree.forest, "FragmentLifecycle", PromoItem.class, " is visible");
                LogTree.flush();
                boolean hasUrl = true;
                // The theme switch runs on every bind, so a recycled view always gets this item's
                // background, ripple and text colours rather than those of its previous item.
                switch (colorTheme) {
                    case DAY:
                        // applyBackground receives the root, a background colour, a ripple
                        // drawable and a text colour, and its int result becomes the headline
                        // colour; the NIGHT branch passes the inverse colour pair.
                        scaledExcerptTextView.setTextColor(OutlinedCalls.applyBackground(constraintLayout, R.color.white, context, R.drawable.ripple_light, R.color.black));
                        scaledTagTextView.setTextColor(context.getColor(R.color.black));
                        break;
                    case NIGHT:
                        scaledExcerptTextView.setTextColor(OutlinedCalls.applyBackground(constraintLayout, R.color.black, context, R.drawable.ripple_dark, R.color.white));
                        scaledTagTextView.setTextColor(context.getColor(R.color.white));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // hasUrl is cleared only for an empty URL, so any non-empty string, even a single
                // character, makes the row clickable.
                String url = kitchenSinkData.getUrl();
                if (url.length() <= 0) {
                    hasUrl = false;
                }
                if (hasUrl) {
                    // The listener is set here and cleared otherwise, so a recycled view whose new
                    // item has no URL does not keep the previous listener.
                    constraintLayout.setOnClickListener((ScreenClickListener) this.listener);
                } else {
                    constraintLayout.setOnClickListener(null);
                }
                // With no image the thumbnail drawable is cleared, so a recycled view does not
                // keep showing the previous item's picture.
                ApImage apImage = kitchenSinkData.getApImage();
                if (apImage != null) {
                    ImageLoader.load(carouselPromoItemBinding.imageThumbnail, apImage, colorTheme.isDarkMode(), 0, null, null, 500);
                } else {
                    carouselPromoItemBinding.imageThumbnail.setImageDrawable(null);
                }
                scaledExcerptTextView.setText(kitchenSinkData.getTitle());
                // The tag line has two sources: reading time when the date is hidden, and relative
                // publish time otherwise. Hidden cases use INVISIBLE, so the tag keeps its space
                // and the row height does not change.
                if (kitchenSinkData.getHideDate()) {
                    // Reading time appears only when hideDate and displayReadingTime are both true
                    // and the reading-time string is non-empty; for example, true, true and ""
                    // leave the tag invisible.
                    if (kitchenSinkData.getDisplayReadingTime()) {
                        String readingTime = kitchenSinkData.getReadingTime();
                        if (readingTime.length() == 0) {
                            scaledTagTextView.setVisibility(View.INVISIBLE);
                        } else {
                            scaledTagTextView.setText(RelativeTimeText.appendMinRead(context, kitchenSinkData.getReadingTime()));
                            ViewFinder.show(scaledTagTextView);
                        }
                    } else {
                        scaledTagTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // The date is formatted before any check, with the display-date setting's
                    // isDefault flag as an argument. The result is still dropped when the setting
                    // is never, the time is zero or negative, or formatting returns null; for
                    // example, publishedTime 0 leaves the tag invisible whatever formatDate holds.
                    String formatDate = RelativeTimeText.relativeTimeText(kitchenSinkData.getPublishedTime(), context, kitchenSinkData.getPageDisplayDateEnum().isDefault(), 4);
                    if (kitchenSinkData.getPageDisplayDateEnum().isNever() || kitchenSinkData.getPublishedTime() <= 0 || formatDate == null) {
                        scaledTagTextView.setVisibility(View.INVISIBLE);
                    } else {
                        scaledTagTextView.setText(formatDate);
                        ViewFinder.show(scaledTagTextView);
                    }
                }
                return;
            default:
                // Any mode other than 0 binds a search-result row from a ModuleEvent, and the
                // casts fail if the binding or data were made for mode 0.
                SearchResultPromoItemBinding searchResultPromoItemBinding = (SearchResultPromoItemBinding) viewBinding;
                ModuleEvent moduleEvent = (ModuleEvent) this.data;
                Intrinsics.checkNotNullParameter(searchResultPromoItemBinding, "viewBinding");
                ShapeableImageView shapeableImageView = searchResultPromoItemBinding.imageMain;
                TextView scaledHeadlineTextView = searchResultPromoItemBinding.textTitle;
                ScaledTagTextView scaledTagTextView2 = searchResultPromoItemBinding.helperTextTimeAgo;
                ScaledExcerptTextView scaledExcerptTextView2 = searchResultPromoItemBinding.textDescription;
                View view = searchResultPromoItemBinding.root;
                switch (colorTheme) {
                    case DAY:
                        view.setBackgroundResource(R.color.white);
                        view.setForeground(context.getDrawable(R.drawable.ripple_light));
                        scaledHeadlineTextView.setTextColor(context.getColor(R.color.black));
                        scaledExcerptTextView2.setTextColor(context.getColor(R.color.black));
                        scaledTagTextView2.setTextColor(context.getColor(R.color.black));
                        break;
                    case NIGHT:
                        view.setBackgroundResource(R.color.black);
                        view.setForeground(context.getDrawable(R.drawable.ripple_dark));
                        scaledHeadlineTextView.setTextColor(context.getColor(R.color.white));
                        scaledExcerptTextView2.setTextColor(context.getColor(R.color.darkContentText));
                        scaledTagTextView2.setTextColor(context.getColor(R.color.darkContentText));
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Clicks are routed by the event type string. WEBVIEW, LIVE_BLOG and STORY get a
                // ClickHandler with index 0 and PAGE gets index 1. Any other type gets no
                // listener, which also removes one left on a recycled view. The type must be
                // non-null, since equals is called on it.
                String type = moduleEvent.type;
                if (type.equals(GraphqlQueryType.WEBVIEW.getValue()) || type.equals(GraphqlQueryType.LIVE_BLOG.getValue()) || type.equals(GraphqlQueryType.STORY.getValue())) {
                    view.setOnClickListener(new ClickHandler(this, 0));
                } else if (type.equals(GraphqlQueryType.PAGE.getValue())) {
                    view.setOnClickListener(new ClickHandler(this, 1));
                } else {
                    view.setOnClickListener(null);
                }
                scaledHeadlineTextView.setText(moduleEvent.title);
                String description = moduleEvent.description;
                // An empty description collapses the excerpt with GONE; otherwise the excerpt is
                // set VISIBLE explicitly to undo a GONE from an earlier bind of the same view.
                if (description.length() == 0) {
                    scaledExcerptTextView2.setVisibility(View.GONE);
                } else {
                    scaledExcerptTextView2.setVisibility(View.VISIBLE);
                    scaledExcerptTextView2.setText(moduleEvent.description);
                }
                // Unlike the carousel row, no display-date setting applies here. The time is shown
                // whenever publishedTime is positive and formatting returns a string; otherwise it
                // is hidden with GONE, which removes its space.
                String formatDate2 = RelativeTimeText.relativeTimeText(moduleEvent.publishedTime, context, false, 6);
                if (moduleEvent.publishedTime <= 0 || formatDate2 == null) {
                    scaledTagTextView2.setVisibility(View.GONE);
                } else {
                    scaledTagTextView2.setText(formatDate2);
                    scaledTagTextView2.setVisibility(View.VISIBLE);
                }
                ApImage image = moduleEvent.image;
                // The image view is shown only for a non-null image that reports isImageAvailable;
                // the field is read again into image2 and null-checked before loading.
                if (image != null && image.isImageAvailable()) {
                    shapeableImageView.setVisibility(View.VISIBLE);
                    ApImage image2 = moduleEvent.image;
                    if (image2 != null) {
                        boolean darkMode = colorTheme.isDarkMode();
                        // The dimension in pixels is truncated to int and then multiplied by the
                        // screen density; for example, a dimension of 6.0 px at density 2.0 passes
                        // 12 to ImageLoader.load.
                        int cornerRadius = (int) context.getResources().getDimension(R.dimen._3dp);
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
                        ImageLoader.load(shapeableImageView, image2, darkMode, (int) (cornerRadius * displayMetrics.density), null, null, 496);
                    }
                } else {
                    shapeableImageView.setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Search-result constructor: it fixes mode 1 and throws if moduleEvent or colorTheme is null,
     * while context and actionData are stored unchecked.
     */
    public PromoItem(Context context, ModuleEvent moduleEvent, ColorTheme colorTheme, ActionData actionData) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(moduleEvent, "result");
        Intrinsics.checkNotNullParameter(colorTheme, "theme");
        this.context = context;
        this.data = moduleEvent;
        this.colorTheme = colorTheme;
        this.listener = actionData;
    }

    /**
     * Returns the carousel layout for mode 0 and the search-result layout for every other mode,
     * matching the branches that initializeViewBinding and bind take.
     */
    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final int getLayout() {
        switch (this.mode) {
            case 0:
                return R.layout.carousel_a_promo_item;
            default:
                return R.layout.search_result_promo;
        }
    }

    /**
     * Each required child is looked up in turn, and missingId moves to the next ID just before its
     * lookup, so the NullPointerException names the first view not found. For example, if
     * helperTextTimeAgo is present but imageThumbnail is absent, the message carries
     * imageThumbnail's resource name.
     */
    @Override // net.sydalor.android.viewholder.BindingAdapter
    public final ViewBinding initializeViewBinding(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                // The root itself must be a ConstraintLayout or this cast throws, and the same
                // root fills the first two binding constructor arguments.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                int missingId = R.id.helperTextTimeAgo;
                ScaledTagTextView scaledTagTextView = (ScaledTagTextView) ViewFinder.findViewById(view, R.id.helperTextTimeAgo);
                if (scaledTagTextView != null) {
                    missingId = R.id.imageThumbnail;
                    ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findViewById(view, R.id.imageThumbnail);
                    if (shapeableImageView != null) {
                        missingId = R.id.textHeadline;
                        ScaledExcerptTextView scaledExcerptTextView = (ScaledExcerptTextView) ViewFinder.findViewById(view, R.id.textHeadline);
                        if (scaledExcerptTextView != null) {
                            return new CarouselPromoItemBinding(constraintLayout, constraintLayout, scaledExcerptTextView, scaledTagTextView, shapeableImageView);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                int missingId2 = R.id.helperTextTimeAgo;
                ScaledTagTextView scaledTagTextView2 = (ScaledTagTextView) ViewFinder.findViewById(view, R.id.helperTextTimeAgo);
                if (scaledTagTextView2 != null) {
                    missingId2 = R.id.imageMain;
                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findViewById(view, R.id.imageMain);
                    if (shapeableImageView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) view;
                        missingId2 = R.id.textDescription;
                        ScaledExcerptTextView scaledExcerptTextView2 = (ScaledExcerptTextView) ViewFinder.findViewById(view, R.id.textDescription);
                        if (scaledExcerptTextView2 != null) {
                            missingId2 = R.id.textTitle;
                            ScaledHeadlineTextView scaledHeadlineTextView = (ScaledHeadlineTextView) ViewFinder.findViewById(view, R.id.textTitle);
                            if (scaledHeadlineTextView != null) {
                                // topRow must be present for the binding to be created, although
                                // the binding is built from the root and the other four views.
                                missingId2 = R.id.topRow;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findViewById(view, R.id.topRow);
                                if (constraintLayout2 != null) {
                                    return new SearchResultPromoItemBinding(linearLayout, linearLayout, scaledExcerptTextView2, scaledHeadlineTextView, scaledTagTextView2, shapeableImageView2);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId2)));
        }
    }
}
