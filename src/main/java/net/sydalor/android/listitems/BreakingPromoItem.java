/*
 * Renders a breaking-news promo card in a list from values fixed at construction.
 * initializeViewBinding finds the required child views and wraps them in a
 * BreakingPromoViewBinding. bind then casts that binding back and sets the theme colours, eyebrow,
 * read-more label, time line, description and image. Each view's visibility is set on every path,
 * so a recycled row never keeps state from a previous bind. When the row is attached, an analytics
 * impression is registered for the GTM module; when it is detached, the module is released by its
 * id. eyebrowText is the only mutable field and is shared across binds.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledHeadlineTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import java.util.Locale;

import mnn.Android.R;

import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.analytics.AnalyticsTracker;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.callbacks.LiveEyebrow;
import net.sydalor.android.callbacks.ArticleCallback;
import net.sydalor.android.images.ImageLoader;
import net.sydalor.android.logging.LogTree;
import com.xwray.groupie.GroupieViewHolder;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.viewbinding.BreakingPromoViewBinding;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.wrapper.TargetWrapper;

public final class BreakingPromoItem extends BindingAdapter {
    public final boolean darkTheme;
    public final String description;
    public final PageDisplayDate displayDate;
    public final String eyebrow;
    /**
     * Starts empty and is filled from eyebrow on the first bind. If eyebrow itself is empty, it
     * stays empty and the eyebrow tag is hidden on every bind.
     */
    public String eyebrowText;
    public final boolean hideBreaking;
    public final boolean hideDescription;
    public final ApImage image;
    public final boolean isLive;
    public final AnalyticsTracker analyticsListener;
    public final ArticleCallback analyticsSource;
    public final GtmModule gtmModule;
    public final GraphqlQueryType graphqlQueryType;
    public final long publishedTime;
    public final boolean showBreakingLabel;
    public final boolean showImage;
    public final boolean showLiveLabel;
    public final boolean showReadingTime;
    public final boolean showSubtitle;
    public final String subtitle;
    public final String title;
    public final String url;
    public final String readingTime;
    public final Context context;

    public BreakingPromoItem(final Context ctx,
                      final String id,
                      final boolean showSubtitle,
                      final boolean hideDescription,
                      final String title,
                      final String description,
                      final ApImage image,
                      final long publishedTime,
                      final String eyeBrow,
                      final String subtitle,
                      final String url,
                      final boolean darkTheme,
                      final GraphqlQueryType graphqlQueryType,
                      final String type,
                      final ArticleCallback analyticsSource,
                      final boolean showImage,
                      final AnalyticsTracker analyticsListener,
                      final GtmModule gtmModule,
                      final boolean isLive,
                      final PageDisplayDate displayDate,
                      final boolean showReadingTime,
                      final String readingTime,
                      final boolean hideBreaking,
                      final boolean showBreakingLabel,
                      final boolean showLiveLabel) {
        // Each checked parameter throws at once, naming itself, if null. image, analyticsSource,
        // analyticsListener and gtmModule are not checked; bind and the detach handler test image,
        // gtmModule and the tracker for null before using them.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(eyeBrow, "eyeBrow");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(graphqlQueryType, "graphqlQueryType");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(displayDate, "pageDisplayDate");
        Intrinsics.checkNotNullParameter(readingTime, "readingTime");

        this.context = ctx;
        this.showSubtitle = showSubtitle;
        this.hideDescription = hideDescription;
        this.title = title;
        this.description = description;
        this.image = image;
        this.publishedTime = publishedTime;
        this.eyebrow = eyeBrow;
        this.subtitle = subtitle;
        this.url = url;
        this.darkTheme = darkTheme;
        this.graphqlQueryType = graphqlQueryType;
        this.analyticsSource = analyticsSource;
        this.showImage = showImage;
        this.analyticsListener = analyticsListener;
        this.gtmModule = gtmModule;
        this.isLive = isLive;
        this.displayDate = displayDate;
        this.showReadingTime = showReadingTime;
        this.readingTime = readingTime;
        this.hideBreaking = hideBreaking;
        this.showBreakingLabel = showBreakingLabel;
        this.showLiveLabel = showLiveLabel;

        // The empty string is the marker that tells bind the eyebrow text has not been copied yet.
        this.eyebrowText = "";
    }

    @Override
    public final void bind(final ViewBinding viewBinding, final int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // The cast holds only for bindings built by initializeViewBinding below; any other binding
        // type throws ClassCastException.
        final BreakingPromoViewBinding binding = (BreakingPromoViewBinding) viewBinding;

        ImageView breakingListAImage = binding.breakingListAImage;
        ScaledTagTextView textEyebrow = binding.textEyebrow;
        TextView textHeadline = binding.textHeadline;
        // The binding's root view is used as the search root for the eyebrow child views looked up
        // further down.
        View eyebrowContainer = binding.rootView;
        TextView tvDescription = binding.tvDescription;
        ConstraintLayout containerLayout = binding.promoContainer;
        TextView timeAgo = binding.textTimeAgo;
        ScaledTagTextView readMore = binding.textReadMore;
        View divider = binding.divider;

        LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", BreakingPromoItem.class, " is visible");

        LogTree.debug();

        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Screen size large or bigger
        if ((context.getResources().getConfiguration().screenLayout & 0xf) >= 3) {
            breakingListAImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // eyebrow was checked non-null in the constructor, so after this step eyebrowText is empty
        // only when eyebrow is empty.
        if (Intrinsics.areEqual(this.eyebrowText, "")) {
            this.eyebrowText = eyebrow;
        }

        // GONE also drops the divider and read-more from the layout.
        if (this.showSubtitle) {
            divider.setVisibility(View.VISIBLE);
            readMore.setVisibility(View.VISIBLE);

            String subtitle = this.subtitle;
            if (!Intrinsics.areEqual(subtitle, "")) {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                String upperTabText = subtitle.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperTabText, "toUpperCase(...)");
                readMore.setText(upperTabText);
            } else {
                readMore.setText(context.getText(R.string.read_more));
            }
        } else {
            divider.setVisibility(View.GONE);
            readMore.setVisibility(View.GONE);
        }

        // The headline colour is whatever applyBackground returns after it styles the container
        // with the theme's background colour, ripple drawable and contrast colour.
        if (darkTheme) {
            textHeadline.setTextColor(OutlinedCalls.applyBackground(containerLayout, R.color.black, context, R.drawable.ripple_dark, R.color.white));
            tvDescription.setTextColor(context.getColor(R.color.darkContentText));
            readMore.setTextColor(context.getColor(R.color.white));
            divider.setBackgroundResource(R.color.black);
            divider.setBackgroundResource(R.color.dividerDark);
        } else {
            textHeadline.setTextColor(OutlinedCalls.applyBackground(containerLayout, R.color.white, context, R.drawable.ripple_light, R.color.black));
            tvDescription.setTextColor(context.getColor(R.color.black));
            readMore.setTextColor(context.getColor(R.color.black));
            divider.setBackgroundResource(R.color.white);
            divider.setBackgroundResource(R.color.dividerLight);
        }

        // These lookups can return null if the inflated layout lacks the IDs. The eyebrow is bound
        // only when the frame and the live text exist; the other two views are then asserted
        // non-null and throw if missing.
        final View eyebrowFrameView = eyebrowContainer.findViewById(R.id.eyebrowContainer);
        final View liveEyebrowContainer = eyebrowContainer.findViewById(R.id.liveContainer);
        final TextView liveEyebrowText = (TextView) eyebrowContainer.findViewById(R.id.textLiveMinutesAgo);
        final TextView breakingEyebrowText = (TextView) eyebrowContainer.findViewById(R.id.textBreaking);

        if (eyebrowFrameView != null && liveEyebrowText != null) {
            Intrinsics.checkNotNull(liveEyebrowContainer);
            Intrinsics.checkNotNull(breakingEyebrowText);
            // The flags and time are passed by position (hideBreaking, showBreakingLabel,
            // showLiveLabel, publishedTime, isLive), so a reordering here would not be caught by
            // the compiler.
            LiveEyebrow.bindEyebrow(this.context, this.darkTheme, eyebrowFrameView,
                    breakingEyebrowText, liveEyebrowContainer,
                    liveEyebrowText,
                    this.hideBreaking,
                    showBreakingLabel,
                    showLiveLabel,
                    publishedTime,
                    isLive);
        }

        // The time line follows a fixed precedence. hideBreaking always hides it. Otherwise live
        // items may show reading time, and all other items show relative published time. Example:
        // isLive true, showReadingTime true and readingTime "" leaves the line hidden.
        if (this.hideBreaking) {
            ViewFinder.hideView(timeAgo);
        } else if (this.isLive) {
            if (this.showReadingTime) {
                final String formattedMin = this.readingTime;
                if (formattedMin.length() == 0) {
                    ViewFinder.hideView(timeAgo);
                } else {
                    // appendMinRead builds the reading-time label, and its colour follows the
                    // theme rather than the breaking red used for published times.
                    timeAgo.setText(RelativeTimeText.appendMinRead(context, formattedMin));
                    timeAgo.setTextColor(context.getColor(this.darkTheme ? R.color.white : R.color.black));
                    ViewFinder.showView(timeAgo);
                }
            } else {
                ViewFinder.hideView(timeAgo);
            }
        } else {
            // The relative text is computed before the checks. It is shown only when the page date
            // mode is not "never", publishedTime is positive and the text is non-null; a
            // publishedTime of 0 hides the line.
            final String relDate = RelativeTimeText.relativeTimeText(this.publishedTime, context, false, 6);
            if (!this.displayDate.isNever() && this.publishedTime > 0 && relDate != null) {
                timeAgo.setText(relDate);
                timeAgo.setTextColor(context.getColor(R.color.breakingRed));
                ViewFinder.showView(timeAgo);
            } else {
                ViewFinder.hideView(timeAgo);
            }
        }

        // The eyebrow tag needs both non-empty text and hideBreaking off, so hideBreaking hides
        // the tag and the time line together.
        if (!Intrinsics.areEqual(this.eyebrowText, "") && !this.hideBreaking) {
            textEyebrow.setVisibility(View.VISIBLE);

            String eyebrowText = this.eyebrowText;
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            // The same default-locale upper-casing as the read-more label, so the tag's case never
            // depends on the input's case.
            String upperTabText = eyebrowText.toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperTabText, "toUpperCase(...)");
            textEyebrow.setText(upperTabText);
        } else {
            textEyebrow.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and replaces the one left on a recycled row. It
        // receives this item, so it can read the item's fields.
        containerLayout.setOnClickListener(new FeedRowClickAction(this, 23));

        textHeadline.setText(this.title);
        // hideDescription wins over any text. Otherwise setTextOrHide decides visibility from the
        // description itself.
        if (!this.hideDescription) {
            PageTypes.setTextOrHide(tvDescription, this.description);
        } else {
            ViewFinder.hideView(tvDescription);
        }

        // Each early return hides the image first: when images are off, when image is null, or
        // when it reports no available image. showView is reached only after a load has been
        // requested.
        if (!this.showImage) {
            ViewFinder.hideView(breakingListAImage);
            return;
        }

        ApImage image = this.image;
        if (image == null || !image.isImageAvailable()) {
            ViewFinder.hideView(breakingListAImage);
            return;
        }
        // prepare is called on the view before load requests the image with the theme flag and the
        // remaining fixed arguments.
        ImageLoader.prepare(breakingListAImage, image);
        ImageLoader.load(breakingListAImage,
                this.image,
                this.darkTheme,
                0,
                null,
                null,
                500);

        ViewFinder.showView(breakingListAImage);
    }

    @Override
    public final int getLayout() {
        // The layout resource that initializeViewBinding expects to contain every required child
        // ID.
        return R.layout.breaking_list_a_main_promo;
    }

    @Override
    public final void onViewAttachedToWindow(final GroupieViewHolder viewHolder) {
        // After the superclass handles the attach, the row's root view is registered as an
        // impression for gtmModule with the analytics listener. Both may be null here.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewAttachedToWindow((BindingViewHolder) viewHolder);
        final View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        ActivityHelper.registerModuleImpression(view, this.gtmModule, this.analyticsListener);
    }

    @Override
    public final void onViewDetachedFromWindow(final GroupieViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        super.onViewDetachedFromWindow((BindingViewHolder) viewHolder);
        // Release runs only when both the module and the tracker are non-null. The tracker is cast
        // to TargetWrapper, so a tracker of another type throws ClassCastException at this point.
        GtmModule gtmModule = this.gtmModule;
        if (gtmModule != null) {
            AnalyticsTracker tracker = this.analyticsListener;
            if (tracker != null) {
                String gtmModuleId = gtmModule.getGtmModuleId();
                ((TargetWrapper) tracker).releaseGtmModule(gtmModuleId);
            }
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // id is advanced before each lookup, so when a lookup fails it still holds the ID just
        // searched for. Example: if the divider is absent, the exception message ends with the
        // divider's resource name.
        int id = R.id.breaking_list_a_image;
        AppCompatImageView image = (AppCompatImageView) ViewFinder.findViewInChildren(view, R.id.breaking_list_a_image);
        if (image != null) {
            id = R.id.divider;
            View divider = ViewFinder.findViewInChildren(view, R.id.divider);
            if (divider != null) {
                // The root itself must be a ConstraintLayout. The same root instance is passed
                // twice to the binding, which is why bind's rootView and promoContainer refer to
                // one view.
                ConstraintLayout layout = (ConstraintLayout) view;
                id = R.id.textContainer;
                LinearLayout textContainer = (LinearLayout) ViewFinder.findViewInChildren(view, R.id.textContainer);
                if (textContainer != null) {
                    id = R.id.textEyebrow;
                    ScaledTagTextView textEyebrow = (ScaledTagTextView) ViewFinder.findViewInChildren(view, R.id.textEyebrow);
                    if (textEyebrow != null) {
                        id = R.id.text_headline;
                        ScaledHeadlineTextView textHeadline = (ScaledHeadlineTextView) ViewFinder.findViewInChildren(view, R.id.text_headline);
                        if (textHeadline != null) {
                            id = R.id.textReadMore;
                            ScaledTagTextView textReadMore = (ScaledTagTextView) ViewFinder.findViewInChildren(view, R.id.textReadMore);
                            if (textReadMore != null) {
                                id = R.id.textTimeAgo;
                                ScaledTagTextView textTimeAgo = (ScaledTagTextView) ViewFinder.findViewInChildren(view, R.id.textTimeAgo);
                                if (textTimeAgo != null) {
                                    id = R.id.tvDescription;
                                    ScaledExcerptTextView tvDescription = (ScaledExcerptTextView) ViewFinder.findViewInChildren(view, R.id.tvDescription);
                                    if (tvDescription != null) {
                                        return new BreakingPromoViewBinding(layout, image, divider, layout,
                                                textEyebrow, textHeadline, textReadMore,
                                                textTimeAgo, tvDescription);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failing ID into its readable resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
